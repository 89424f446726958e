// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class AdDatabase {
    public static void store(android.database.sqlite.SQLiteDatabase db, DatabaseRecord record) {
    }
}
