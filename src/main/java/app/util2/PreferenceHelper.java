/*
 * Gives callers a singleton instance over the settings file that LogUtils2 owns. Every read and
 * write asks LogUtils2 for the SharedPreferences again instead of caching them. Writes use apply,
 * so the in-memory value changes at once and reaches disk in the background.
 */
package app.util2;

import android.content.SharedPreferences;

import app.util.LogUtils2;

/**
 * Instance access to the app's settings file, the one LogUtils2 keeps.
 */
public final class PreferenceHelper {

    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call, so this instance never holds its own reference to the preferences.
     */
    private SharedPreferences preferences() {
        return LogUtils2.preferences();
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * Stores the value by its runtime type, as LogUtils2.put.
     */
    public void put(String key, Object value) {
        // Unlike the typed setters, this write is carried out by LogUtils2.put itself rather than
        // through preferences().
        LogUtils2.put(key, value);
    }

    public boolean contains(String key) {
        return preferences().contains(key);
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
