// Stand-in, not the vendor's code.
package t4;

import java.util.concurrent.Executor;

public class g_2 {
    public g_2 a(Executor executor, Object listener) {
        return this;
    }
    public g_2 b(Executor executor, Object listener) {
        return this;
    }
    public g_2 c(Executor executor, Object listener) {
        return this;
    }
    public Object h() {
        return null;
    }
    public void m(Exception e) {
    }
    public void o() {
    }
}
