/*
 * Closes the session-limit dialog and activity when a broadcast reports a disconnect; other
 * broadcasts are ignored.
 */
package com.bellefen.globalwifi.Ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SessionReceiver extends BroadcastReceiver {

    private final SessionLimitActivity activity;

    public SessionReceiver(SessionLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the literal means a missing extra (null) simply fails the test.
        if ("disconnect".equals(intent.getStringExtra("com.bellefen.globalwifi.SESSION_LIMIT_EVENT"))) {
            // The activity's dialog must already exist here.
            activity.dialog.dismiss();
            activity.finish();
        }
    }
}
