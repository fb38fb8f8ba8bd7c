package com.bellefen.globalwifi.Ui;

/** The manual network login screen, opened from the settings. */
public class ManualNetworkLoginActivity extends BaseActivity {
}
