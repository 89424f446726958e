// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class SeekEntry {
    public static final SeekEntry START = new SeekEntry(0L, 0L);
    public SeekEntry(long timeUs, long position) {
    }
}
