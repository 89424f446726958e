// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class ww {
    public void Z(String path, Object handler) {
    }
    public void zzi() {
    }
}
