// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class qv0 {
    public Holder d;
    public static class Holder {
        public po a;
    }
}
