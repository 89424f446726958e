// Stand-in, not the vendor's code.
package ads.core;

public class ww {
    public void Z(String path, Object handler) {
    }
    public void zzi() {
    }
}
