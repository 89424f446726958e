// Stand-in, not the vendor's code.
package ads.core;

public class SelectionTables {
    public static int[] ranking;
}
