/*
 * Media source for a single item whose timeline has one window built from a stored duration and
 * live and placeholder flags. prepareSource stores the transfer observer, then publishes a first
 * timeline. updateSourceInfo republishes only when something changed. createPeriod builds a media
 * period over a new byte source and the entry's URI, and releasePeriod clears that period's
 * buffers, stops its loader and drops its pending messages.
 */
package ads.core;

import android.net.Uri;

import java.util.Objects;

import playback.EventDispatcher;
import tasks.ReleaseTask;

public final class MediaSourceWrapper extends AbstractSource {
    public final LocalConfig localConfig;
    public final MediaEntry mediaSourceConfig;
    public long windowDurationUs;
    /**
     * Starts true, so the first updateSourceInfo always publishes, and until then
     * refreshSourceInfo wraps its timeline in a PendingTimeline.
     */
    public boolean timelineUpdatePending = true;
    public boolean isLive = false;
    public boolean isPlaceholder = false;
    public final SourceFactory mediaSourceFactory;
    public final CallbackHolder parserFactoryHolder;
    public final LoadErrorPolicy loadErrorHandlingPolicy;
    public TransferObserver transferObserver;
    public final EventDispatcher eventDispatcher;
    public final int continueLoadingElapsedMs;

    @Override
    public final void disableSource() {
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    public MediaSourceWrapper(MediaEntry entry, SourceFactory sourceFactory, CallbackHolder holder, LoadErrorPolicy errorPolicy, EventDispatcher dispatcher, int continueLoadingElapsedMs, PendingTimeline placeholder) {
        this.mediaSourceConfig = entry;
        LocalConfig localConfig = entry.localConfig;
        Objects.requireNonNull(localConfig);
        this.localConfig = localConfig;
        this.mediaSourceFactory = sourceFactory;
        this.parserFactoryHolder = holder;
        this.loadErrorHandlingPolicy = errorPolicy;
        this.eventDispatcher = dispatcher;
        this.continueLoadingElapsedMs = continueLoadingElapsedMs;
        // The duration starts at the same sentinel that updateSourceInfo treats as keep the
        // current duration.
        this.windowDurationUs = -9223372036854775807L;
    }

    @Override
    public final MediaEntry getMediaItem() {
        return this.mediaSourceConfig;
    }

    @Override
    public final void prepareSource(TransferObserver observer) {
        this.transferObserver = observer;
        refreshSourceInfo();
    }

    /**
     * Example: first call (5000000, false, false) stores the duration, clears the pending flag and
     * publishes; repeating it publishes nothing; then (sentinel, true, false) keeps 5000000 but
     * isLive differs, so it publishes again.
     */
    public final void updateSourceInfo(long j, boolean z, boolean z2) {
        if (j == -9223372036854775807L) {
            j = this.windowDurationUs;
        }
        if (this.timelineUpdatePending || this.windowDurationUs != j || this.isLive != z || this.isPlaceholder != z2) {
            this.windowDurationUs = j;
            this.isLive = z;
            this.isPlaceholder = z2;
            this.timelineUpdatePending = false;
            refreshSourceInfo();
        }
    }

    public final void refreshSourceInfo() {
        // Window and period both use the stored duration; the entry's live config is passed only
        // while the source is a placeholder, null otherwise.
        TimelineData timeline = new SingleTimeline(this.windowDurationUs, this.windowDurationUs, this.isLive, this.mediaSourceConfig, this.isPlaceholder ? this.mediaSourceConfig.liveConfig : null);
        publishTimeline(this.timelineUpdatePending ? new PendingTimeline(timeline) : timeline);
    }

    @Override
    public final Period createPeriod(PeriodId periodId, BufferAllocator allocator, long j) {
        // Every period gets its own byte source; the observer is attached only once prepareSource
        // has stored one.
        ByteSource source = this.mediaSourceFactory.createSource();
        TransferObserver observer = this.transferObserver;
        if (observer != null) {
            source.addObserver(observer);
        }
        Uri uri = this.localConfig.uri;
        // The parser factory is read from the holder's value each time a period is created.
        ParserProvider parserProvider = new ParserProvider((ParserFactory) this.parserFactoryHolder.value);
        DispatcherHandle mediaHandle = mediaEvents.withPeriod(0, periodId);
        DispatcherHandle drmHandle = drmEvents.forPeriod(0, periodId);
        Objects.requireNonNull(this.localConfig);
        return new com.google.android.gms.internal.ads.c_2(uri, source, parserProvider, this.loadErrorHandlingPolicy, mediaHandle, this.eventDispatcher, drmHandle, this, allocator, this.continueLoadingElapsedMs);
    }

    @Override
    public final void releasePeriod(Period period) {
        // Only periods created by createPeriod are accepted; any other Period type throws
        // ClassCastException.
        com.google.android.gms.internal.ads.c_2 mediaPeriod = (com.google.android.gms.internal.ads.c_2) period;
        // drop buffered samples and their sessions before the loader is shut down
        if (mediaPeriod.I) {
            for (SampleBuffer buffer : mediaPeriod.F) {
                buffer.reset();
                if (buffer.session != null) {
                    buffer.session = null;
                    buffer.sessionFormat = null;
                }
            }
        }
        // The current load task is cancelled with true, and the release task is queued before
        // shutdown is requested on the runner's executor.
        LoadRunner runner = mediaPeriod.x;
        LoadTask task = runner.currentTask;
        if (task != null) {
            task.cancel(true);
        }
        runner.executor.execute(new ReleaseTask(mediaPeriod));
        runner.executor.shutdown();
        // A null token makes the Android Handler drop every pending callback and message it holds.
        mediaPeriod.C.removeCallbacksAndMessages(null);
        mediaPeriod.D = null;
        mediaPeriod.Y = true;
    }
}
