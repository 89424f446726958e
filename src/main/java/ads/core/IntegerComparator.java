/*
 * Comparator over Integer values that casts both arguments and reads SelectionTables.ranking, then
 * returns 0 for every pair. Non-Integer arguments throw ClassCastException.
 */
package ads.core;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
    public static final Comparator INSTANCE = new IntegerComparator();

    @Override
    public final int compare(Object o, Object o1) {
        Integer first = (Integer) o;
        Integer second = (Integer) o1;
        int[] ranking = SelectionTables.ranking;
        return 0;
    }
}
