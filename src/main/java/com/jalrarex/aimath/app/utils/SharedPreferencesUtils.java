/*
 * Wraps one private preferences file with accessors for strings, booleans and objects stored as
 * Gson JSON. Each write uses apply(), so the value is visible at once and reaches disk in the
 * background. A missing key reads as an empty string, as false, or as null for an object.
 */
package com.jalrarex.aimath.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's saved settings and session: strings, flags, and objects stored as JSON.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "aimath";
    private static final Gson GSON = new Gson();

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putObject(Context context, String key, Object value) {
        // Serialised to a JSON string, which getObject turns back into an object of the given
        // class.
        putString(context, key, GSON.toJson(value));
    }

    /**
     * The object saved under key, or null when there is none.
     */
    public static <T> T getObject(Context context, String key, Class<T> type) {
        // A missing key passes null to Gson, and Gson returns null for null input, so an absent
        // object reads as null.
        return GSON.fromJson(preferences(context).getString(key, null), type);
    }

    /**
     * Every key is removed in one edit and applied together.
     */
    public static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Records the day on which the home notice was last dismissed.
     */
    public static void recordHomeIndexPopupForEveryDay(Context context) {
        // The day is saved as text in the yyyy-MM-dd pattern under its own key.
        putString(context, "DATA_HOME_INDEX_POPUP_DAY", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }
}
