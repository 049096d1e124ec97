/*
 * Forwards get, put and clear to LogUtils2, so values share its file and its type rules.
 */
package app.util;

/**
 * Static access to the app's settings file, the one LogUtils2 keeps.
 */
public final class SpUtils {

    private SpUtils() {
    }

    /**
     * The stored value in the type of defaultValue, or defaultValue when absent.
     */
    public static Object get(String key, Object defaultValue) {
        return LogUtils2.get(key, defaultValue);
    }

    public static void put(String key, Object value) {
        LogUtils2.put(key, value);
    }

    /**
     * Removes every stored key.
     */
    public static void clear() {
        // Wipes the whole settings file, not only keys written through this class.
        LogUtils2.clear();
    }
}
