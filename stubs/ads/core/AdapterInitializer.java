// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class AdapterInitializer {
    public java.lang.ref.WeakReference<android.content.Context> contextRef;
    public android.content.Context appContext;
}
