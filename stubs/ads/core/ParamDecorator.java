// Stand-in, not the vendor's code.
package ads.core;

import java.util.Map;

public interface ParamDecorator {
    Object decorate(Map<String, String> params);
}
