// Stand-in, not the vendor's code.
package ads.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class JsonCharset {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
