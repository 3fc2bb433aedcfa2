/*
 * Shows a full-screen splash screen, opens the local database, starts ForegroundService and stores
 * the app version under "version" in the "onlyloginremeber" preferences. It then either asks for
 * camera, fine location and external storage permissions, or, when all four are already granted,
 * creates the app and temp directories and posts SplashDelayRunnable with a one-second delay. When
 * the permissions are granted, onRequestPermissionsResult creates the same directories and calls
 * navigateNext directly. navigateNext picks WelcomeActivity on first launch, HomeActivity for a
 * session logged in today, and MainActivity otherwise. A denial, or a cancelled result for request
 * 199, finishes the splash.
 */
package com.evdarel.loksewakkatni;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.services.ForegroundService;
import com.evdarel.utils.AppDirectories;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SpleshActivity extends android.support.v7.app.AppCompatActivity {


    /**
     * Opened in onCreate from the dbHelper field and kept for the activity's lifetime;
     * navigateNext uses the same helper to clear the stored login time.
     */
    private SQLiteDatabase database;

    private DatabaseHelper dbHelper;

    private String loginState = null;

    private String lastLogout = null;

    private TextView versionView;

    private String version;

    /**
     * Preferences file "onlyloginremeber"; onCreate writes the version label into it through
     * prefsEditor.
     */
    private SharedPreferences prefs;

    private SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splesh);
        dbHelper = new DatabaseHelper(this);
        // A builder with no detect calls yields a policy that flags nothing, so disk or network
        // work on this thread is not reported.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().build();
        StrictMode.setThreadPolicy(policy);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");


        database = dbHelper.getWritableDatabase();


        versionView = (TextView) findViewById(R.id.newversionid);
        versionView.setTypeface(face);
        Intent intent = new Intent(this, ForegroundService.class);
        startService(intent);
        prefs = getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // This local helper shadows the field for the rest of onCreate; it is closed right away,
        // while the field keeps the connection used later.
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        SQLiteDatabase db_read = dbHelper.getReadableDatabase();
        dbHelper.close();

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 request only the basic PackageInfo, which already carries versionName.
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String sStackTrace = sw.toString(); // stack trace as a string
            MyApps.writeErrorLog(sStackTrace);
        }
        version = info.versionName;
        if (info != null) {
            // Stored as "Version - " followed by versionName; commit writes it synchronously
            // before the splash moves on.
            prefsEditor.putString("version", "Version - " + version);
            prefsEditor.commit();
        }

        // If any one of the four is missing, all four are requested together; 42 is the request
        // code matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(SpleshActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(SpleshActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(SpleshActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(SpleshActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(SpleshActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 42);
        } else {
            // mkdir creates only the last path segment, so each parent directory must already
            // exist; the temp directory is made after the app directory for that reason.
            File file = new File(AppDirectories.appPath);
            if (!file.exists()) {
                file.mkdir();
            }
            File file1 = new File(AppDirectories.tempsPath);
            if (!file1.exists()) {
                file1.mkdir();
            }
            // The Handler is created on the UI thread, so the runnable runs there about 1000 ms
            // later.
            new Handler().postDelayed(new SplashDelayRunnable(this), 1000L);

        }
    }


    final void navigateNext() {
        FirstLaunchPrefs firstRunPrefs;
        firstRunPrefs = new FirstLaunchPrefs(getApplicationContext());

        if (firstRunPrefs.isFirstTimeLaunch()) {
            startActivity(new Intent(this, WelcomeActivity.class));

        } else {

            // The "login" value "in" marks an open session; any other value leads to MainActivity.
            if (SessionPrefs.getValue(this, "login").equals("in")) {


                // Today's date as yyyy-MM-dd in the English locale, compared below with the day
                // part of the stored last login.
                String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
                // An empty stored login time, or the literal text "null", sends the user home
                // without any date check.
                if (SessionPrefs.getValue(this, "lastlogin").equals("") || SessionPrefs.getValue(this, "lastlogin") == null || "null".equals(SessionPrefs.getValue(this, "lastlogin"))) {
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                    return;
                } else {
                    String lsLast = SessionPrefs.getValue(this, "lastlogin");
                    // The stored time is parsed as yyyy-MM-dd hh:mm:ss and then reformatted as
                    // yyyy-MM-dd, so only the calendar day is kept for the comparison with today.
                    SimpleDateFormat outputFormats = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                    SimpleDateFormat outputFormat30 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                    Date convertedDates = null;
                    try {
                        convertedDates = outputFormats.parse(lsLast);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    lsLast = outputFormat30.format(convertedDates);
                    // A login made today keeps the session and opens HomeActivity; the finish() at
                    // the end of the method then closes the splash.
                    if (lsLast.equals(todayDate)) {
                        Intent hi = new Intent(this, HomeActivity.class);
                        startActivity(hi);
                    } else {

                        // A login from an earlier day ends the session: the stored login time and
                        // the session keys are cleared. The splash finishes here and the return
                        // skips the finish() below.
                        dbHelper.clearLoginTime();
                        SessionPrefs.setValue(this, "lastlogin", "");
                        SessionPrefs.setValue(this, "login", "out");
                        SessionPrefs.setValue(this, "lastlogout", "");
                        Intent min = new Intent(this, MainActivity.class);

                        startActivity(min);
                        finish();
                        return;

                    }
                }
            } else {
                // No open session, so the login screen is opened.
                Intent min = new Intent(this, MainActivity.class);

                startActivity(min);
            }
            // Finishing removes the splash from the back stack, so Back does not return to it.
            finish();

        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        if (requestCode == 42) {
            // Results come back in the order requested: camera, fine location, write storage, read
            // storage; all four must be granted.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                File file = new File(AppDirectories.appPath);
                if (!file.exists()) {
                    file.mkdir();
                }
                File file1 = new File(AppDirectories.tempsPath);
                if (!file1.exists()) {
                    file1.mkdir();
                }
                navigateNext();
            } else {
                // Any denied permission closes the splash without navigating.
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        switch (requestCode) {
            // For request 199, only RESULT_OK continues to navigateNext; any result code other
            // than OK or CANCELED does nothing.
            case 199:
            switch (resultCode) {
                case RESULT_OK:
                    navigateNext();
                    break;
                case RESULT_CANCELED:
                    finish();
                    break;
                }
                break;

        }
    }


}
