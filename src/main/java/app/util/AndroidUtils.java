package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.measurement.internal.b_2;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;

import com.google.protobuf.ByteString;

public class AndroidUtils {

    /**
     * Appends the simple class name and identity hash code of the object, or "null".
     */
    public static void appendObjectId(Object obj, StringBuilder output) {
        if (obj == null)
            output.append("null");
        else {
            var name = obj.getClass().getSimpleName();
            // An empty simple name means an anonymous class, so the text after the last dot of the
            // full name is used.
            if (name.length() <= 0) {
                // Anonymous classes have no simple name.
                name = obj.getClass().getName();
                var i = name.lastIndexOf('.');
                if (i > 0)
                    name = name.substring(i + 1);
            }
            // No closing brace is appended; callers are expected to close it.
            output.append(name).append('{').append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }

    public static void checkArgument(boolean arg, String msg) {
        // Throws only when arg is false; msg becomes the exception message.
        if (!arg) throw new IllegalArgumentException(msg);
    }

    /**
     * Converts one sRGB channel in 0..1 to linear light; inputs at or below 0.04045 use the linear
     * segment.
     */
    public static float srgbToLinear(float c) {
        return (c <= 0.04045f) ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear for a linear channel in 0..1.
     */
    public static float linearToSrgb(float c) {
        return (c <= 0.0031308f) ? c * 12.92f : (float) (1.055f * Math.pow(c, 1.0f / 2.4f) - 0.055f);
    }

    /**
     * Blends two ARGB colors channel by channel in linear light, which avoids the dark midpoints
     * of blending gamma-encoded values.
     */
    public static int blendColors(float ratio, int a, int b) {
        // Equal colors return unchanged, skipping the rounding that the conversion round trip
        // could add.
        if (a == b) {
            return a;
        }
        // Alpha is interpolated directly, without the sRGB conversion applied to the color
        // channels.
        float aA = (float) (a >> 24 & 0xFF) / 255.0f;
        float aR = srgbToLinear((float) (a >> 16 & 0xFF) / 255.0f);
        float aG = srgbToLinear((float) (a >> 8 & 0xFF) / 255.0f);
        float aB = srgbToLinear((float) (a & 0xFF) / 255.0f);
        float bA = (float) (b >> 24 & 0xFF) / 255.0f;
        float bR = srgbToLinear((float) (b >> 16 & 0xFF) / 255.0f);
        float bG = srgbToLinear((float) (b >> 8 & 0xFF) / 255.0f);
        float bB = srgbToLinear((float) (b & 0xFF) / 255.0f);

        float resultA = Interpolation.lerp(bA, aA, ratio, aA);
        float resultR = Interpolation.lerp(bR, aR, ratio, aR);
        float resultG = Interpolation.lerp(bG, aG, ratio, aG);
        float resultB = Interpolation.lerp(bB, aB, ratio, aB);

        float red = linearToSrgb(resultR) * 255.0f;
        float green = linearToSrgb(resultG) * 255.0f;
        float blue = linearToSrgb(resultB) * 255.0f;

        // Each channel is rounded back to 0..255 before packing into ARGB.
        return Math.round(resultA * 255.0f) << 24 | Math.round(red) << 16 | Math.round(green) << 8 | Math.round(blue);
    }

    /**
     * Returns fallbackColor when the attribute does not resolve.
     */
    public static int resolveColorAttr(Context context, int colorAttr, int fallbackColor) {
        TypedValue tv = com.google.android.material.resources.MaterialAttributes.resolve(context, colorAttr);
        return tv != null ? tv.data : fallbackColor;
    }

    public static int resolveThemeColor(View view, int colorAttr) {
        return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(view.getContext(), colorAttr, view.getClass().getCanonicalName());
    }

    /**
     * Scales the alpha of color by alpha, then composites it over backgroundColor to get an opaque
     * result.
     */
    public static int applyAlpha(int backgroundColor, int color, float alpha) {
        int adjustedColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha));
        int flattenedColor = androidx.core.graphics.ColorUtils.compositeColors(adjustedColor, backgroundColor);
        return flattenedColor;
    }


