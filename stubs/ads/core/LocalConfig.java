// Stand-in, not the vendor's code.
package ads.core;

public class LocalConfig {
    public android.net.Uri uri;
}
