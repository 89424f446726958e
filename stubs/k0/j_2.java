// Stand-in, not the vendor's code.
package k0;

public class j_2 {
    public int a;
    public int b;
}
