// Stand-in, not the vendor's code.
package ads.core;

public class t50 {
    public static void zzg(String message, Throwable t) {
    }
    public static void zzl(String message, Throwable t) {
    }
}
