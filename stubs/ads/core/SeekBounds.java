// Stand-in, not the vendor's code.
package ads.core;

public class SeekBounds {
    public SeekBounds(SeekEntry first, SeekEntry second) {
    }
}
