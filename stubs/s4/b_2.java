// Stand-in, not the vendor's code.
package s4;

public class b_2 {
    public static boolean b() {
        return false;
    }
}
