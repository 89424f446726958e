// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

import java.util.Map;

public interface UrlFormatter {
    String format(Map<String, String> params);
}
