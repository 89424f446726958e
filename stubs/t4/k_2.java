// Stand-in, not the vendor's code.
package t4;

public class k_2 {
    public Object s;
    public g_2 t;
    public int q;
    public void c(Exception e) {
    }
}
