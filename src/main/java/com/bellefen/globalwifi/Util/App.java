/*
 * Saves the application context at startup, so code with no context of its own can reach resources
 * and system services.
 */
package com.bellefen.globalwifi.Util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.bellefen.globalwifi.R;

/** The application: keeps its context for the singletons that are handed none. */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getContext returns null and isBranded throws.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isBranded() {
        // Reads the branded flag from a boolean resource.
        return context.getResources().getBoolean(R.bool.branded);
    }

    public static int getAndroidSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
