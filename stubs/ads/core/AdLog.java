// Stand-in, not the vendor's code.
package ads.core;

public class AdLog {
    public static void log(String message) {
    }
    public static void logException(String message, Throwable t) {
    }
    public static void logRemoteError(String message, Throwable t) {
    }
    public static void logListenerError(String message, Throwable t) {
    }
}
