/*
 * Handles the dialog's negative button: it records "disconnect" as the user's choice in the shared
 * SessionLimit, then closes the session-limit activity.
 */
package com.bellefen.globalwifi.Ui;

import android.content.DialogInterface;

public class NegativeClickListener implements DialogInterface.OnClickListener {

    private final SessionLimitActivity activity;

    public NegativeClickListener(SessionLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sessionLimit.setUserValue("disconnect");
        activity.finish();
    }
}
