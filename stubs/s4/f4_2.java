// Stand-in, not the vendor's code.
package s4;

public class f4_2 {
    public Service q;
    public interface Service {
        void a();
        void n(j6_2 appInfo);
    }
}
