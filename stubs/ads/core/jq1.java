// Stand-in, not the vendor's code.
package ads.core;

public class jq1 extends Exception {
}
