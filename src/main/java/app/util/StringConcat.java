/*
 * Builds string1 followed by part2's decimal digits, presizing the builder to capacity.
 */
package app.util;

public final class StringConcat {

    public static String concat(int capacity, String string1, int part2) {
        StringBuilder b =
                new StringBuilder(capacity).append(string1).append(part2);
        return b.toString();
    }

}
