// Stand-in, not the vendor's code.
package ads.core;

import java.util.Map;

public interface UrlFormatter {
    String format(Map<String, String> params);
}
