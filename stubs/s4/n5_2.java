// Stand-in, not the vendor's code.
package s4;

public class n5_2 {
    public static void v(n5_2 service, android.content.ComponentName name) {
    }
    public void f() {
    }
    public void g() {
    }
    public j6_2 o(boolean full) {
        return null;
    }
    public void t(Runnable task) {
    }
}
