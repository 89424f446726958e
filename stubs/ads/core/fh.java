// Stand-in, not the vendor's code.
package ads.core;

public class fh {
    public static tr1 a(vy1 response) {
        return null;
    }
}
