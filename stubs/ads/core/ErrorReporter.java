// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class ErrorReporter {
    public static void report(int code, Throwable error, String where) {
    }
}
