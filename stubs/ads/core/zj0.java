// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class zj0 {
    public void zza_3(Object key) {
    }
}
