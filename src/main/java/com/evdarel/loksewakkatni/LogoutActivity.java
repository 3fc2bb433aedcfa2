/*
 * Shows a confirm-logout screen that logs out, links to check-out and can show an interstitial ad.
 * onCreate first compares the day of the stored "lastlogin" with today; a login from an earlier
 * day clears the session, opens MainActivity and stops there. Otherwise it binds the views, fills
 * the header and user details and, when a network is up, posts an ad request handled by
 * LogoutResponseListener. parseAdResponse writes the ad address into adUrl, which YES reads later,
 * so a YES tap before any address is stored logs out without an ad. checkoutUser hands off to
 * MapTrackingForActivity with "FROM" = "LOGOUT".
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.CaptureState;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.LocationInfoCollector;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutActivity extends AppCompatActivity implements ConnectionCallbacks,
        OnConnectionFailedListener {
	/**
	 * Holds the view with id button2, whose click runs YES through the binder.
	 */
	@Bind(R.id.button2)
	Button buttonNo;
	/**
	 * Holds button1, whose click runs NO.
	 */
	@Bind(R.id.button1)
	Button buttonYes;

	/**
	 * Logs out at once when there is no active network or no ad came (adUrl empty). Otherwise it
	 * shows a full-screen ad and logs out when the ad is closed or times out. All three paths run
	 * the same finish, the "login" = "out" write and the same follow-up call, so keep them in step.
	 */
	@OnClick(R.id.button2)
    public void YES(View v) {
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        // adUrl is "" until parseAdResponse stores an address. Having no network, or tapping
        // before the ad reply arrives, both lead to the direct logout.
        if (!(isConnected) || adUrl.equals("")) {
            finish();
            SessionPrefs.setValue(this, "login", "out");
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity, so no earlier screen is left to return to.
            android.support.v4.app.ActivityCompat.finishAffinity(this);
        } else {
            final Dialog dialog = new Dialog(LogoutActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_advertisement);
            dialog.show();
            // Not cancelable, so the back key cannot dismiss the ad. Only the close image or the
            // timer ends it, and both log out.
            dialog.setCancelable(false);
            ImageView close = (ImageView) dialog.findViewById(R.id.close_advertisement);
            ImageView image = (ImageView) dialog.findViewById(R.id.image_advertisement);
            // Picasso loads the image in the background, so the dialog can show empty until the
            // picture arrives.
            com.squareup.picasso.Picasso.with(this).load(adUrl).into(image);
            // One handler serves both exits, so the close listener can drop the pending timer.
            final Handler handler = new Handler();
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // removeCallbacksAndMessages(null) clears everything posted on this handler,
                    // which stops the five-second runnable from logging out a second time.
                    handler.removeCallbacksAndMessages(null);
                    dialog.dismiss();
                    finish();
                    SessionPrefs.setValue(LogoutActivity.this, "login", "out");
                    android.support.v4.app.ActivityCompat.finishAffinity(LogoutActivity.this);

                }
            });
            // Closes the advertisement after five seconds
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Skips the logout if the dialog has already been dismissed by another path.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        finish();
                        SessionPrefs.setValue(LogoutActivity.this, "login", "out");
                        android.support.v4.app.ActivityCompat.finishAffinity(LogoutActivity.this);

                    }

                }
            }, 5000);
        }
    }

    Date currentDate;
    SimpleDateFormat timeFormat;
    @Bind(R.id.checkout_no)
    Button checkout_no;


    /**
     * Leaves this screen and opens HomeActivity with "loadactivity" = "home".
     */
    @OnClick(R.id.button1)
    public void NO(View v) {
        finish();
        startActivity(new Intent(LogoutActivity.this,
                HomeActivity.class).putExtra("loadactivity", "home"));
    }


    /**
     * Any "FROM" value other than "LOGIN" makes MapTrackingForActivity title itself for check-out.
     * This screen stays open beneath it.
     */
    @OnClick(R.id.checkout_btn)
    public void checkoutUser(View v) {

        Intent intent = new Intent(LogoutActivity.this,
                MapTrackingForActivity.class).putExtra("FROM", "LOGOUT");
        startActivity(intent);


    }

    DialogHelper alertHelper;
    String adType = "";
    private CaptureState prefs;
    private Typeface typeface;
    private GoogleApiClient googleApiClient;

    /**
     * Only closes this screen, returning to whatever is under it in the back stack.
     */
    @OnClick(R.id.checkout_no)
    public void backTOMain(View v) {
        finish();
    }

    @Bind(R.id.checkout_yes)
    CheckBox checkout_yes;

    @Bind(R.id.layout_checkout_btn)
    LinearLayout layout_checkout_btn;
    @Bind(R.id.layout_logout_btn)
    LinearLayout layout_logout_btn;
    @Bind(R.id.checkout_message_3)
    TextView checkout_message_3;
    @Bind(R.id.checkout_btn)
    Button checkout_btn;
    @Bind(R.id.checkout_message_4)
    TextView checkout_message_4;
    @Bind(R.id.checkout_message_6)
    TextView checkout_message_6;
    /**
     * Written only by parseAdResponse and read by YES; "" means there is no ad to show.
     */
    private String adUrl = "";
    @Bind(R.id.username_dashboard)
    TextView username_dashboard;
    @Bind(R.id.department_designation)
    TextView department_designation;
    @Bind(R.id.heading)
    TextView heading;
    @Bind(R.id.heading_pic)
    ImageView heading_pic;
    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;
    @Bind(R.id.calendar_date)
    TextView calendar_date;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.logout);
        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        database = dbHelper.getReadableDatabase();
        try {
            String formattedCurDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            // If "lastlogin" is empty or does not match the pattern below, parse throws
            // ParseException. The catch logs it, and setup goes on as if the login were from
            // today.
            String lastLoginDate = SessionPrefs.getValue(this, "lastlogin");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
            Date d = format.parse(lastLoginDate);
            // Reformats the parsed login as yyyy-MM-dd, so only the day is compared with
            // formattedCurDate and the time of day plays no part.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String parsedLoginDate = formatter.format(d);

            // A login from another day is cleared and the login screen is opened again
            if (!parsedLoginDate.equals(formattedCurDate)) {
                // Clears the stored login time and the three session values, so the next start
                // treats the user as logged out.
                dbHelper.clearLoginTime();
                SessionPrefs.setValue(this, "login", "out");
                SessionPrefs.setValue(this, "lastlogin", "");
                SessionPrefs.setValue(this, "lastlogout", "");
                // finish() does not end onCreate, so it returns here and skips the rest of the
                // setup below on this closing instance.
                finish();

                Intent homeIntent = new Intent(LogoutActivity.this,
                        MainActivity.class);
                startActivity(homeIntent);
                return;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }


        typeface = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Light.ttf");
        // Binding comes after setContentView and before any bound field is used. The stale-login
        // path returns before this point, so its fields stay null.
        ButterKnife.bind(this);
        currentDate = new Date();
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        timeFormat.format(currentDate);

        calendar_date_layout.setVisibility(View.INVISIBLE);
        Calendar cc = Calendar.getInstance();
        // The current time is shown as a two-digit day, a short English month, a four-digit year,
        // and a 12-hour time with an AM/PM marker.
        SimpleDateFormat simple = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
        Date result = new Date(cc.getTimeInMillis());
        String datetime = simple.format(result);
        calendar_date.setText(datetime);

        heading.setText(getResources().getString(R.string.lagout_heading));
        heading_pic.setImageResource(R.drawable.ic_logout_header);
        // A non-empty username shows "username (employeeId)" and "department (designation)".
        // Otherwise only the employee id is shown, and department_designation keeps its layout
        // text.
        if (AppUtils.getSessionManager(this).getUserDetails().getUsername() != null && ! AppUtils.getSessionManager(this).getUserDetails().getUsername().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getUsername() + " ("
                    + AppUtils.getSessionManager(this).getUserDetails().getEmployeeId() + ")");
            department_designation.setText(AppUtils.getSessionManager(this).getUserDetails().getDepartment() + " ("
                    + AppUtils.getSessionManager(this).getUserDetails().getDesignation() + ")");
        } else {
            username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getEmployeeId());
        }
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        // The ad request body is {"txtAdType":"interstitial"}; a failed put is only logged.
        JSONObject obj = new JSONObject();
        try {
            obj.put("txtAdType", "interstitial");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline, no request is made and adUrl stays "", so YES logs out directly.
        if (isConnected) {
            try {
                final String tag = "tag";
                JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST,
                        ApiUrls.AD_URL,
                        obj,
                        new LogoutResponseListener(this),
                        new LogoutErrorListener(this)
                );
                // Timeout, retry count and backoff all come from MyApps, and the request is queued
                // under the tag "tag".
                postRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis,
                        MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(postRequest, tag);

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                    }

                }, 10 * 1000);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        alertHelper = new DialogHelper(this);
        prefs = LocationInfoCollector.collectLocationInfo(this);
        boolean istracking = prefs.isTracking();
        boolean ischekedOut = prefs.isCheckedOut();
        // If the stored state says checked out or tracking, the gps_retry alert is shown over this
        // screen.
        if (ischekedOut || istracking
                ) {
            alertHelper.showCustomDialog(this,
                    getResources().getString(
                            R.string.gps_retry),
                    getResources().getString(R.string.alert));
        }
        // The checkbox is shown only when a real "lastlogin" exists ("" and "null" don't count)
        // and no "lastlogout" is stored. Without a "lastlogin", its visibility is left as the
        // layout sets it.
        if (!SessionPrefs.getValue(this, "lastlogin").equals("") &&
                SessionPrefs.getValue(this, "lastlogin") != null && !SessionPrefs.getValue(this, "lastlogin").equals
                ("null")) {
            if (SessionPrefs.getValue(this, "lastlogout").equals("") ||
                    SessionPrefs.getValue(this, "lastlogout") == null || SessionPrefs.getValue(this, "lastlogout").equals("null")) {
                checkout_yes.setVisibility(View.VISIBLE);
            } else
                checkout_yes.setVisibility(View.INVISIBLE);

        }

        // Starts LocationService with the foreground action on each creation that gets past the
        // stale-login check.
        Intent service = new Intent(this, LocationService.class);
        service.setAction("com.truiton.foregroundservice.action.startforeground");
        startService(service);
        checkout_yes.setOnCheckedChangeListener(new CheckoutYesCheckedListener(this));

    }

    /**
     * Sets adUrl only when "flag" equals "y" in either case; for example,
     * {"flag":"Y","records":{"url":u}} makes adUrl u. Any other flag leaves adUrl as it was. A
     * missing key throws JSONException, which is logged and also leaves adUrl unchanged.
     */
    public final void parseAdResponse(JSONObject obj) {
        try {
            String status = obj.getString("flag");
            if (status.equalsIgnoreCase("y")) {
                JSONObject recordsObj = obj.getJSONObject("records");
                adUrl = recordsObj.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Back opens HomeActivity with the same extra as NO, then passes the key on so the default
     * back handling still runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                startActivity(new Intent(LogoutActivity.this,
                        HomeActivity.class).putExtra("loadactivity", "home"));
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Request code 42 expects four grants, and any denial cancels and closes the screen. With all
     * four granted and GPS off, it builds a Google API client, connects it and runs a location
     * settings check. The check asks for a low-power request every 10 s, at most every 5 s, with
     * setAlwaysShow(true). Its result callback and the failure listener do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 42:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED)) {
                    this.setResult(RESULT_CANCELED);
                    finish();
                } else if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Because of the null check, a second grant while GPS is still off does not
                    // build the client or run the check again.
                    if (googleApiClient == null) {
                        googleApiClient = new GoogleApiClient.Builder(this)
                                .addApi(LocationServices.API)
                                .addConnectionCallbacks(this)
                                .addOnConnectionFailedListener(
                                        new OnConnectionFailedListener() {

                                            @Override
                                            public void onConnectionFailed(
                                                    ConnectionResult result) {
                                            }
                                        }).build();
                        googleApiClient.connect();

                        LocationRequest locationRequest = LocationRequest
                                .create();
                        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
                        locationRequest.setInterval(10 * 1000);
                        locationRequest.setFastestInterval(5 * 1000);
                        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                                .addLocationRequest(locationRequest);

                        builder.setAlwaysShow(true);

                        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                                .checkLocationSettings(googleApiClient, builder.build());
                        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

                            @Override
                            public void onResult(LocationSettingsResult result) {
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }

    }

    private String pendingText = "";


    /**
     * These three callbacks are required by the implemented interfaces and ignore their events.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Disconnects the client only if the permission path built it, then closes the database helper
     * opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }


}
