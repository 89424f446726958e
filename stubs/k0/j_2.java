// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package k0;

public class j_2 {
    public int a;
    public int b;
}
