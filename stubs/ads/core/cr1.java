// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class cr1 {
    public static void I(js1 message) throws jq1 {
    }
}
