/*
 * Keeps a process-wide handle to the application object and creates the shared Preferences in
 * onCreate; other classes reach it through the static preferences field.
 */
package com.cyvavo.divali;

import com.cyvavo.divali.utils.Preferences;

public class Application extends android.app.Application {

    private static final String TAG = Application.class.getSimpleName();
    private static Application appInstance;
    public static final String PROPERTY_ID = "UA-00000000-0";
    public static Preferences preferences;
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,

    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        // Both static fields stay null until this runs.
        preferences=new Preferences(getApplicationContext());
    }


    public static synchronized Application getInstance() {
        return appInstance;
    }

}
