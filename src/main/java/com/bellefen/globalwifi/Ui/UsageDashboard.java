package com.bellefen.globalwifi.Ui;

/** The home screen, which the usage alert opens. */
public class UsageDashboard extends BaseActivity {
}
