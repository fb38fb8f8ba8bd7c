/*
 * Base for the Robolectric tests. It gives each test the application, a way to send broadcasts and
 * run the main looper until idle, the shadow alarm manager, and a way to fake the Wi-Fi SSID and
 * connection state.
 */
package com.bellefen.globalwifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The tests' shared setup: the app, broadcasts through its manifest, alarms and Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String DIRECTORY_SSID = "GlobalWifi Hotspot";
    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void send(Intent intent) {
        app.sendBroadcast(intent);
        // Runs the queued main-looper work, so receivers have finished before the test checks
        // results.
        idle();
    }

    protected ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    protected static String target(Intent intent) {
        // Gives the class name of the component the intent targets; the intent must name a
        // component.
        return intent.getComponent().getClassName();
    }

    protected void connectWifi(String ssid, boolean connected) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is quoted the way Android reports it; NetworkManager strips the quotes.
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // Both managers are faked: classification reads the SSID from WifiManager, and the
        // connection check reads the network info from ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI,
                        0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
