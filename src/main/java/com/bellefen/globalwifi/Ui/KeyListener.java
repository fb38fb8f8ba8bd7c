/*
 * Closes the session-limit dialog and its activity when the back key is pressed, and leaves every
 * other key to the dialog.
 */
package com.bellefen.globalwifi.Ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class KeyListener implements DialogInterface.OnKeyListener {

    private final SessionLimitActivity activity;

    public KeyListener(SessionLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false lets the dialog handle any other key itself.
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return false;
        // The user's choice in SessionLimit is not touched here.
        dialog.dismiss();
        activity.finish();
        return true;
    }
}
