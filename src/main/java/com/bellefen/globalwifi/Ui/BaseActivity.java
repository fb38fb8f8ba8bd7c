/*
 * Common superclass for the app's activities; it adds nothing to Activity.
 */
package com.bellefen.globalwifi.Ui;

import android.app.Activity;

public class BaseActivity extends Activity {
}
