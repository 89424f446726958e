// Stand-in, not the vendor's code.
package ads.core;

public class f60 {
    public Object s;
}
