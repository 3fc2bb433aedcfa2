package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.ActivityRecord;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.CheckinRecord;
import com.evdarel.model.TourRecord;
import com.evdarel.services.ForegroundService;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppDirectories;
import com.evdarel.utils.AppUtils;

import com.google.gson.JsonObject;
import com.icegreen.greenmail.util.GreenMail;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's work in the background: tracking, the location service, auto-sync, push messages, the database upgrade. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @Test
    public void storedRecordsGoToThePortalWhenTheNetworkComesBack() throws IOException {
        PortalServer server = Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        int activities = server.table("activities").size(), timelogs = server.table("timelogs").size(), tours = server.table("tours").size();
        DatabaseHelper db = new DatabaseHelper(home);
        String time = "2026-03-02 10:15:00";
        db.insertActivity(new ActivityRecord(null, "102", time, "Visited the school", photo("a.jpg"), "rahul", "RD",
                "23.83", "80.39", "Katni", "KATNI", "Village", "Scheme", "ON_FIELD"));
        CheckinRecord checkIn = new CheckinRecord();
        checkIn.setUserId("102");
        checkIn.setUsername("rahul");
        checkIn.setMobileTime(time);
        checkIn.setActivityType("IN");
        checkIn.setStatusLog("OF");
        checkIn.setEmployeeImg(photo("c.jpg"));
        checkIn.setLatitude("23.83");
        checkIn.setLongitude("80.39");
        checkIn.setAddress("Katni");
        checkIn.setSyncStatus("Off");
        db.insertTimelog(checkIn);
        db.insertTour(new TourRecord("KATNI", "Village", "Road survey", time, "102", "23.83", "80.39", "Katni", "Visit", "rahul",
                photo("t1.jpg"), photo("t2.jpg"), photo("t3.jpg")));

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Device.run(500);
        assertEquals(activities, server.table("activities").size());

        shadowOf(cm).setActiveNetworkInfo(wifi);
        int toasts = ShadowToast.shownToastCount();
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));   // a second change before any reply
        Device.run(2000);
        assertEquals(activities + 1, server.table("activities").size());
        assertEquals(timelogs + 1, server.table("timelogs").size());
        assertEquals(tours + 1, server.table("tours").size());
        SQLiteDatabase local = db.getReadableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(local, "activity"));
        assertEquals(0, DatabaseUtils.queryNumEntries(local, "new_timelog"));
        assertEquals(0, DatabaseUtils.queryNumEntries(local, "tours"));
        // each row went up once: a "sending" toast for the activity and the check-in on each
        // broadcast, and one from the tour's only reply
        assertEquals(toasts + 5, ShadowToast.shownToastCount());

        // a check-in that the portal refuses, as it no longer knows the user, stays for a later try
        db.insertTimelog(checkIn);
        Device.dropUser(server, "rahul");
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Device.run(1000);
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "new_timelog"));
    }

    @Test
    public void splashStartsTrackingAtTheUsersIntervalWhileLoggedIn() {
        PortalServer server = Device.prepare();
        Device.login("priya", "priya123");   // checked in at 09:30 on the portal
        Activity splash = Device.launch(SpleshActivity.class, null);
        Intent start = shadowOf(splash).getNextStartedService();
        ForegroundService service = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1).get();
        Device.run(300);

        LocationManager lm = (LocationManager) splash.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(service.locationListener));
        assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).contains(service.locationListener));
        assertEquals("priya's track_time, 15 minutes", 15 * 60 * 1000L,
                shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.7011);
        fix.setLongitude(80.1522);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        Device.run(1000);
        assertEquals(23.7011, ForegroundService.lastLocation.getLatitude(), 1e-9);
        assertEquals("priya 23.7011 80.1522", DatabaseUtils.stringForQuery(new DatabaseHelper(splash).getReadableDatabase(),
                "select username || ' ' || latitude || ' ' || longitude from location", null));
        JsonObject route = server.table("routes").get(0).getAsJsonObject();
        assertEquals("priya 23.7011 80.1522", route.get("username").getAsString() + " " + route.get("txtLatitude").getAsString()
                + " " + route.get("txtLongitude").getAsString());
    }

    @Test
    public void loginScreenRunsTheLocationServiceUntilTheUserIsIn() {
        Device.prepare();
        Application app = RuntimeEnvironment.getApplication();
        new FirstLaunchPrefs(app).setFirstTimeLaunch(false);
        MainActivity main = Device.launch(MainActivity.class, null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), start.getComponent().getClassName());
        assertEquals("com.truiton.foregroundservice.action.startforeground", start.getAction());
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(service.get()));
        assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).contains(service.get()));

        ((EditText) main.findViewById(R.id._usernameTxt)).setText("rahul");
        ((EditText) main.findViewById(R.id._passwordTxt)).setText("pass123");
        main.findViewById(R.id._submitbtn).performClick();
        Device.run(2000);
        Intent stop;
        do {
            stop = shadowOf(app).getNextStoppedService();
        } while (stop != null && !LocationService.class.getName().equals(stop.getComponent().getClassName()));
        assertTrue("login stops the location service", stop != null);
        service.destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void pushMessagesNotifyAndFillTheTablesTheirTypeNames() {
        Device.prepare();
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), handlers.get(0).serviceInfo.name);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
        long schemes = DatabaseUtils.queryNumEntries(db, "scheme");

        push("New scheme", "scheme", "[{\"id\":\"77\",\"scheme\":\"Jal Jeevan Mission\",\"scheme_oth\":\"जल जीवन मिशन\",\"status\":\"1\",\"department_code\":\"RD\"}]");
        assertTrue(app.getSharedPreferences("Registered", 0).getBoolean("Y", false));
        assertEquals("New scheme", shadowOf(shadowOf(notifications).getNotification(0)).getContentText().toString());
        assertEquals(schemes + 1, DatabaseUtils.queryNumEntries(db, "scheme"));
        assertEquals("Jal Jeevan Mission", DatabaseUtils.stringForQuery(db, "select scheme from scheme where id=77", null));

        push(null, "block", "[{\"id\":\"9\",\"block_name\":\"VIJAYRAGHAVGARH\",\"block_name_oth\":\"विजयराघवगढ़\",\"block_status\":\"1\"}]");
        assertEquals("VIJAYRAGHAVGARH", DatabaseUtils.stringForQuery(db, "select block_name from blocks where id=9", null));
        push("Villages", "block_village", "[{\"id\":\"31\",\"block_name\":\"KATNI\",\"block_name_oth\":\"कटनी\",\"area\":\"Pipariya\",\"status\":\"1\"}]");
        assertEquals("Pipariya", DatabaseUtils.stringForQuery(db, "select area from block_village where id=31", null));

        push("Update", "version", "5.2");
        push("Update", "version", "5.3");
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "version"));
        assertEquals("5.1 5.3", DatabaseUtils.stringForQuery(db, "select version || ' ' || record from version", null));

        push("Notice", "normal", "Office closed on Monday");
        assertEquals("Office closed on Monday", shadowOf(shadowOf(notifications).getNotification(0)).getContentText().toString());
    }

    @Test
    public void upgradeFromAnOlderDatabaseStartsAfresh() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        SQLiteDatabase old = new DatabaseHelper(home).getWritableDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(old, "app_users"));
        old.setVersion(12);
        old.close();

        Activity splash = Device.launch(SpleshActivity.class, null);
        assertEquals(0, DatabaseUtils.queryNumEntries(new DatabaseHelper(home).getReadableDatabase(), "app_users"));
        assertEquals("out", SessionPrefs.getValue(home, "login"));
        assertFalse(AppUtils.getSessionManager(home).isLoggedIn());
        Device.run(1200);
        assertTrue(Device.follow(splash) instanceof WelcomeActivity);
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void errorReportIsWrittenAndMailedToTheReportServer() throws Exception {
        PortalServer server = Device.prepare();
        GreenMail mail = Device.mailServer();
        String schemesUrl = ApiUrls.schemesUrl;
        try {
            Activity home = Device.login("rahul", "pass123");
            // a portal that answers the scheme list in another shape: the drawer's refresh fails to read it
            ApiUrls.schemesUrl = server.actionUrl("getSetting");
            home.findViewById(R.id._update_database_text).performClick();
            Device.run(1500);

            File report = new File(home.getFilesDir(), "_Katni/Katni_Exception_rahul.txt");   // private to the app
            assertTrue(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8).contains("JSONException"));
            assertTrue(mail.waitForIncomingEmail(10000, 1));
            MimeMessage received = mail.getReceivedMessages()[0];
            assertEquals("Raisen: Exception Raised for rahul", received.getSubject());
            assertEquals("reports@app.example", received.getAllRecipients()[0].toString());
            MimeMultipart parts = (MimeMultipart) received.getContent();
            assertTrue(parts.getBodyPart(0).getContent().toString().contains("Version : 5.1"));
            assertTrue(parts.getBodyPart(1).getContent().toString().contains("JSONException"));
        } finally {
            ApiUrls.schemesUrl = schemesUrl;
            mail.stop();
        }
    }

    /** A Firebase message as its service gets it: a notification body (null: a data-only message) and a data payload. */
    private static void push(String body, String type, String record) {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("record", record);
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "portal").putExtra("notification_body", body).putExtra("data", data);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private static String photo(String name) throws IOException {
        File file = new File(AppDirectories.tempsPath, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getPath();
    }
}
