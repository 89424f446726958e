// Stand-in, not the vendor's code.
package ads.core;

public class SingleTimeline extends TimelineData {
    public SingleTimeline(long periodUs, long windowUs, boolean isLive, MediaEntry entry, Object liveConfig) {
    }
}
