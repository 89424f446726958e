// Stand-in, not the vendor's code.
package ads.core;

public class u7_2 {
    public static int a;
}
