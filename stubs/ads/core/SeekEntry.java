// Stand-in, not the vendor's code.
package ads.core;

public class SeekEntry {
    public static final SeekEntry START = new SeekEntry(0L, 0L);
    public SeekEntry(long timeUs, long position) {
    }
}
