// Stand-in, not the vendor's code.
package t4;

public interface f_2 {
    g_2 a(Object result);
}
