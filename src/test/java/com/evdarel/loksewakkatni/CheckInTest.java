package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evdarel.database.DatabaseHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.TimeZone;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18-20: check-in on the map, the photo with a face, the IN/OUT records, check-out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraFrames.Jpeg.class)
public class CheckInTest {
    /** Lets ButterKnife's click debounce (a static flag re-armed by a posted runnable) re-arm. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    /** The timelog of the given type that the app posted to the portal in this test. */
    private static JsonObject sent(PortalServer server, String type) {
        for (com.google.gson.JsonElement row : server.table("timelogs")) {
            JsonObject log = row.getAsJsonObject();
            if (log.has("received") && log.get("activity_type").getAsString().equals(type)) {
                return log;
            }
        }
        throw new AssertionError("no " + type + " record reached the portal");
    }

    private static int timelogs(Activity a) {
        return new DatabaseHelper(a).getReadableDatabase().rawQuery("select * from new_timelog", null).getCount();
    }

    @Test
    public void mapShowsTheFixAndConfirmOpensThePhotoScreen() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        home.findViewById(R.id.checkin_btn).performClick();
        Activity map = Device.follow(home);
        Device.run(300);

        assertEquals("23.8343 , 80.3894", ((TextView) map.findViewById(R.id.current_location)).getText().toString());
        map.findViewById(R.id.cancel).performClick();
        Intent photo = shadowOf(map).getNextStartedActivity();
        assertEquals(CombineMapAndPicCapture.class.getName(), photo.getComponent().getClassName());
        assertEquals("23.8343", photo.getStringExtra("latitude"));
        assertEquals("80.3894", photo.getStringExtra("longitude"));
        assertEquals("LOGIN", photo.getStringExtra("FROM"));
    }

    @Test
    public void checkInStoresTheInRecordShowsItsTimeAndTheRefreshSendsIt() {
        PortalServer server = Device.prepare();
        CameraFrames.install();
        Activity home = CameraFrames.checkIn(Device.login("rahul", "pass123"));

        assertTrue(home instanceof HomeActivity);
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.checkin_checkout_time_layout).getVisibility());
        assertTrue(((TextView) home.findViewById(R.id.checkin_time)).getText().toString().matches("\\d\\d:\\d\\d [AP]M\\s+"));
        assertEquals("NA", ((TextView) home.findViewById(R.id.checkout_time)).getText().toString());
        android.database.Cursor row = new DatabaseHelper(home).getReadableDatabase()
                .rawQuery("select activity_type, latitude, employee_img from new_timelog", null);
        assertTrue(row.moveToFirst());
        assertEquals("IN", row.getString(0));
        assertEquals("23.8343", row.getString(1));
        assertTrue(new File(row.getString(2)).length() > 0);
        assertEquals(1, DatabaseUtils.longForQuery(new DatabaseHelper(home).getReadableDatabase(),
                "select count(*) from logintime where checkin_time != ''", null));

        // a portal that refuses the record, as it no longer knows the user, leaves it on the phone
        JsonObject rahul = Device.dropUser(server, "rahul");
        home.findViewById(R.id.refresh_database).performClick();
        Device.run(2000);
        assertEquals(1, timelogs(home));

        server.table("users").add(rahul);
        home = Device.follow(home);   // the home screen that the refresh reopened
        Device.run(1000);
        home.findViewById(R.id.refresh_database).performClick();
        Device.run(2000);
        JsonObject sent = sent(server, "IN");
        assertEquals("rahul", sent.get("username").getAsString());
        assertEquals("23.8343", sent.get("lat").getAsString());
        assertTrue(sent.get("image").getAsString().endsWith(".jpg"));
        assertEquals(0, timelogs(home));
    }

    /** From home through the logout screen's "yes" and the check-out map to the photo, taken. */
    private static CombineMapAndPicCapture checkOutPhoto(Activity home) {
        shadowOf(home).clickMenuItem(R.id.action_close);
        Activity logout = Device.follow(home);
        Device.run(500);
        assertEquals(android.view.View.INVISIBLE, logout.findViewById(R.id.layout_checkout_btn).getVisibility());

        ((CheckBox) logout.findViewById(R.id.checkout_yes)).setChecked(true);
        assertEquals(android.view.View.VISIBLE, logout.findViewById(R.id.layout_checkout_btn).getVisibility());
        logout.findViewById(R.id.checkout_btn).performClick();
        Activity map = Device.follow(logout);
        assertEquals("LOGOUT", map.getIntent().getStringExtra("FROM"));
        Device.run(300);
        map.findViewById(R.id.cancel).performClick();
        CombineMapAndPicCapture capture = (CombineMapAndPicCapture) Device.follow(map);
        Device.run(300);
        capture.findViewById(R.id.Capture).performClick();
        CameraFrames.show(capture.camera, true);
        Device.run(300);
        assertEquals("Check Out", ((TextView) capture.findViewById(R.id.Capture)).getText().toString());
        return capture;
    }

    @Test
    public void checkOutFromTheLogoutScreenSendsTheOutRecordAndLogsOut() {
        PortalServer server = Device.prepare();
        CameraFrames.install();
        CombineMapAndPicCapture capture = checkOutPhoto(CameraFrames.checkIn(Device.login("rahul", "pass123")));
        capture.findViewById(R.id.Capture).performClick();
        Device.run(2000);

        JsonObject sent = sent(server, "OUT");
        assertEquals("rahul", sent.get("username").getAsString());
        assertTrue(sent.get("image").getAsString().endsWith(".jpg"));
        assertEquals("IN", sent(server, "IN").get("activity_type").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));   // the advertisement's 5 s
        assertEquals("out", SessionPrefs.getValue(capture, "login"));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void aCheckOutThatThePortalRefusesStaysOnThePhone() {
        PortalServer server = Device.prepare();
        CameraFrames.install();
        CombineMapAndPicCapture capture = checkOutPhoto(CameraFrames.checkIn(Device.login("rahul", "pass123")));
        Device.dropUser(server, "rahul");   // the portal no longer knows the user
        capture.findViewById(R.id.Capture).performClick();
        Device.run(2000);
        assertEquals(2, timelogs(capture));   // the check-in and the check-out
    }

    @Test
    public void theMapTakesItsOwnFixWhenItHoldsNoneAndNeverAnEarlierOne() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");   // the login screen read the fix
        // in airplane mode the map screen reads no fix itself: it takes the map's own
        Settings.Global.putInt(home.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        home.findViewById(R.id.checkin_btn).performClick();
        Activity map = Device.follow(home);
        Device.run(300);
        assertEquals("23.8343 , 80.3894", ((TextView) map.findViewById(R.id.current_location)).getText().toString());

        // with the fix lost, the one read at login is not taken as current
        Settings.Global.putInt(home.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locations()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        home.findViewById(R.id.checkin_btn).performClick();
        map = Device.follow(home);
        Device.run(300);
        map.findViewById(R.id.cancel).performClick();
        assertEquals("Retry for location again, by click on location button", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void gpsOffOpensTheLocationSettingsForAnAnswer() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home.findViewById(R.id.checkin_btn).performClick();
        Activity map = Device.follow(home);
        Device.run(300);

        ShadowActivity.IntentForResult settings = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(199, settings.requestCode);
    }

    @Test
    public void aFrameWithoutAFaceStoresNothing() {
        Device.prepare();
        CameraFrames.install();
        CombineMapAndPicCapture capture = CameraFrames.photoScreen(Device.login("rahul", "pass123"));
        capture.findViewById(R.id.Capture).performClick();
        CameraFrames.show(capture.camera, false);
        Device.run(300);

        assertEquals("Click Picture", ((TextView) capture.findViewById(R.id.Capture)).getText().toString());
        assertEquals(android.view.View.GONE, capture.findViewById(R.id.imagepreview).getVisibility());
        assertEquals(0, timelogs(capture));
    }

    @Test
    public void mockLocationAndManualTimeZoneAreRefused() {
        Device.prepare();
        CameraFrames.install();
        Activity home = Device.login("rahul", "pass123");
        Location mock = new Location(LocationManager.GPS_PROVIDER);
        mock.setLatitude(Device.LAT);
        mock.setLongitude(Device.LNG);
        mock.setMock(true);
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, mock);
        CombineMapAndPicCapture capture = CameraFrames.photoScreen(home);
        capture.findViewById(R.id.Capture).performClick();
        Device.run(100);
        assertEquals("Fake location detected. Please turn off mock location apps.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Device.prepare();
        Settings.Global.putInt(home.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0);
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            capture = CameraFrames.photoScreen(home);
            capture.findViewById(R.id.Capture).performClick();
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals(capture.getString(R.string.auto_time_zone), dialogMessage());
        assertEquals(0, timelogs(capture));
    }

    @Test
    public void withoutAnyLocationYetTheMapAsksToRetryAndThePhotoIsRefused() {
        Device.prepare();
        CameraFrames.install();
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locations()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        Activity home = Device.login("rahul", "pass123");
        home.findViewById(R.id.checkin_btn).performClick();
        Activity map = Device.follow(home);
        Device.run(300);
        map.findViewById(R.id.cancel).performClick();

        assertEquals("Retry for location again, by click on location button", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());

        // a fix arrives, "locate me" takes it, and it is lost again before the photo
        Device.prepare();
        map.findViewById(R.id.fix_location).performClick();
        assertEquals("23.8343 , 80.3894", ((TextView) map.findViewById(R.id.current_location)).getText().toString());
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locations()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        map.findViewById(R.id.cancel).performClick();
        CombineMapAndPicCapture capture = (CombineMapAndPicCapture) Device.follow(map);
        Device.run(300);
        capture.findViewById(R.id.Capture).performClick();
        assertEquals(capture.getString(R.string.gps_retry), dialogMessage());
        assertEquals(0, timelogs(capture));
    }
}
