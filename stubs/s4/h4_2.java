// Stand-in, not the vendor's code.
package s4;

public class h4_2 {
    public void b() {
    }
    public Poster c() {
        return null;
    }
    public interface Poster {
        void p(Runnable task);
    }
}
