// Stand-in, not the vendor's code.
package ads.core;

public class AdapterInitializer {
    public java.lang.ref.WeakReference<android.content.Context> contextRef;
    public android.content.Context appContext;
}
