package app.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps whole objects in SharedPreferences: the object is written with Java serialization and
 * stored as a Base64 string in the file "object_store".
 */
public final class PrefUtils {

    public static final String FILE_NAME = "object_store";

    private PrefUtils() {
    }

    /**
     * Stores the object under the key; the object must be Serializable. A failure is logged and
     * leaves the old entry.
     */
    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            String text = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, text).apply();
        } catch (Exception e) {
            Log.e("PrefUtils", "saveObject " + key, e);
        }
    }
}
