// Stand-in, not the vendor's code.
package ads.core;

public class zj0 {
    public void zza_3(Object key) {
    }
}
