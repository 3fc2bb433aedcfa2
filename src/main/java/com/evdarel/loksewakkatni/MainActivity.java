/*
 * Login screen of the app. onCreate prepares the fullscreen layout and fonts, creates the app
 * folders, checks GPS, time-zone and airplane-mode settings, counts offline rows in the activity,
 * tours and unsynced-timelog stores to show an upload indicator, and may switch to a quick layout
 * for a remembered user. SUBMIT validates the two fields, hashes the password with SHA-1 and calls
 * loginUser, which checks the local users table and falls back to loginRemote for unknown users.
 * uploaddata pushes the offline check-ins, activities and tours as multipart Volley requests. The
 * pending counters set in onCreate are zeroed by uploaddata, and the remember state set in
 * onCreate or SUBMIT is read by loginUser.
 */
package com.evdarel.loksewakkatni;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.CheckinRecord;
import com.evdarel.model.CaptureState;
import com.evdarel.model.UserProfile;
import com.evdarel.model.UserRecord;
import com.evdarel.services.LocationService;

import com.evdarel.utils.AppDirectories;
import com.evdarel.utils.LocationInfoCollector;
import com.evdarel.utils.MultipartRequest;
import com.evdarel.utils.ThreeFileMultipartRequest;
import com.evdarel.utils.SystemUtils;
import com.evdarel.utils.AppUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Play services connection callbacks, but all three are empty. The client built in
 * onCreate registers this only for connection callbacks and uses a separate anonymous failure
 * listener.
 */
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id._passwordTxt)
    EditText _passwordTxt;
    @Bind(R.id._usernameTxt)
    EditText _usernameTxt;
    @Bind(R.id.forgotbtn)
    TextView forgotbtn;

    @Bind(R.id._submitbtn)
    Button _submitbtn;
    @Bind(R.id.current_time_login)
    TextView textCurrentTime;

    /**
     * rememberFlag holds "1" or "0" as text, and rememberedUsername starts empty. Both are filled
     * from the remembered database row in onCreate or by SUBMIT, then read by loginUser when it
     * updates the remember column.
     */
    String rememberFlag = "0", rememberedUsername = "";
    String message = "";
    @Bind(R.id.contactUs_image)
    ImageView contactUs_image;
    /**
     * Opened in onCreate from sessionDbHelper and shared by the row counts there and the activity
     * and tour queries in uploaddata.
     */
    SQLiteDatabase database;

    @Bind(R.id.upload_data)
    ImageView upload_data;

    @Bind(R.id.spin_language)
    RelativeLayout spin_language;

    @Bind(R.id.password_hide)
    ImageView password_hide;

    @Bind(R.id.login_as_layout)
    LinearLayout login_as_layout;

    @Bind(R.id.login_remember_layout)
    RelativeLayout login_remember_layout;

    @Bind(R.id.login_layout)
    RelativeLayout login_layout;

    @Bind(R.id.remember_me)
    AppCompatCheckBox remember_me;

    @Bind(R.id.login_user_pwd)
    TextView login_user_pwd;

    @Bind(R.id.usernName_remember)
    TextView usernName_remember;

    @Bind(R.id.user_name_remeber)
    TextView user_name_remeber;

    @Bind(R.id.user_designation_remember)
    TextView user_designation_remember;

    @Bind(R.id.user_department_remember)
    TextView user_department_remember;

    @Bind(R.id.user_pic)
    ImageView user_pic;

    @Bind(R.id.current_version)
    TextView current_version;

    /**
     * These views are looked up with findViewById in onCreate rather than bound, so they are null
     * until that point.
     */
    TextView languageText;
    private TextView uploadDataText;
    private TextView uploadDataMessage;
    private Button registerButton;

    /**
     * Opens the password reset screen without finishing this one, so it stays below on the back
     * stack.
     */
    @OnClick(R.id.forgotbtn)
    public void FORGOTBTN(View view) {
        Intent s = new Intent(this, ForgotPasswordActivity.class);
        startActivity(s);
    }

    /**
     * Snapshot of device settings taken once in onCreate; it is not refreshed afterwards.
     */
    private CaptureState deviceStatus;
    DatabaseHelper databaseHelper;
    DialogHelper alertHelper;
    private Locale locale;
    private String language;
    private Handler handler;
    /**
     * Refreshed in onCreate and again in loginRemote. It can be null when no token is available
     * yet.
     */
    private String fcmToken = "";
    /**
     * Row counts of the activity and tours tables taken in onCreate, left at zero for empty
     * tables, and reset to zero by uploaddata after syncing.
     */
    int pendingActivityCount = 0;
    int pendingTourCount = 0;

    private int retryCount = 0;
    /**
     * Acts as a flag rather than a count: onCreate raises it to 1 when any unsynced timelog
     * exists, whatever their number, and uploaddata sets it back to 0.
     */
    private int pendingUploadCount = 0;
    /**
     * Order matters: index 0 is Hindi and index 1 is English, and the switch in selectLanguage
     * maps those positions to "hi" and "en".
     */
    List languages;
    /**
     * Tracks the state shown by the eye icon; passwordHide flips it on each click.
     */
    private boolean passwordHidden = true;



    private DatabaseHelper sessionDbHelper;
    private Typeface typeface;


    /**
     * Each is set to 1 when the record's file exists and to 0 when it is missing, then sent as
     * isDelete. Every upload call assigns its flag before reading it, so a value left by a
     * previous record does not carry over.
     */
    private int activityDeleteFlag = 1;
    private int syncDeleteFlag = 1;
    private int tourDeleteFlag = 1;

    /**
     * Created only in onCreate and only when GPS is off; otherwise it stays null and onDestroy
     * skips the disconnect.
     */
    private GoogleApiClient googleApiClient;


    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android rejects feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        languages = new ArrayList();
        languages.add("हिंदी");

        languages.add("English");
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        SharedPreferences sh = this.getSharedPreferences("file_lang", Context.MODE_PRIVATE);
        // The stored language code defaults to "en". It is read here but not applied to the
        // configuration; changeLanguage is what applies a code.
        language = sh.getString("key_lang", "en");


        // Loaded outside the try, so a missing font asset is not caught by the handler below.
        typeface = Typeface.createFromAsset(MainActivity.this.getAssets(), "fonts/Roboto-Light.ttf");
        try {

            databaseHelper = new DatabaseHelper(this);
            alertHelper = new DialogHelper(this);
            uploadDataText = (TextView) findViewById(R.id.text_uploaddata);
            uploadDataMessage = (TextView) findViewById(R.id.text_uploaddata1);
            registerButton = (Button) findViewById(R.id.register);
            languageText = (TextView) findViewById(R.id.language);


            _usernameTxt.setTypeface(typeface);
            _passwordTxt.setTypeface(typeface);
            forgotbtn.setTypeface(typeface);
            registerButton.setTypeface(typeface);
            uploadDataText.setTypeface(typeface);
            uploadDataMessage.setTypeface(typeface);
            _submitbtn.setTypeface(typeface);
            textCurrentTime.setTypeface(typeface, Typeface.BOLD);
            languageText.setTypeface(typeface);


            // Uses a 12-hour clock with an AM/PM marker and English month abbreviations regardless
            // of the chosen language. The text is set once and does not tick.
            String dateString = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            textCurrentTime.setText(dateString);


            // Create the app folders if they are missing
            File rootDir = new File(AppDirectories.rootPath);
            // mkdir creates only the last directory of a path and its result is ignored, so a
            // folder whose parent is missing is silently not created. The root is handled before
            // the temps folder for this reason.
            if (!rootDir.exists()) {
                rootDir.mkdir();
            }
            File tempsDir = new File(AppDirectories.tempsPath);
            if (!tempsDir.exists()) {
                tempsDir.mkdir();
            }

            // Only when the GPS provider is off does the screen build a Play services client to
            // check the location settings; otherwise it starts LocationService directly.
            if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // GPS is off: check the location settings through Play services

                if (googleApiClient == null) {
                    // connect is asynchronous, so the settings check below is queued on the client
                    // while the connection is still being made.
                    googleApiClient = new GoogleApiClient.Builder(this)
                            .addApi(LocationServices.API)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                                @Override
                                public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                                }
                            })
                            .build();
                    googleApiClient.connect();

                    LocationRequest locationRequest = LocationRequest.create();
                    // Low-power priority, with a requested interval of 10 * 1000 = 10000 ms and a
                    // fastest interval of 5000 ms; these values only shape the settings check.
                    locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
                    locationRequest.setInterval(10 * 1000);
                    locationRequest.setFastestInterval(5 * 1000);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

                    // setAlwaysShow asks Play services to present the settings prompt without a
                    // "never" choice. The result callback below ignores the outcome.
                    builder.setAlwaysShow(true);

                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult result) {
                        }
                    });
                }
            } else {
                // Started with a fixed action string that the service receives in its intent.
                Intent intent = new Intent(this, LocationService.class);
                intent.setAction("com.truiton.foregroundservice.action.startforeground");
                startService(intent);

            }

            handler = new Handler();

            sessionDbHelper = new DatabaseHelper(this);
            database = sessionDbHelper.getWritableDatabase();
            fcmToken = FirebaseInstanceId.getInstance().getToken();


            // Runs whatever the GPS branch did, so when GPS was already on the service gets a
            // second start intent. startService on a running service only delivers another start
            // command rather than a second instance.
            final Intent intent = new Intent(this, LocationService.class);
            intent.setAction("com.truiton.foregroundservice.action.startforeground");
            startService(intent);
            deviceStatus = LocationInfoCollector.collectLocationInfo(this);

            // The value comes from isAutoTimeZoneDisabled despite the variable's name, and it
            // drives the auto time zone alert below.
            boolean locationDisable = deviceStatus.isAutoTimeZoneDisabled();
            // GPS and time-zone alerts are independent, so both dialogs can appear one after the
            // other.
            if (deviceStatus.isLocationDisabled()) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.gps_retry), getResources().getString(R.string.alert));

            }
            if (locationDisable) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.auto_time_zone), getResources().getString(R.string.alert));

            }

            // Airplane mode lives in Settings.System before API 17 and in Settings.Global from API
            // 17 on. A missing value defaults to 0, which reads as off.
            boolean isEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.System.getInt(MainActivity.this.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0 : Settings.Global.getInt(MainActivity.this.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

            // Comparing the text form with "true" gives the same result as testing isEnabled
            // directly.
            if ((String.valueOf(isEnabled)).equals("true")) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.please_turn_off_airplane_mode), getResources().getString(R.string.alert));

                // The screen closes 3000 ms after the airplane-mode alert, giving the user three
                // seconds to read it.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }

                }, 3000);
            }

            // Counts are taken by loading every row; a null cursor or zero rows leaves the counter
            // at 0, and the cursor is closed on both paths.
            Cursor cursor = database.rawQuery("select * from activity", null);
            if (cursor != null && cursor.getCount() > 0) {
                pendingActivityCount = cursor.getCount();
            }
            if (cursor != null) {
                cursor.close();
            }
            Cursor cursor1 = database.rawQuery("select * from tours", null);
            if (cursor1 != null && cursor1.getCount() > 0) {
                pendingTourCount = cursor1.getCount();
            }
            if (cursor1 != null) {
                cursor1.close();
            }


            // Uses a fresh DatabaseHelper just for this query. Any number of unsynced timelogs
            // only raises pendingUploadCount to 1 and turns the icon red.
            List<CheckinRecord> records = new DatabaseHelper(this).getUnsyncedTimelogs();
            if (records.size() > 0) {
                ++pendingUploadCount;
                upload_data.setBackgroundResource(R.drawable.ic_red);
            } else
                upload_data.setBackgroundResource(R.drawable.green);

            // The indicator and both texts are shown if any of the three stores has pending data.
            // Otherwise they become INVISIBLE, which keeps their space in the layout.
            if (pendingActivityCount > 0 || pendingUploadCount > 0 || pendingTourCount > 0) {
                upload_data.setBackgroundResource(R.drawable.ic_red);
                upload_data.setVisibility(View.VISIBLE);
                uploadDataText.setVisibility(View.VISIBLE);
                uploadDataMessage.setVisibility(View.VISIBLE);
                uploadDataMessage.setText(getResources().getString(R.string.offline_data_message));
            } else {
                upload_data.setVisibility(View.INVISIBLE);
                uploadDataText.setVisibility(View.INVISIBLE);
                uploadDataMessage.setVisibility(View.INVISIBLE);
            }


            // A remembered user gets the quick login layout
            if (AppUtils.getSessionManager(this).isRemembered()) {
                if (databaseHelper.userExists(AppUtils.getSessionManager(this).getUserDetails().getUsername())) {
                    login_remember_layout.setVisibility(View.VISIBLE);
                    login_layout.setVisibility(View.GONE);
                    UserRecord userRecord = databaseHelper.getRememberedUser();
                    if (userRecord.getRememberFlag() != null) {
                        // Picasso loads the stored photo URL asynchronously and shows the
                        // placeholder until it arrives or fails.
                        com.squareup.picasso.Picasso.with(MainActivity.this).load(userRecord.getPhotoUrl()).placeholder(R.drawable.ic_forum_user).into(user_pic);
                        usernName_remember.setText(userRecord.getUsername());
                        user_name_remeber.setText(userRecord.getFullName());
                        user_department_remember.setText(userRecord.getDepartment());
                        user_designation_remember.setText(userRecord.getDesignation());
                        // Primes the remember state so loginUser updates the right row when the
                        // quick login is used.
                        rememberedUsername = userRecord.getUsername();
                        rememberFlag = userRecord.getRememberFlag();
                    } else {
                        login_remember_layout.setVisibility(View.GONE);
                        login_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    login_remember_layout.setVisibility(View.GONE);
                    login_layout.setVisibility(View.VISIBLE);
                }
            }
            _usernameTxt.setTextColor(Color.parseColor("#000000"));
            // setFocusableInTouchMode(true) also makes a view focusable again, so the net effect
            // is that both fields can take focus by touch.
            _usernameTxt.setFocusable(false);
            _passwordTxt.setFocusable(false);
            _usernameTxt.setFocusableInTouchMode(true);
            _passwordTxt.setFocusableInTouchMode(true);

        } catch (Exception ex) {
            StringWriter errors = new StringWriter();
            ex.printStackTrace(new PrintWriter(errors));

        }
    }


    //SHA-1 of the text as lowercase hex, empty on failure
    static String sha1Hex(String str) {

        // With SHA-1 the digest is 20 bytes, each printed as two hex digits, giving 40 characters.
        // %02x on a byte adds 256 to negatives, so byte -1 becomes "ff" and byte 10 becomes "0a".
        // A null argument throws before the try's catches apply.
        String sha1 = "";
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            crypt.reset();
            crypt.update(str.getBytes("UTF-8"));
            byte[] byteData = crypt.digest();
            Formatter formatter = new Formatter();
            for (byte b : byteData) {
                formatter.format("%02x", b);
            }
            sha1 = formatter.toString();
            formatter.close();
            return sha1;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sha1;
    }

    //To validate and login with the credentials
    @OnClick(R.id._submitbtn)
    public void SUBMIT(View view) {
        boolean flag = true;

        if (this._usernameTxt.getText().toString().equals("")) {
            flag = false;
            this._usernameTxt.setError(getResources().getString(R.string.pormpt_loginname_login));
        }
        if (this._passwordTxt.getText().length() == 0) {
            flag = false;
            this._passwordTxt.setError(getResources().getString(R.string.prompt_password_login));
        }

        if (flag) {
            // Checked: the typed username becomes the one to remember and the session flag is set.
            // Unchecked: the values are reloaded from the remembered database row, if any, and the
            // session flag is cleared.
            if (remember_me.isChecked()) {
                rememberFlag = "1";
                AppUtils.getSessionManager(this).setRemember(true);
                if (rememberedUsername.equals("") || remember_me.isChecked()) {
                    rememberedUsername = this._usernameTxt.getText().toString();
                }
            } else {
                UserRecord userRecord = databaseHelper.getRememberedUser();

                if (userRecord.getRememberFlag() != null) {
                    com.squareup.picasso.Picasso.with(MainActivity.this).load(userRecord.getPhotoUrl()).placeholder(R.drawable.ic_forum_user).into(user_pic);
                    usernName_remember.setText(userRecord.getUsername());
                    user_name_remeber.setText(userRecord.getFullName());
                    user_department_remember.setText(userRecord.getDepartment());
                    user_designation_remember.setText(userRecord.getDesignation());
                    rememberedUsername = userRecord.getUsername();
                    rememberFlag = userRecord.getRememberFlag();
                }
                AppUtils.getSessionManager(this).setRemember(false);
            }
            // The password is hashed here, so loginUser and the local lookup compare hex digests
            // rather than plain text.
            loginUser(_usernameTxt.getText().toString(), sha1Hex(_passwordTxt.getText().toString()));
        }
    }

    //Logs in against the local users, or remotely when the user is not stored yet
    public final void loginUser(String username, final String pwd) {

        // The database is opened writable because the remember column is updated below.
        SQLiteDatabase readableDB = databaseHelper.getWritableDatabase();

        final ProgressDialog login_progress = new ProgressDialog(this);
        login_progress.setMessage("Loading..");
        login_progress.setCancelable(false);
        login_progress.setIndeterminate(true);
        login_progress.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.progress_dialog_circle));
        login_progress.show();


        final String user = username;

        final String password = pwd;
        // userExists checks only the name, so a stored user with a wrong password gets the local
        // error dialog and is never checked remotely.
        if (!databaseHelper.userExists(user)) {
            try {
                loginRemote(user, password, login_progress);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This dialog is dismissed as soon as the request is queued; loginRemote shows its own
            // dialog, which stays up and is passed to the response handlers.
            login_progress.dismiss();
        } else {

            final List<UserRecord> users = databaseHelper.getUsersByLogin(user, password);
            if (users.size() > 0) {
                for (int i = 0; i < users.size(); i++) {
                    // Clears every remember mark, then marks rememberedUsername's row. For
                    // example, with remembered "a" and typed "b", row "a" stays marked while the
                    // saved profile gets flag "0".
                    if (rememberFlag.equals("1")) {
                        AppUtils.getSessionManager(this).setRemember(true);
                        if (rememberedUsername.equals(_usernameTxt.getText().toString())) {
                            rememberFlag = "1";
                            readableDB.execSQL("update app_users set remember=0");
                            readableDB.execSQL("update app_users set remember=1 where username=?", new Object[]{rememberedUsername});
                        } else {
                            rememberFlag = "0";
                            readableDB.execSQL("update app_users set remember=0");
                            readableDB.execSQL("update app_users set remember=1 where username=?", new Object[]{rememberedUsername});
                        }
                    }

                    // The last row of the login-time cursor supplies columns 2 and 3 as the last
                    // login and logout values. With no rows, both are stored as empty strings.
                    Cursor c = databaseHelper.queryLoginTime(users.get(i).getUsername());
                    if (c.moveToLast()) {
                        c.getString(2);
                        c.getString(3);
                        c.getString(3);

                        SessionPrefs.save(this, "lastlogin", c.getString(2));
                        SessionPrefs.save(this, "lastlogout", c.getString(3));
                    } else {
                        SessionPrefs.save(this, "lastlogin", "");
                        SessionPrefs.save(this, "lastlogout", "");
                    }
                    c.close();


                    // Saves the pwd argument (the hash, or an empty string from loginAs) together
                    // with the resolved remember flag into the session profile.
                    AppUtils.getSessionManager(this).saveUserDetails(new UserProfile(
                            users.get(i).getId(),
                            users.get(i).getFullName(),
                            users.get(i).getEmail(),
                            users.get(i).getMobileNo(),
                            pwd, users.get(i).getUsername(),
                            users.get(i).getDepartment(), users.get(i).getPhotoUrl(), users.get(i).getTrackTime(), users.get(i).getTour(), users.get(i).getAllowEdit(),
                            users.get(i).getLatitude(), users.get(i).getLongitude(), users.get(i).getLocation(), users.get(i).getRo(), users.get(i).getDesignation(), users.get(i).getFullnameOth()
                            , users.get(i).getArea(), users.get(i).getUsertype(), users.get(i).getAllowEyeblink(), users.get(i).getOfficeFrom(), users.get(i).getOfficeUpto(), users.get(i).getOffTime(),
                            users.get(i).getWeeklyOff(), users.get(i).getOfficePic(), users.get(i).getIsProfileComplete(), users.get(i).getJobType(), rememberFlag));

                    // finish only marks this activity to close, so the startActivity call below
                    // still runs from it. The loop runs these steps once per matching row.
                    finish();
                    login_progress.dismiss();

                    // Records the logged-in state in SessionPrefs before the home screen opens,
                    // which receives FROM=LOGIN.
                    SessionPrefs.save(MainActivity.this, "login", "in");
                    startActivity(new Intent(this, HomeActivity.class).putExtra("FROM", "LOGIN"));
                    // Stops the location service started in onCreate once the login succeeds.
                    stopService(new Intent(this, LocationService.class));


                }
            } else {
                login_progress.dismiss();

                alertHelper.showCustomDialog(this, getResources().getString(R.string.wrong_login_check), getResources().getString(R.string.alert));

            }

        }

    }


    //Login with remote
    private void loginRemote(final String username, final String password, final ProgressDialog progressDialog) throws JSONException {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading..");
        loading.setIndeterminate(true);
        loading.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.progress_dialog_circle));
        loading.show();
        // Cancelable is turned off after show; the setting still applies to the visible dialog.
        loading.setCancelable(false);


        ConnectivityManager cm = (ConnectivityManager) MainActivity.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {

            fcmToken = FirebaseInstanceId.getInstance().getToken();
            JSONObject params = new JSONObject();

            params.put("txtUsername", username);
            // The hash comes from the password field's current text; the password argument is
            // passed on only to the error handler.
            params.put("txtPassword", sha1Hex(_passwordTxt.getText().toString()));
            // Prefixing "" turns a null token into the text "null" rather than omitting the key.
            params.put("txtAndroidToken", "" + fcmToken);
            params.put("txtAppVersion", SystemUtils.getAppVersion(MainActivity.this));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.loginUrl, params,
                    new LoginResponseHandler(this, loading, username, progressDialog),
                    new ErrorResponseHandler(this, loading, progressDialog, username, password));
            // Timeout, retry count and backoff come from MyApps, and the request is queued under
            // the tag "login".
            request.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
            MyApps.getInstance().addRequest(request, "login");


            Handler handler = new Handler();
            // The 10000 ms delay is counted from queuing, independent of when the request
            // finishes.
            handler.postDelayed(new SlowNetworkTimeoutRunnable(this, loading), 10000);

        } else {
            loading.dismiss();
            alertHelper.showCustomDialog(this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));

        }

    }

    //Change language
    public final void changeLanguage(String newLang) {

        locale = new Locale(newLang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

        Intent intent = new Intent(this, MainActivity.class);
        // A null extra key is allowed by Intent, so the code is stored under a null name.
        intent.putExtra(null, newLang);
        startActivity(intent);


        SharedPreferences sharedPref = getSharedPreferences("file_lang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("key_lang", newLang);
        editor.apply();

    }



    //Button to select language
    @OnClick(R.id.spin_language)
    public void selectLanguage(View v) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_language);
        dialog.show();
        ImageView close_dialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        TextView headerText = (TextView) dialog.findViewById(R.id.spin_header);
        headerText.setText(getResources().getString(R.string.select_language_type));
        headerText.setTypeface(typeface);
        ListView spinericons = (ListView) dialog.findViewById(R.id.spineer_items);
        String[] positions = getResources().getStringArray(R.array.contact_reason_value);
        // The adapter writes each entry into the spnner_item text view of spinner_dialog_item, in
        // the list's order.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_dialog_item, R.id.spnner_item, languages);
        spinericons.setAdapter(adapter);
        spinericons.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 1:
                        changeLanguage("en");
                        break;
                    case 0:
                        changeLanguage("hi");
                        break;
                }


            }
        });

    }


    //Button click to display password or hide password
    @OnClick(R.id.password_hide)
    public void passwordHide(View v) {

        if (passwordHidden) {
            passwordHidden = false;
            password_hide.setImageResource(R.drawable.eye_open);
            this._passwordTxt.setTransformationMethod(null);
        } else {
            passwordHidden = true;
            password_hide.setImageResource(R.drawable.eye_close);
            this._passwordTxt.setTransformationMethod(new PasswordTransformationMethod());

        }

    }

    //Upload the offline data when a network is available
    @OnClick(R.id.upload_data)
    public void uploaddata(View v) {

        if (pendingUploadCount > 0) {
            ConnectivityManager cm = (ConnectivityManager)

                    getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            if (isConnected) {
                DatabaseHelper dbHelper = new DatabaseHelper(MainActivity.this);
                SQLiteDatabase readableDB = dbHelper.getReadableDatabase();
                List<CheckinRecord> checkinRecords = dbHelper.getUnsyncedTimelogs();
                if (checkinRecords.size() > 0) {
                    for (int i = 0; i < checkinRecords.size(); i++) {

                        // Each record is copied field by field into a new CheckinRecord before
                        // upload, so the listener works on a separate object from the list.
                        CheckinRecord checkinRecord = new CheckinRecord();
                        checkinRecord.setRecordId(checkinRecords.get(i).getRecordId());
                        checkinRecord.setUserId(checkinRecords.get(i).getUserId());
                        checkinRecord.setUsername(checkinRecords.get(i).getUsername());
                        checkinRecord.setMobileTime(checkinRecords.get(i).getMobileTime());
                        checkinRecord.setActivityType(checkinRecords.get(i).getActivityType());
                        checkinRecord.setStatus(checkinRecords.get(i).getStatus());
                        checkinRecord.setMobileDetails(checkinRecords.get(i).getMobileDetails());
                        checkinRecord.setFilePath(checkinRecords.get(i).getFilePath());
                        checkinRecord.setLatitude(checkinRecords.get(i).getLatitude());
                        checkinRecord.setLongitude(checkinRecords.get(i).getLongitude());
                        checkinRecord.setRemark(checkinRecords.get(i).getRemark());
                        checkinRecord.setAddress(checkinRecords.get(i).getAddress());

                        uploadCheckIn(checkinRecord);
                        upload_data.setBackgroundResource(R.drawable.ic_red);



                    }
                    // After queuing, the check-in indicator is hidden and the counter cleared even
                    // though the responses are still pending.
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.record_synced), Toast.LENGTH_LONG).show();

                    pendingUploadCount = 0;
                    upload_data.setBackgroundResource(R.drawable.green);
                    upload_data.setVisibility(View.INVISIBLE);
                    uploadDataText.setVisibility(View.INVISIBLE);
                    uploadDataMessage.setVisibility(View.INVISIBLE);
                } else {
                    upload_data.setBackgroundResource(R.drawable.green);
                }
            } else {
                alertHelper.showCustomDialog(MainActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
            }
        }
        if (pendingActivityCount > 0) {
            ConnectivityManager cm = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            if (isConnected) {
                // Column i of each row is passed as the i-th argument, so the table's column order
                // must match syncActivity's parameter order: id, userId, datetime, note, filePath,
                // username, department, lat, longi, address, block, area, scheme, status.
                Cursor cursor = database.rawQuery("select * from activity", null);
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {


                            syncActivity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),
                                    cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12)
                                    ,cursor.getString(13));

                        } while (cursor.moveToNext());


                    }
                    cursor.close();

                    Toast.makeText(MainActivity.this, getResources().getString(R.string.record_synced), Toast.LENGTH_LONG).show();

                }
                // Set even when the cursor turned out empty; visibility is left as it was.
                upload_data.setBackgroundResource(R.drawable.green);
                pendingActivityCount = 0;
            } else {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
            }
        }

        if (pendingTourCount > 0) {
            ConnectivityManager cm = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            if (isConnected) {
                Cursor cursor1 = database.rawQuery("select * from tours", null);
                if (cursor1 != null && cursor1.getCount() > 0) {
                    if (cursor1.moveToFirst()) {
                        do {
                            final String id = cursor1.getString(0);
                            String userId = cursor1.getString(1);
                            String userName = cursor1.getString(2);
                            String mobileTime = cursor1.getString(3);
                            String block = cursor1.getString(4);
                            String village = cursor1.getString(5);
                            String latitude = cursor1.getString(6);
                            String longitude = cursor1.getString(7);
                            String address = cursor1.getString(8);
                            String details = cursor1.getString(9);
                            String fliPath1 = cursor1.getString(10);
                            String fliPath2 = cursor1.getString(11);
                            String fliPath3 = cursor1.getString(12);
                            String status = cursor1.getString(13);

                            // Reorders columns into syncTour's parameter order; for example,
                            // column 4 (block) becomes the first argument and column 0 (id) the
                            // last.
                            syncTour(block, village, details, mobileTime, userId, latitude, longitude, address, status, userName, fliPath1, fliPath2, fliPath3, id);

                        } while (cursor1.moveToNext());


                        // Runs only when the cursor had a first row, so an empty table keeps
                        // pendingTourCount unchanged.
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.record_synced), Toast.LENGTH_LONG).show();

                        upload_data.setBackgroundResource(R.drawable.green);
                        pendingTourCount = 0;
                    }
                    cursor1.close();

                }
            } else {
                alertHelper.showCustomDialog(MainActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));

            }
        }

        // Plays whether or not anything was pending.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animforbutton);
        upload_data.startAnimation(myAnim);

    }

    /**
     * Builds one multipart upload for an activity row. Note, area and scheme are URL-encoded as
     * UTF-8 text inside the JSON, while the other values go in raw. Any exception while building,
     * such as a null note, dismisses the dialog and skips the upload.
     */
    private void syncActivity(String id, String userId, String datetime, String note, String filePath, String username
            , String department, String lat, String longi, String address, String block, String area, String scheme, String status) {

        final ProgressDialog pd = new ProgressDialog(MainActivity.this);
        pd.setMessage("Synching Data..");
        pd.show();
        pd.setCancelable(false);
        JSONObject params = new JSONObject();

        String imageFIlePath = filePath;
        try {
            params.put("txtUsername", username);
            params.put("txtUserId", userId);
            params.put("txtDepartment", department);
            params.put("txtNote", URLEncoder.encode(note, "utf-8"));
            params.put("txtLatitude", lat);
            params.put("txtLongitude", longi);
            params.put("txtStatus", status);
            params.put("txtBlock", block);
            params.put("txtArea", URLEncoder.encode(area, "utf-8"));
            params.put("txtAddress", address);
            params.put("txtScheme", URLEncoder.encode(scheme, "utf-8"));
            params.put("txtTime", datetime);


            // A null filePath throws here and lands in the catch; a missing file is sent as an
            // empty path with isDelete 0.
            if (!new File(filePath).exists()) {
                imageFIlePath = "";
                syncDeleteFlag = 0;
            } else {
                syncDeleteFlag = 1;
            }
            params.put("isDelete", syncDeleteFlag);
        } catch (Exception e) {
            Log.e("print", "testing" + e);
            e.printStackTrace();
            pd.dismiss();
            return;
        }

        System.out.println("vault sych ...." + params.toString());

        // The success listener gets the row id and the possibly emptied path. The request is
        // tagged "loginpost".
        MultipartRequest ticketUploadRequest = new ActivitySyncUploadRequest(MainActivity.this, ApiUrls.activityUploadUrl,
                new NetworkErrorListener(MainActivity.this, pd),
                new VaultSyncResponseListener(MainActivity.this, pd, id, imageFIlePath), new File(imageFIlePath)
                , params);


        ticketUploadRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
        MyApps.getInstance().addRequest(ticketUploadRequest, "loginpost");


    }

    /**
     * Builds one upload with up to three files for a tour row and checks connectivity itself,
     * doing nothing when offline. Village and details are URL-encoded. A missing file is replaced
     * by an empty path.
     */
    private void syncTour(String block, String village, String details, String mobileTime, String userId, String lat, String longi, String address, String status, String username, final String filePath1, String filePath2, String filePath3, String id) {

        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            final ProgressDialog pd = new ProgressDialog(MainActivity.this);
            pd.setMessage("Synching Data..");
            pd.setIndeterminate(true);
            pd.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.progress_dialog_circle));
            pd.show();
            pd.setCancelable(false);
            JSONObject params = new JSONObject();
            // Missing files are sent as empty paths
            String imageFIlePath1 = filePath1;
            String imageFIlePath2 = filePath2;
            String imageFIlePath3 = filePath3;
            try {
                params.put("txtUserId", userId);
                params.put("txtUsername", username);
                params.put("txtNote", URLEncoder.encode(details, "utf-8"));
                params.put("txtLatitude", lat);
                params.put("txtLongitude", longi);
                params.put("txtAddress", address);
                params.put("txtBlock", block);
                params.put("txtVillage", URLEncoder.encode(village, "utf-8"));
                params.put("txtStatus", status);
                params.put("txtMobileTime", mobileTime);


                // Reset to 1 for each tour, then any single missing file drops it to 0. For
                // example, if file 1 exists and file 2 is missing, path 2 becomes empty and
                // isDelete is 0, while file 1 is still attached.
                tourDeleteFlag = 1;
                if (!new File(filePath1).exists()) {
                    imageFIlePath1 = "";
                    tourDeleteFlag = 0;
                }
                if (!new File(filePath2).exists()) {
                    imageFIlePath2 = "";
                    tourDeleteFlag = 0;
                }
                if (!new File(filePath3).exists()) {
                    imageFIlePath3 = "";
                    tourDeleteFlag = 0;

                }

                params.put("isDelete", tourDeleteFlag);
            } catch (Exception e) {
                e.printStackTrace();
                pd.dismiss();
                return;
            }

            System.out.println("vault sych ...." + params.toString());

            // All three File objects are always passed, including those built from empty paths.
            ThreeFileMultipartRequest vaultUploadRequest2 = new MultiFileUploadRequest(MainActivity.this, ApiUrls.tourUploadUrl,
                    new UploadErrorListener(MainActivity.this, pd),
                    new TourUploadResponseListener(this, id, imageFIlePath1, imageFIlePath2, imageFIlePath3, pd),
                    new File(imageFIlePath1), new File(imageFIlePath2), new File(imageFIlePath3)
                    , params);


            vaultUploadRequest2.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
            MyApps.getInstance().addRequest(vaultUploadRequest2, "loginpost");
        }
    }

    /**
     * Sends one check-in record as a multipart request when online and does nothing otherwise. The
     * record and the final file path go to the success listener.
     */
    private void uploadCheckIn(final CheckinRecord checkinRecord) {
        System.out.println("Service checkin calling");
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("Syncing data....");
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.progress_dialog_circle));

            try {
                JSONObject params = new JSONObject();
                params.put("txtUsername", checkinRecord.getUsername());
                params.put("txtUserId", checkinRecord.getUserId());
                params.put("txtMobileTime", checkinRecord.getMobileTime());
                params.put("txtLatitude", checkinRecord.getLatitude());
                params.put("txtLongitude", checkinRecord.getLongitude());
                params.put("txtStatus", checkinRecord.getStatus());
                params.put("txtMobileDetails", checkinRecord.getMobileDetails());
                params.put("txtActivityType", checkinRecord.getActivityType());
                params.put("txtAddress", checkinRecord.getAddress());
                params.put("txtAppVersion", SystemUtils.getAppVersion(MainActivity.this));

                String imageFIlePath = checkinRecord.getFilePath();
                // Same missing-file rule as the other uploads: the path is emptied and isDelete is
                // 0. A null path throws and is caught, so that record is not sent.
                if (!new File(imageFIlePath).exists()) {
                    imageFIlePath = "";
                    activityDeleteFlag = 0;
                } else {
                    activityDeleteFlag = 1;
                }
                params.put("isDelete", activityDeleteFlag);

                MultipartRequest profileUpdateRequest = new SimpleUploadRequest(this, ApiUrls.checkinUrl,
                        new AppUpdateErrorListener(this, pd),
                        new SyncSuccessListener(this, checkinRecord, imageFIlePath, pd), new File(imageFIlePath)
                        , params);
                profileUpdateRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                // Queued under the tag "check in ", trailing space included.
                MyApps.getInstance().addRequest(profileUpdateRequest, "check in ");


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //On click listener for contact page
    @OnClick(R.id.contactUs_image)
    public void contactusnew(View view) {
        Intent s = new Intent(this, ContactUsActivity.class);
        startActivity(s);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this activity and those below it in the task that share its affinity; the
        // key is then passed to the default handling as well.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            android.support.v4.app.ActivityCompat.finishAffinity(this);

        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // Callbacks are unregistered before disconnecting, so none can reach this activity while
        // it is being destroyed.
        if (googleApiClient != null) {
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 199, a cancelled result closes the screen, while OK and other result
        // codes leave it open.
        if (requestCode == 199) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    break;
                case Activity.RESULT_CANCELED:
                    finish();

                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.login_as_layout)
    public void loginAs(View view) {
        loginUser(usernName_remember.getText().toString(), "");

    }

    @OnClick(R.id.login_user_pwd)
    public void loginUserPWd(View view) {
        login_remember_layout.setVisibility(View.GONE);
        login_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Empty: a successful connection triggers no action of its own.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
