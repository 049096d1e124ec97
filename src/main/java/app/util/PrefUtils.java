/*
 * Stores serialized objects as Base64 text in their own SharedPreferences file, apart from the
 * settings file. saveObject serializes and then encodes, readObject decodes and then deserializes,
 * and contains only checks whether the key exists. Both converting methods catch every exception
 * and log it with the key, so callers see a failed save as no change and a failed read as null.
 */
package app.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps whole objects in SharedPreferences: the object is written with Java serialization and
 * stored as a Base64 string in the file "object_store".
 */
public final class PrefUtils {

    /**
     * A separate file name, so these entries never mix with the settings keys.
     */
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
            // Closing flushes the object stream into the byte buffer before its bytes are taken.
            out.close();
            String text = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            // apply writes in the background, and a later readObject already sees the new text.
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, text).apply();
        } catch (Exception e) {
            Log.e("PrefUtils", "saveObject " + key, e);
        }
    }

    /**
     * The object stored under the key, or null when there is none or it can't be read back.
     */
    public static Object readObject(Context context, String key) {
        String text = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // Base64.DEFAULT matches the flag used to encode in saveObject.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            Log.e("PrefUtils", "readObject " + key, e);
            return null;
        }
    }

    /**
     * Whether an object is stored under the key.
     */
    public static boolean contains(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).contains(key);
    }
}
