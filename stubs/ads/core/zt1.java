// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class zt1 {
    public void b0(fv1 player) {
    }
}
