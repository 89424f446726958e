// Stand-in, not the vendor's code.
package t4;

public interface a_2 {
    Object b(g_2 task);
}
