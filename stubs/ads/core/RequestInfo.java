// Stand-in, not the vendor's code.
package ads.core;

import java.util.Map;

public class RequestInfo {
    public Map<String, String> toParams() {
        return null;
    }
}
