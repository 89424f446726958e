// Stand-in, not the vendor's code.
package ads.core;

public class dp {
    public static Object N;
}
