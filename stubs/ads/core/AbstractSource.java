// Stand-in, not the vendor's code.
package ads.core;

public abstract class AbstractSource {
    public DispatcherHandle mediaEvents;
    public DispatcherHandle drmEvents;
    public abstract void disableSource();
    public abstract void maybeThrowSourceInfoRefreshError();
    public abstract MediaEntry getMediaItem();
    public abstract void prepareSource(TransferObserver observer);
    public abstract Period createPeriod(PeriodId periodId, BufferAllocator allocator, long startUs);
    public abstract void releasePeriod(Period period);
    public void publishTimeline(TimelineData timeline) {
    }
}
