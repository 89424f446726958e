// Stand-in, not the vendor's code.
package ads.core;

public class ErrorReporter {
    public static void report(int code, Throwable error, String where) {
    }
}
