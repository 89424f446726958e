// Stand-in, not the vendor's code.
package ads.core;

public class qv0 {
    public Holder d;
    public static class Holder {
        public po a;
    }
}
