// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package s4;

public class b_2 {
    public static boolean b() {
        return false;
    }
}
