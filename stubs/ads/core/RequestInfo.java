// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

import java.util.Map;

public class RequestInfo {
    public Map<String, String> toParams() {
        return null;
    }
}
