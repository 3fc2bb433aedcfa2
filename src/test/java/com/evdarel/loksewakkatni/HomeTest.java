package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.AttendanceFragment;
import com.evdarel.fragment.ChangepasswordFragment;
import com.evdarel.fragment.ContactUsSupportFragment;
import com.evdarel.fragment.DownloadFragment;
import com.evdarel.fragment.HelpFragment;
import com.evdarel.fragment.HolidayFragment;
import com.evdarel.fragment.HomeNewFragment;
import com.evdarel.fragment.HowToUseFragment;
import com.evdarel.fragment.LeaveFragment;
import com.evdarel.fragment.MainProfileFragment;
import com.evdarel.fragment.MessageFragment;
import com.evdarel.fragment.MyTeamFragment;
import com.evdarel.fragment.ToDoFragment;
import com.evdarel.fragment.TourShowFragment;
import com.evdarel.fragment.UserDirectoryFragment;
import com.evdarel.fragment.VaultFragment;
import com.evdarel.model.ActivityRecord;
import com.evdarel.model.AppConstants;
import com.evdarel.model.CheckinRecord;
import com.evdarel.model.TourRecord;
import com.evdarel.utils.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell: dashboard, drawer, refresh, database update, messages, launch icon, logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A check-out, an activity and a tour stored on the phone while offline, as the capture screens store them. */
    static void storeOfflineRecords(Context c) {
        DatabaseHelper db = new DatabaseHelper(c);
        CheckinRecord out = new CheckinRecord();
        out.setUserId("103");
        out.setUsername("priya");
        out.setMobileTime(today() + " 17:45:00");
        out.setActivityType("OUT");
        out.setStatusLog("OL");
        out.setMobileDetails("Redmi 9,abc103");
        out.setEmployeeImg("");
        out.setLatitude("23.6650");
        out.setLongitude("80.0640");
        out.setAddress("Gram Panchayat Bhawan, Bahoriband");
        out.setSyncStatus("Off");
        db.insertTimelog(out);
        db.insertActivity(new ActivityRecord("", "103", today() + " 11:30:00", "Met the SHG", "", "priya", "RD",
                "23.67", "80.07", "Bakal, Bahoriband", "BAHORIBAND", "Bakal", "NRLM", "OF"));
        db.insertTour(new TourRecord("BAHORIBAND", "Sihudi", "Checked PMAY-G houses", today() + " 13:00:00", "103",
                "23.66", "80.06", "Sihudi, Bahoriband", "OF", "priya", "", "", ""));
    }

    static int localRows(Context c, String table) {
        return new DatabaseHelper(c).getReadableDatabase().rawQuery("select * from " + table, null).getCount();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    static Object screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    static String latestDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.message)).getText().toString() : null;
    }

    static void goOffline(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void dashboardShowsTheUserAndEveryTileOpensItsScreen() {
        PortalServer server = Device.prepare();
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");

        assertEquals("Rahul Sharma (rahul)", ((TextView) home.findViewById(R.id.username_dashboard)).getText().toString());
        assertEquals("Block Development Officer (RD)", ((TextView) home.findViewById(R.id.department_designation)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.address_dashboard)).getText().toString().endsWith(": Janpad Panchayat Office, Katni"));
        assertTrue(((TextView) home.findViewById(R.id.ro_name)).getText().toString().endsWith(" anita"));
        // no check-in today on the portal: the check-in button instead of the times
        assertEquals(View.VISIBLE, home.findViewById(R.id.checkin_layout).getVisibility());
        int bannersShown = 0;
        for (JsonElement ad : server.table("ads")) {
            JsonObject a = ad.getAsJsonObject();
            if (a.get("type").getAsString().equals("bottom")) bannersShown += a.get("shown").getAsInt();
        }
        assertEquals(1, bannersShown);

        Object[][] tiles = {{R.id.attedance_layout, AttendanceFragment.class}, {R.id.diary_layout, VaultFragment.class},
                {R.id.activity_layout, HowToUseFragment.class}, {R.id.tour_layout, TourShowFragment.class},
                {R.id.task_layout, ToDoFragment.class}, {R.id.leave_layout, LeaveFragment.class},
                {R.id.team_layout, MyTeamFragment.class}, {R.id.directory_layout, UserDirectoryFragment.class},
                {R.id.news_layout, HowToUseFragment.class}, {R.id.holiday_layout, HolidayFragment.class},
                {R.id.download_layout, DownloadFragment.class}, {R.id.profile_layout, MainProfileFragment.class},
                {R.id.change_password_layout, ChangepasswordFragment.class},
                {R.id.contact_us_layout, ContactUsSupportFragment.class}, {R.id.help_layout, HelpFragment.class}};
        for (Object[] tile : tiles) {
            home.showFragment(AppConstants.HOME, null);
            Device.run(300);
            home.findViewById((Integer) tile[0]).performClick();
            Device.run(300);
            assertEquals(tile[1], screen(home).getClass());
        }
        home.showFragment(AppConstants.HOME, null);
        Device.run(300);
        home.findViewById(R.id.office_address_layout).performClick();
        assertEquals(AddressUpdateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        Device.prepare();
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();   // the drawer toggle
        }
        for (int frame = 0; frame < 10; frame++) {   // the frames that draw the sliding drawer
            Device.run(50);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals("Rahul Sharma", ((TextView) home.findViewById(R.id._nameTxt)).getText().toString());
        assertEquals("rahul", ((TextView) home.findViewById(R.id._usernameTxt)).getText().toString());

        Object[][] items = {{R.id.leave, LeaveFragment.class}, {R.id.howtouseid, HowToUseFragment.class},
                {R.id.contactusid, ContactUsSupportFragment.class}, {R.id.changepasswordid, ChangepasswordFragment.class}};
        for (Object[] item : items) {
            home.findViewById((Integer) item[0]).performClick();
            Device.run(300);
            assertEquals(item[1], screen(home).getClass());
        }
        Object[][] starts = {{R.id.update_address, AddressUpdateActivity.class}, {R.id._homebtn, HomeActivity.class},
                {R.id._loginbtn, LogoutActivity.class}};
        for (Object[] item : starts) {
            home.findViewById((Integer) item[0]).performClick();
            Device.run(100);
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void refreshPullsTodaysTimesAndUploadsStoredRecords() {
        PortalServer server = Device.prepare();
        Activity first = Device.login("priya", "priya123");
        // priya checked in at 09:30 on the portal: the home screen pulls it
        assertEquals("09:30 AM", ((TextView) first.findViewById(R.id.checkin_time)).getText().toString().trim());
        assertEquals("NA", ((TextView) first.findViewById(R.id.checkout_time)).getText().toString());

        storeOfflineRecords(first);
        HomeActivity home = Device.launch(HomeActivity.class, null);
        Device.run(1000);
        int timelogs = server.table("timelogs").size(), activities = server.table("activities").size(), tours = server.table("tours").size();
        home.findViewById(R.id.refresh_database).performClick();
        Device.run(3000);

        android.database.Cursor times = new DatabaseHelper(home).queryLoginTime("priya");   // the pulled time, filed under the user name
        assertTrue(times.moveToLast());
        assertEquals(today() + " 09:30:00", times.getString(2));
        assertEquals(timelogs + 1, server.table("timelogs").size());
        assertEquals(activities + 1, server.table("activities").size());
        assertEquals(tours + 1, server.table("tours").size());
        assertEquals("Met the SHG", server.table("activities").get(activities).getAsJsonObject().get("note").getAsString());
        assertEquals(0, new DatabaseHelper(home).getUnsyncedTimelogs().size());
        assertEquals(0, localRows(home, "activity"));
        assertEquals(0, localRows(home, "tours"));
    }

    @Test
    public void updateDatabaseRefreshesMastersAndProfileThenUploads() {
        PortalServer server = Device.prepare();
        Device.login("priya", "priya123");
        storeOfflineRecords(RuntimeEnvironment.getApplication());
        server.table("blocks").remove(3);
        server.table("settings").get(0).getAsJsonObject().addProperty("op_contact", "07622400999");
        for (JsonElement u : server.table("users")) {
            if (u.getAsJsonObject().get("username").getAsString().equals("priya")) {
                u.getAsJsonObject().addProperty("designation", "Block Coordinator");
            }
        }
        int tours = server.table("tours").size();
        HomeActivity home = Device.launch(HomeActivity.class, null);   // the drawer counts the stored rows when it is made
        Device.run(1000);

        home.findViewById(R.id._update_database_text).performClick();
        Device.run(3000);

        assertEquals(3, localRows(home, "blocks"));
        assertEquals(server.table("block_village").size(), localRows(home, "block_village"));
        assertEquals(server.table("schemes").size(), localRows(home, "scheme"));
        android.database.Cursor settings = new DatabaseHelper(home).getReadableDatabase().rawQuery("select op_contact from settings", null);
        assertTrue(settings.moveToFirst());
        assertEquals("07622400999", settings.getString(0));
        assertEquals("Block Coordinator", AppUtils.getSessionManager(home).getUserDetails().getDesignation());
        assertEquals(tours + 1, server.table("tours").size());
        assertEquals(0, localRows(home, "activity"));
        assertEquals(0, new DatabaseHelper(home).getUnsyncedTimelogs().size());
        assertEquals(home.getString(R.string.sync_success), ShadowToast.getTextOfLatestToast());

        // an activity stored since goes up with the next update
        new DatabaseHelper(home).insertActivity(new ActivityRecord("", "103", today() + " 15:10:00", "Checked the nursery", "", "priya", "RD",
                "23.67", "80.07", "Bakal, Bahoriband", "BAHORIBAND", "Bakal", "NRLM", "OF"));
        home.findViewById(R.id._update_database_text).performClick();
        Device.run(3000);
        assertEquals(0, localRows(home, "activity"));

        // a check-out that the portal refuses, as it no longer knows the user, stays on the phone
        storeOfflineRecords(home);
        Device.dropUser(server, "priya");
        home = Device.launch(HomeActivity.class, null);
        Device.run(1000);
        home.findViewById(R.id._update_database_text).performClick();
        Device.run(3000);
        assertEquals(1, new DatabaseHelper(home).getUnsyncedTimelogs().size());
    }

    @Test
    public void loginScreenUploadsStoredRecords() {
        PortalServer server = Device.prepare();
        storeOfflineRecords(RuntimeEnvironment.getApplication());
        new FirstLaunchPrefs(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        int timelogs = server.table("timelogs").size(), activities = server.table("activities").size();
        MainActivity main = Device.launch(MainActivity.class, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.upload_data).getVisibility());

        main.findViewById(R.id.upload_data).performClick();
        Device.run(3000);

        assertEquals(timelogs + 1, server.table("timelogs").size());
        assertEquals(activities + 1, server.table("activities").size());
        assertEquals(0, new DatabaseHelper(main).getUnsyncedTimelogs().size());
        assertEquals(0, localRows(main, "activity"));
        assertEquals(0, localRows(main, "tours"));
        assertFalse(LoginTest.dialogMessages().contains(main.getString(R.string.network_error)));
    }

    @Test
    public void aLoginFromAnEarlierDayEndsTheSession() {
        Device.prepare();
        Activity home = Device.login("priya", "priya123");
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 86400000L));
        SessionPrefs.setValue(home, "lastlogin", yesterday + " 09:30:00");

        Activity splash = Device.launch(SpleshActivity.class, null);
        Device.run(2000);
        assertTrue(Device.follow(splash) instanceof MainActivity);
        assertEquals("out", SessionPrefs.getValue(home, "login"));
        assertEquals("", SessionPrefs.getValue(home, "lastlogin"));

        // the home screen, left open into the next day, does the same
        SessionPrefs.setValue(home, "login", "in");
        SessionPrefs.setValue(home, "lastlogin", yesterday + " 09:30:00");
        HomeActivity stale = Device.launch(HomeActivity.class, null);
        assertTrue(stale.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
        assertEquals("out", SessionPrefs.getValue(home, "login"));
    }

    @Test
    public void logoutShowsThePortalsAdvertisementThenLogsOut() {
        PortalServer server = Device.prepare();
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");
        shadowOf(home).clickMenuItem(R.id.action_close);
        Activity logout = Device.follow(home);
        Device.run(300);

        logout.findViewById(R.id.button2).performClick();   // YES
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        JsonObject interstitial = server.table("ads").get(2).getAsJsonObject();
        assertEquals("interstitial", interstitial.get("type").getAsString());
        assertEquals("1", interstitial.get("shown").getAsString());

        ad.findViewById(R.id.close_advertisement).performClick();
        assertEquals("out", SessionPrefs.getValue(logout, "login"));
        assertTrue(logout.isFinishing());
    }

    @Test
    public void logoutNoGoesHomeAndYesWithoutAnAdLogsOutAtOnce() {
        PortalServer server = Device.prepare();
        for (JsonElement ad : server.table("ads")) ad.getAsJsonObject().addProperty("status", "0");   // no ad on the portal
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");
        home.findViewById(R.id._loginbtn).performClick();
        Device.run(100);
        Activity logout = Device.follow(home);
        Device.run(300);
        logout.findViewById(R.id.button1).performClick();   // NO
        Device.run(100);
        assertEquals("home", shadowOf(logout).getNextStartedActivity().getStringExtra("loadactivity"));
        assertEquals("in", SessionPrefs.getValue(logout, "login"));

        home.findViewById(R.id._loginbtn).performClick();
        Device.run(100);
        logout = Device.follow(home);
        Device.run(300);
        logout.findViewById(R.id.button2).performClick();   // YES
        assertNull(latestDialogText());
        assertEquals("out", SessionPrefs.getValue(logout, "login"));
        assertTrue(logout.isFinishing());

        goOffline(home);
        SessionPrefs.setValue(home, "login", "in");
        server.table("ads").get(2).getAsJsonObject().addProperty("status", "1");
        Device.run(100);
        home.findViewById(R.id._loginbtn).performClick();
        Device.run(100);
        logout = Device.follow(home);
        logout.findViewById(R.id.button2).performClick();   // YES, offline
        assertNull(latestDialogText());
        assertEquals("out", SessionPrefs.getValue(logout, "login"));
    }

    @Test
    public void toolbarShowsTheMessages() {
        Device.prepare();
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");
        shadowOf(home).clickMenuItem(R.id.action_notification);
        Device.run(1500);

        assertEquals(MessageFragment.class, screen(home).getClass());
        RecyclerView list = home.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getItemCount());   // two for everyone, one for rahul
    }

    @Test
    public void launchIconOpensTheLoopScreenWithTheCurrentScreen() {
        Device.prepare();
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");
        home.findViewById(R.id.leave_layout).performClick();
        Device.run(300);
        home.findViewById(R.id.headerlaunchid).performClick();

        Activity loop = Device.follow(home);
        assertTrue(loop instanceof LoopAppLandscapeActivity);
        assertEquals("" + AppConstants.LEAVE, loop.getIntent().getStringExtra("ITEM"));
    }

    @Test
    public void offlineTheHomeScreenAlertsInsteadOfCallingThePortal() {
        Device.prepare();
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");
        goOffline(home);
        home = Device.launch(HomeActivity.class, null);
        String networkIssue = home.getString(R.string.network_issue);

        home.findViewById(R.id.refresh_database).performClick();
        assertEquals(networkIssue, latestDialogText());
        ShadowDialog.getLatestDialog().dismiss();
        Device.run(100);
        home.findViewById(R.id.directory_layout).performClick();
        assertEquals(networkIssue, latestDialogText());
        assertEquals(HomeNewFragment.class, screen(home).getClass());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(home).clickMenuItem(R.id.action_notification);
        assertEquals(networkIssue, latestDialogText());
        ShadowDialog.getLatestDialog().dismiss();
        Device.run(100);
        home.findViewById(R.id._update_database_text).performClick();
        assertEquals(networkIssue, latestDialogText());
    }
}
