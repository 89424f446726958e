// Stand-in, not the vendor's code.
package ads.core;

import java.util.Map;

public class vy1 {
    public byte[] b;
    public Map<String, String> c;
}
