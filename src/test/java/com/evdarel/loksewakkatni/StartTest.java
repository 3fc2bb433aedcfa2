package com.evdarel.loksewakkatni;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.services.ForegroundService;
import com.evdarel.utils.AppDirectories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash and its routes, the welcome slides, and the login screen's own controls. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashRoutesByFirstLaunchAndLoginDay() {
        Device.prepare();
        Activity splash = Device.launch(SpleshActivity.class, null);
        assertEquals(ForegroundService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        assertEquals("Version - 5.1", splash.getSharedPreferences("onlyloginremeber", 0).getString("version", ""));
        assertTrue(new File(AppDirectories.tempsPath).isDirectory());
        assertTrue(nextScreen(splash) instanceof WelcomeActivity);

        new FirstLaunchPrefs(splash).setFirstTimeLaunch(false);
        assertTrue(nextScreen(Device.launch(SpleshActivity.class, null)) instanceof MainActivity);

        Device.login("rahul", "pass123");
        SessionPrefs.setValue(splash, "lastlogin", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()) + " 09:30:00");
        assertTrue(nextScreen(Device.launch(SpleshActivity.class, null)) instanceof HomeActivity);

        SessionPrefs.setValue(splash, "lastlogin", "2020-01-01 09:30:00");
        assertTrue(nextScreen(Device.launch(SpleshActivity.class, null)) instanceof MainActivity);
        assertEquals("out", SessionPrefs.getValue(splash, "login"));
    }

    @Test
    public void deniedPermissionClosesTheSplash() {
        Device.prepare();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SpleshActivity splash = Device.launch(SpleshActivity.class, null);
        assertEquals(42, shadowOf(splash).getLastRequestedPermission().requestCode);

        splash.onRequestPermissionsResult(42, shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void welcomeSlidesFetchMasterDataAndLeadToLogin() {
        PortalServer server = Device.prepare();
        Activity welcome = nextScreen(Device.launch(SpleshActivity.class, null));
        Device.run(1500);
        SQLiteDatabase db = new DatabaseHelper(welcome).getReadableDatabase();
        assertEquals(server.table("blocks").size(), DatabaseUtils.queryNumEntries(db, "blocks"));
        assertEquals(server.table("schemes").size(), DatabaseUtils.queryNumEntries(db, "scheme"));
        assertEquals(server.table("settings").size(), DatabaseUtils.queryNumEntries(db, "settings"));

        for (int slide = 1; slide <= 3; slide++) {
            assertNull(shadowOf(welcome).getNextStartedActivity());
            welcome.findViewById(R.id.btn_next).performClick();
        }
        assertTrue(Device.follow(welcome) instanceof MainActivity);
        assertFalse(new FirstLaunchPrefs(welcome).isFirstTimeLaunch());
    }

    @Test
    public void languageChoiceReopensTheLoginScreenInHindi() {
        Device.prepare();
        new FirstLaunchPrefs(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        MainActivity main = Device.launch(MainActivity.class, null);
        main.findViewById(R.id.spin_language).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.spineer_items);
        shadowOf(choices).performItemClick(0);

        assertEquals("hi", main.getSharedPreferences("file_lang", 0).getString("key_lang", ""));
        Activity again = Device.follow(main);
        assertEquals("लॉगिन", ((TextView) again.findViewById(R.id._submitbtn)).getText().toString());
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() {
        Device.prepare();
        new FirstLaunchPrefs(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        MainActivity main = Device.launch(MainActivity.class, null);
        EditText password = main.findViewById(R.id._passwordTxt);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        main.findViewById(R.id.password_hide).performClick();
        Device.run(100);
        assertNull(password.getTransformationMethod());
        main.findViewById(R.id.password_hide).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** Waits out the splash delay and opens the screen it routes to. */
    private static Activity nextScreen(Activity splash) {
        Device.run(1200);
        return Device.follow(splash);
    }
}
