// Stand-in, not the vendor's code.
package ads.core;

public class zt1 {
    public void b0(fv1 player) {
    }
}
