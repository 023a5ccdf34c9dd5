/*
 * Wraps the app's default SharedPreferences with typed get and put calls, chosen by the runtime
 * type of the value passed in. All instances share one static prefs reference filled from a lazily
 * initialized holder, so AppContextHolder.init must run before the first create(). put and clear
 * return this so calls can be chained.
 */
package com.evvemex.yoga.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.Serializable;

/**
 * SharedPreferences工具类
 * <br/>
 * API友好
 */
public class SpUtils {
    /**
     * Static and set again by every constructor call, always to the same holder instance.
     */
    private static SharedPreferences prefs;

    private SpUtils() {
        prefs = getPrefs();
    }

    private static class SpHolder {
        /**
         * Holder class initialization delays the PreferenceManager lookup until first use and runs
         * it exactly once.
         */
        private static final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext());
    }

    private static SharedPreferences getPrefs() {
        return SpHolder.defaultPrefs;
    }

    private SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    public static SpUtils create() {
        return new SpUtils();
    }

    /**
     * The default's type chooses the getter, so get("is_agree", false) calls getBoolean. A null
     * default or any other type returns the default without reading, and a key stored with a
     * different type makes SharedPreferences throw ClassCastException.
     */
    public <T> T get(String key, T defaultValue) {
        if (defaultValue instanceof String) {
            return (T) prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(prefs.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(prefs.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(prefs.getFloat(key, (Float) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
        } else
            return defaultValue;
    }

    public <T> SpUtils put(String key, T value) {
        SharedPreferences.Editor editor = getEditor();
        // A null value removes the key, types other than the five listed, such as Double, are
        // ignored, and apply writes asynchronously.
        if(value == null)
            editor.remove(key).apply();
        else if (value instanceof String)
            editor.putString(key, (String) value).apply();
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value).apply();
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value).apply();
        else if (value instanceof Long)
            editor.putLong(key, (Long) value).apply();
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value).apply();
        return this;
    }

    public SpUtils clear() {
        getEditor().clear().apply();
        return this;
    }

    public void putObject(String key, Serializable object) {
        if (prefs == null)
            prefs = getPrefs();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        gson.toJson(object);
        // The object is stored as a string from Gson; this string is what must be
        // read back.
        prefs.edit().putString(key, gson.toJson(object)).apply();
    }
}
