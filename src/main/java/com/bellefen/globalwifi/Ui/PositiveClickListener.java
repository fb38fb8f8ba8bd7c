/*
 * Handles the dialog's positive button: it records "extend" only when the session can be extended,
 * then closes the activity.
 */
package com.bellefen.globalwifi.Ui;

import android.content.DialogInterface;

public class PositiveClickListener implements DialogInterface.OnClickListener {

    private final SessionLimitActivity activity;

    public PositiveClickListener(SessionLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When extension is off, the earlier choice stays, such as "disconnect" from startControl.
        if (activity.sessionLimit.warnSessionTimeout())
            activity.sessionLimit.setUserValue("extend");
        activity.finish();
    }
}
