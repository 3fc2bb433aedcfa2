package com.evdarel.loksewakkatni;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.DummySSLServerSocketFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.PortalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app runs on in the tests and the start: the stand-in portal server (one per JVM, its
 * data reset for each test), the device state a user's phone has (permissions granted, GPS on with
 * a fix), and helpers to let the main looper run while replies arrive and to follow the screens the
 * app opens.
 */
public final class Device {
    static final double LAT = 23.8343, LNG = 80.3894;
    private static PortalServer server;

    private Device() {
    }

    /** The portal server, started on first use; ApiUrls reads its address from "portal.host". */
    public static synchronized PortalServer server() {
        if (server == null) {
            server = PortalServer.start(0, Paths.get("stubs/server/seed.json"));
            System.setProperty("portal.host", server.host());
        }
        return server;
    }

    /** Fresh server data, granted permissions and a GPS fix, as on a phone set up for the app. */
    public static PortalServer prepare() {
        PortalServer s = server();
        s.reset();
        clickable();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // storage for photos
        return s;
    }

    /**
     * ButterKnife ignores clicks after one until a posted task enables them again; that flag is a
     * library static that outlives a test whose looper was dropped before the task ran.
     */
    private static void clickable() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A local mail server (GreenMail, SMTPS on a free port) that receives the app's error reports:
     * the report settings point at it and the JVM trusts its certificate, as a phone trusts the
     * real server's. JavaMail's process-wide default session is dropped, because javax.* classes
     * outlive each test's app. It knows the sender account of the app's MailAuthenticator. Needs
     * {@code @ConscryptMode(OFF)}: its TLS server asks for cipher suites Conscrypt lacks. The caller
     * stops the server.
     */
    public static GreenMail mailServer() {
        GreenMail mail = new GreenMail(ServerSetupTest.SMTPS.dynamicPort());
        mail.withConfiguration(GreenMailConfiguration.aConfig().withUser("sender@mail.example", "YOUR_MAIL_PASSWORD"));
        mail.start();
        System.setProperty("report.mail.host", "127.0.0.1");
        System.setProperty("report.mail.port", String.valueOf(mail.getSmtps().getPort()));
        try {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(((DummySSLServerSocketFactory) DummySSLServerSocketFactory.getDefault()).getKeyStore());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, trust.getTrustManagers(), null);
            SSLContext.setDefault(tls);
            java.lang.reflect.Field session = javax.mail.Session.class.getDeclaredField("defaultSession");
            session.setAccessible(true);
            session.set(null, null);
        } catch (GeneralSecurityException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return mail;
    }

    /**
     * A user past the welcome slides logs in on the login screen as a person would; returns the
     * screen that follows (the home screen when the login succeeds).
     */
    public static Activity login(String username, String password) {
        new FirstLaunchPrefs(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        MainActivity main = launch(MainActivity.class, null);
        ((EditText) main.findViewById(R.id._usernameTxt)).setText(username);
        ((EditText) main.findViewById(R.id._passwordTxt)).setText(password);
        main.findViewById(R.id._submitbtn).performClick();
        run(2000);
        Activity next = follow(main);
        run(1500);
        return next;
    }

    /** Runs the main looper for about the given time, so posted work and network replies get done. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Starts an activity as Android would (created, started, resumed, visible). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity that the given one started last, launched as Android would, or null. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the user off the portal, as when the account is closed; returns the row to put back. */
    public static JsonObject dropUser(PortalServer server, String username) {
        for (JsonElement u : server.table("users")) {
            if (u.getAsJsonObject().get("username").getAsString().equals(username)) {
                server.table("users").remove(u);
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + username);
    }

    /** Opens the date field's picker, sets the day and presses OK. */
    public static void pickDate(View field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
