// Stand-in, not the vendor's code.
package ads.core;

public class PendingTimeline extends TimelineData {
    public PendingTimeline(TimelineData timeline) {
    }
}
