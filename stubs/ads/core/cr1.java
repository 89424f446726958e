// Stand-in, not the vendor's code.
package ads.core;

public class cr1 {
    public static void I(js1 message) throws jq1 {
    }
}
