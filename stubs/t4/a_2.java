// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package t4;

public interface a_2 {
    Object b(g_2 task);
}
