// Stand-in, not the vendor's code.
package ads.core;

public class q70 {
    public t60 C;
}
