package com.bellefen.globalwifi.conn.wlan;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellefen.globalwifi.Util.App;

import java.util.HashMap;
import java.util.Map;

/** The false-positive list: directory SSIDs found not to be hotspots, each with the time it was found. */
public class WlanController {

    private static final WlanController instance = new WlanController();
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private final Map<String, Long> falsePositives = new HashMap<>();

    public static WlanController getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        falsePositives.clear();
        for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet())
            falsePositives.put(entry.getKey(), (Long) entry.getValue());
    }

    /** Drops the entries older than a day, or all of them, and saves the list. */
    public void checkFalsePositiveList(boolean clearAll) {
        long now = System.currentTimeMillis();
        falsePositives.values().removeIf(found -> clearAll || now - found > DAY_MILLIS);
        SharedPreferences.Editor editor = prefs(App.getContext()).edit().clear();
        for (Map.Entry<String, Long> entry : falsePositives.entrySet())
            editor.putLong(entry.getKey(), entry.getValue());
        editor.apply();
    }

    public boolean isFalsePositive(String ssid) {
        return falsePositives.containsKey(ssid);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("false_positives", Context.MODE_PRIVATE);
    }
}
