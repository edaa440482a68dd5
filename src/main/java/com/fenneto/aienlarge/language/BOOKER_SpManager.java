package com.fenneto.aienlarge.language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's first-run state: the chosen language and whether the guide is done. It shares the
 * preferences file MySharedPref123 with InfoActivity, which writes guide_completed there.
 * BaseActivity initializes it before any screen reads it.
 */
public class BOOKER_SpManager {
    static final String PREF_NAME = "MySharedPref123";
    static final String LANGUAGE_SELECTED = "language_selected";
    static final String LANGUAGE_CODE = "language_code";
    static final String LANGUAGE_CODE_SNIP = "language_code_snip";
    static final String GUIDE_COMPLETED = "guide_completed";
    private static SharedPreferences preferences;

    public static void initializingSharedPreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getLanguageSelected() {
        return preferences.getBoolean(LANGUAGE_SELECTED, false);
    }

    public static void setLanguageSelected(Boolean selected) {
        preferences.edit().putBoolean(LANGUAGE_SELECTED, selected).apply();
    }

    public static boolean getGuideCompleted() {
        return preferences.getBoolean(GUIDE_COMPLETED, false);
    }

    /** The language's display name. */
    public static void setLanguageCode(String name) {
        preferences.edit().putString(LANGUAGE_CODE, name).apply();
    }

    /** The language's code, such as "es", which BaseActivity applies to every screen. */
    public static void setLanguageCodeSnip(String code) {
        preferences.edit().putString(LANGUAGE_CODE_SNIP, code).apply();
    }
}
