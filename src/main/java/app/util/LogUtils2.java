/*
 * Reads and writes typed settings in one SharedPreferences file, opened once and then held in a
 * static field. init chooses the file, and preferences() falls back to the default name when init
 * has not run; every accessor goes through preferences(). put picks the typed setter from the
 * value's runtime class and get picks the typed getter from the default's class, so a value stored
 * as an Integer has to be read with an Integer default.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltevel.community.common.util.Utils;

import java.util.Set;

/**
 * The app's key-value settings in one SharedPreferences file (named at init, "property" from
 * AppConfigInitTask). get/getValue return the stored value in the type of the default given;
 * put/putValue store by the value's runtime type. SpUtils and PreferenceHelper use the same file.
 */
public final class LogUtils2 {

    /**
     * File name used when preferences() is reached before init.
     */
    private static final String DEFAULT_NAME = "property";

    /**
     * Set by init, or on first use by preferences(); a later init call replaces it.
     */
    private static SharedPreferences preferences;

    private LogUtils2() {
    }

    public static void init(Context context, String name) {
        // Opened through the application context, whatever context is passed in.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The shared file; opened under the default name when init has not run yet.
     */
    public static synchronized SharedPreferences preferences() {
        if (preferences == null) {
            preferences = Utils.getApp().getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Stores the value under its runtime type: String, Integer, Boolean, Float, Long or a string
     * set; anything else as its toString. A null value removes the key.
     */
    @SuppressWarnings("unchecked")
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            // Any Set is stored as a string set, and its elements are not checked here.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Other types, e.g. a Double 1.5, are stored as the string "1.5", so get returns them
            // as stored text only when given a String default.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but the new value is visible to get right away.
        editor.apply();
    }

    /**
     * Same as put.
     */
    public static void putValue(String key, Object value) {
        put(key, value);
    }

    /**
     * Stores a string value.
     */
    public static void e(String key, String value) {
        put(key, value);
    }

    /**
     * The stored value read in the type of defaultValue (String, Integer, Boolean, Float, Long);
     * defaultValue when the key is absent. A null default reads a string.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        // Checking first hands back the caller's default unchanged, including a null default for a
        // missing key.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        // For example, get("name", null) returns the stored string when the key holds one, and
        // null when the key is missing.
        if (defaultValue == null || defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Defaults of any other type read the stored value as a string, with the default's
        // toString as the fallback.
        return sp.getString(key, defaultValue.toString());
    }

    /**
     * Same as get.
     */
    public static Object getValue(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    /**
     * True when the key is stored.
     */
    public static boolean hasFlag(String key) {
        return preferences().contains(key);
    }

    /**
     * Removes the key.
     */
    public static void clearFlag(String key) {
        remove(key);
    }

    /**
     * Removes every key of the file.
     */
    static void clear() {
        preferences().edit().clear().apply();
    }
}
