// Stand-in, not the vendor's code.
package ads.core;

public class MediaEntry {
    public LocalConfig localConfig;
    public Object liveConfig;
}