    /**
     * Escapes quotes, backslashes and non-printable bytes as in a C string literal.
     */
    public static String escapeBytes(ByteString input) {
        // Capacity equals the input length, which is the minimum size of the output.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    // Printable ASCII is copied as is; everything else becomes a three-digit octal
                    // escape, e.g. byte 0xFF becomes \377.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // The top digit is masked to two bits because a byte needs only 8 bits, so
                        // the escape never exceeds \377.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + ((b >>> 0) & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Creates the table if it is missing or cannot be queried, then checks that all required
     * columns exist. Throws SQLiteException when a required column is missing.
     *
     * @param monitor           An object to monitor events that occur while executing the specified
     *                          database operations.
     * @param db                A database to operate on.
     * @param table             The name of the table that is being queried.
     * @param creationStatement The creation statement used to create the table.
     * @param columnsList       A comma-delimited list of the names of the required columns.
     * @param alterStatements   Pairs of a column name and the statement that adds that column when
     *                          it is missing.
     */
    public static void verifyTableColumns(b_2 monitor, SQLiteDatabase db,
                                          String table, String creationStatement, String columnsList, String[] alterStatements) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        boolean createTable = false;
        Cursor cursor = null;
        try {
            // Looks the table up in SQLITE_MASTER; no matching row means the table does not exist.
            cursor = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?",
                    new String[]{table}, null, null, null);
            // Create the table if it does not exist yet.
            if (!cursor.moveToFirst()) {
                createTable = true;
            }
        } catch (SQLiteException e) {
            // A failed lookup is treated like a missing table, so creation is attempted.
            monitor.i.c("Error querying for table", table, e);
            createTable = true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (createTable) {
            db.execSQL(creationStatement);
        }

        try {
            HashSet<String> columnsToCreate = new HashSet<>();
            // LIMIT 0 returns the column names without reading any rows.
            cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);

            try {
                Collections.addAll(columnsToCreate, cursor.getColumnNames());
            } finally {
                cursor.close();
            }

            // Every required column must be present; each found column is removed from the set so
            // that only unknown ones remain.
            for (String column : columnsList.split(",")) {
                if (!columnsToCreate.remove(column)) {
                    throw new SQLiteException("Table " + table + " is missing required column: " + column);
                }
            }

            // alterStatements holds pairs, so its length must be even; an odd length throws
            // ArrayIndexOutOfBoundsException.
            if (alterStatements != null) {
                for (int i = 0; i < alterStatements.length; i += 2) {
                    if (!columnsToCreate.remove(alterStatements[i])) {
                        db.execSQL(alterStatements[i + 1]);
                    }
                }
            }

            // Columns left over are only logged, not removed.
            if (!columnsToCreate.isEmpty()) {
                monitor.i.c("Table has extra columns. table, columns", table,
                        TextUtils.join(", ", columnsToCreate));
            }
        } catch (SQLiteException e) {
            // We might have raised it because a column is missing. Or there could have been a deeper
            // SQLite error.
            monitor.f.b("Failed to verify columns on table that was just created", table);

            // Rethrown after logging so the caller still sees the failure.
            throw e;
        }
    }

    /**
     * Restricts read and write permissions on the database file to its owner.
     *
     * @param monitor An object to monitor events that occur while executing the specified
     *                database operations.
     * @param db      The database file to update permissions on.
     */
    public static void secureDatabaseFile(b_2 monitor, SQLiteDatabase db) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        // First clears read and write for everyone, then grants them to the owner only; each
        // failure is logged and the remaining steps still run.
        File dbFile = new File(db.getPath());
        if (!dbFile.setReadable(false, false)) {
            monitor.i.a("Failed to turn off database read permission");
        }
        if (!dbFile.setWritable(false, false)) {
            monitor.i.a("Failed to turn off database write permission");
        }
        if (!dbFile.setReadable(true, true)) {
            monitor.i.a("Failed to turn on database read permission for owner");
        }
        if (!dbFile.setWritable(true, true)) {
            monitor.i.a("Failed to turn on database write permission for owner");
        }
    }

}
