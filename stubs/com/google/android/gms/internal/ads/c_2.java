// Stand-in, not the vendor's code.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import ads.core.*;
import playback.EventDispatcher;

public class c_2 implements Period {
    public boolean I;
    public SampleBuffer[] F;
    public LoadRunner x;
    public android.os.Handler C;
    public Object D;
    public boolean Y;
    public c_2(Uri uri, ByteSource source, ParserProvider parsers, LoadErrorPolicy policy, DispatcherHandle mediaEvents,
            EventDispatcher dispatcher, DispatcherHandle drmEvents, Object listener, BufferAllocator allocator, int continueLoadingMs) {
    }
}
