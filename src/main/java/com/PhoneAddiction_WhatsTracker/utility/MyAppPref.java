/*
 * Static holder for one SharedPreferences file and its editor, shared by all callers.
 */
package com.PhoneAddiction_WhatsTracker.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. context is set once at start; each new MyAppPref() reopens them.
 */
public class MyAppPref {

    public static Context context;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public MyAppPref() {
        // context must be set first, as AppDetailsActivity.onCreate does; each construction
        // replaces both static fields.
        preferences = context.getSharedPreferences("MyAppPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
