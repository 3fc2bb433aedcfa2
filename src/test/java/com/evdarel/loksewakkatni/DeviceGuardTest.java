package com.evdarel.loksewakkatni;

import android.app.Application;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen refuses a phone whose location is off, whose time zone is neither automatic nor India's, or in airplane mode. */
@RunWith(RobolectricTestRunner.class)
public class DeviceGuardTest {
    @Test
    public void loginScreenGuardsLocationTimeZoneAndAirplaneMode() {
        Device.prepare();
        Application app = RuntimeEnvironment.getApplication();
        new FirstLaunchPrefs(app).setFirstTimeLaunch(false);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = Device.launch(MainActivity.class, null);
        tapOk(app.getString(R.string.gps_retry));
        assertTrue(main.isFinishing());
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0);
            main = Device.launch(MainActivity.class, null);
            tapOk(app.getString(R.string.auto_time_zone));
            assertTrue(main.isFinishing());
            assertEquals("android.settings.DATE_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

            // a phone in India with its zone set by hand is let in
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            int shown = ShadowDialog.getShownDialogs().size();
            main = Device.launch(MainActivity.class, null);
            assertEquals("no alert", shown, ShadowDialog.getShownDialogs().size());
            assertFalse(main.isFinishing());
        } finally {
            TimeZone.setDefault(zone);
        }
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        main = Device.launch(MainActivity.class, null);
        assertEquals(app.getString(R.string.please_turn_off_airplane_mode), LoginTest.dialogMessages().get(LoginTest.dialogMessages().size() - 1));
        assertFalse(main.isFinishing());
        Device.run(1000);
        assertTrue("closes by itself after 3 s", main.isFinishing());
    }

    /** The latest alert shows the message; its OK button is tapped. */
    private static void tapOk(String message) {
        assertEquals(message, LoginTest.dialogMessages().get(LoginTest.dialogMessages().size() - 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }
}
