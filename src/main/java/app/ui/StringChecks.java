/*
 * True for null, blank, or "undefined" after trimming; the match is case-sensitive.
 */
package app.ui;

public class StringChecks {

    public static boolean isEmptyOrUndefined(String value) {
        return value == null
                || value.trim().length() <= 0
                || value.trim().equals("undefined");
    }
}
