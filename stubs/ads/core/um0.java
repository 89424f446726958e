// Stand-in, not the vendor's code.
package ads.core;

public class um0 {
    public void g(rn0 limit) {
    }
}
