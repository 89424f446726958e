// Stand-in, not the vendor's code.
package ads.core;

public class AdDatabase {
    public static void store(android.database.sqlite.SQLiteDatabase db, DatabaseRecord record) {
    }
}
