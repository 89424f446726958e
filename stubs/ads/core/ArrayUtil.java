// Stand-in, not the vendor's code.
package ads.core;

public class ArrayUtil {
    public static int binarySearch(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return 0;
    }
}
