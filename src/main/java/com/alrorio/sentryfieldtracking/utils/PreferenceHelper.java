package com.alrorio.sentryfieldtracking.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session, kept as strings in the app's private preferences.
 */
public class PreferenceHelper {

    private static final String PREF_NAME = "sentry_field_tracking";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void insertData(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String retriveData(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void deleteData(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
