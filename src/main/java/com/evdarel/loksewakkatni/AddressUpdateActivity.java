/*
 * Screen for updating the employee's work address. onCreate binds the views, requests the profile
 * when online, builds a GoogleApiClient for location services and asks for location to be turned
 * on when GPS is off, starts LocationService, and fills fields from the CaptureState returned by
 * LocationInfoCollector. The update button sends the typed location, the stored latitude and
 * longitude, and a picture path taken from the launching intent as a multipart request. The
 * picture itself comes from CapturePictureForAddressActivity, which is given the same coordinates.
 * Replies, errors and ten-second slow-network checks go to separate listener classes that share
 * the wait dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.CaptureState;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.ConnectivityReceiver;
import com.evdarel.utils.LocationInfoCollector;
import com.evdarel.utils.MultipartRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The activity itself serves as the Google API connection callbacks and as the location listener.
 * A separate AddressUpdateConnectionFailedListener is also registered for connection failures.
 */
@SuppressWarnings({ "unchecked", "rawtypes", "deprecation" })
public class AddressUpdateActivity extends android.support.v7.app.AppCompatActivity implements
GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
LocationListener {

    // Every @Bind field is filled by AddressUpdateActivity$$ViewBinder during ButterKnife.bind in
    // onCreate and set to null again on unbind.
    @Bind(R.id.address_picture)
    ImageView address_picture;
    @Bind(R.id.user_google_fetch_location)
    TextView user_google_fetch_location;
    @Bind(R.id.user_entered_location)
    EditText user_entered_location;
    @Bind(R.id.address_update)
    Button address_update;
    @Bind(R.id.calendar_date)
    TextView calendar_date;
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
    @Bind(R.id.current_location)
    TextView current_location;

    // Snapshot from LocationInfoCollector taken in onCreate; the string and boolean fields below
    // are copied out of it.
    private CaptureState preferences;

    private String employeeName = "";
    private String employeeId = "";
    private String designation = "";
    private String department = "";
    private String manager = "";
    private String officeAddress = "";
    // Held as strings and sent as txtLat and txtLong, and also passed to the capture screen. They
    // stay empty until onCreate copies them from the snapshot.
    private String latitude = "";
    private String longitude = "";
    private String googleLocation = "";
    private String currentLocation = "";
    private String filePath = "";
    // Package-visible so the listener and runnable classes can reach it. It is created in onCreate
    // only after the profile request has been queued.
    DialogHelper alertHelper;
    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;
    private boolean airplaneModeEnabled = false;
    private boolean timeZoneEnabled = false;
    private boolean autoTimeEnabled = false;
    // Built and connected in onCreate, disconnected in onDestroy.
    private GoogleApiClient apiClient;
    String addressType = "";
    String remarks = "";

    @OnClick(R.id.capture_pic_address)
    public void addresPicCapture(final View v) {
        // Passes the coordinates read in onCreate to the capture screen as string extras.
        startActivity(new Intent(AddressUpdateActivity.this,
                CapturePictureForAddressActivity.class)
                .putExtra("latitude", latitude)
                .putExtra("longitude", longitude));
    }

    @Override
    protected void onActivityResult(final int requestCode,
            final int resultCode, final Intent data) {

        // Only request code 199 is handled here. Both RESULT_OK and RESULT_CANCELED close this
        // screen; other result codes, and other request codes, leave it open.
        switch (requestCode) {
        case 199:
            switch (resultCode) {
            case Activity.RESULT_OK:
                finish();
                break;
            case Activity.RESULT_CANCELED:
                finish();
                break;
            default:
                break;
            }
            break;
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then HomeActivity is started with
        // loadactivity=home, so the home screen opens as this activity finishes.
        super.onBackPressed();
        final Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("loadactivity", "home");
        startActivity(intent);
    }

    @Override
    public void onConnected(final Bundle bundle) {

        apiClient.connect();

    }

    @Override
    public void onConnectionFailed(final ConnectionResult result) {

        apiClient.connect();

    }

    @Override
    public void onConnectionSuspended(final int cause) {

        apiClient.disconnect();

    }

    @SuppressWarnings("rawtypes")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_update2);

        ButterKnife.bind(this);

        final Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must run first, otherwise getSupportActionBar on the next line
        // returns null.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Work Address Update");

        // Unlike onBackPressed, the toolbar's up arrow starts HomeActivity without the
        // loadactivity extra and does not finish this activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(AddressUpdateActivity.this,
                        HomeActivity.class);

                startActivity(intent);
            }
        });

        try {
            final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

            final NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // The profile is requested only when a network is connected. Otherwise nothing is sent
            // and no alert is shown here.
            if (netInfo != null && netInfo.isConnected()) {

                final JSONObject jsonObject = new JSONObject();

                jsonObject.put("txtUsername", AppUtils.getSessionManager(this).getUserDetails()
                        .getUsername());

                // Non-cancellable wait dialog, passed to the response, error and timeout handlers
                // constructed below.
                final Dialog mDialog = AppUtils.waitDialog(this, "",
                        "Please wait...");
                mDialog.show();
                mDialog.setCancelable(false);

                final JsonObjectRequest jsonRequest = new JsonObjectRequest(
                        Request.Method.POST, ApiUrls.profileUrl,
                        jsonObject, new ProfileResponseListener(this, mDialog),
                        new AddressUpdateErrorListener(this, mDialog));
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApps.timeoutMillis, MyApps.counter,
                        MyApps.scaleFactor));
                // Queued under the tag "profile". A timeout handler is posted ten seconds later
                // with the same dialog.
                MyApps.getInstance().addRequest(jsonRequest, "profile");
                new Handler().postDelayed(new AddressUpdateTimeoutTask(this,
                        mDialog), 10000);
            }

        } catch (final Exception e) {
            // Any failure in this block, including a JSON put, is printed and written through
            // MyApps.writeErrorLog. The rest of onCreate still runs.
            e.printStackTrace();
            final StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            final String he = errors.toString();
            MyApps.writeErrorLog(he);
        }
        // Volley callbacks are delivered on the main thread after onCreate returns, so this helper
        // exists by the time the listeners run.
        alertHelper = new DialogHelper(this);

        apiClient = new GoogleApiClient.Builder(this)
        .addApi(LocationServices.API).addConnectionCallbacks(this)
        .addOnConnectionFailedListener(new AddressUpdateConnectionFailedListener(this))
        .build();
        apiClient.connect();
        final LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // When GPS is off, a low-power request with zero intervals is used only to build a
        // settings check. setAlwaysShow(true) asks for the prompt to be shown, and
        // AddressLocationSettingsCallback receives the result.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (apiClient != null) {
                final LocationRequest locationRequest = LocationRequest
                        .create();
                locationRequest
                .setPriority(LocationRequest.PRIORITY_LOW_POWER);
                locationRequest.setInterval(0);
                locationRequest.setFastestInterval(0);
                final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
                builder.setAlwaysShow(true);

                final PendingResult result = LocationServices.SettingsApi
                        .checkLocationSettings(apiClient, builder.build());
                result.setResultCallback(new AddressLocationSettingsCallback(this));
            }
        }

        // An empty string or the literal text "null" leaves current_location at its layout text.
        // Any other value is shown with a leading space.
        if (AppUtils.getSessionManager(this).getUserDetails().getLocation()
                .equalsIgnoreCase("")
                || AppUtils.getSessionManager(this).getUserDetails().getLocation()
                .equalsIgnoreCase(null)
                || AppUtils.getSessionManager(this).getUserDetails().getLocation()
                .equals("null")) {
        } else {
            current_location.setText(" " + AppUtils.getSessionManager(this).getUserDetails()
                    .getLocation());
        }

        calendar_date_layout.setVisibility(View.GONE);
        // Shows the current time as two-digit day, short month name, four-digit year and 12-hour
        // time with an AM/PM marker, always in English regardless of the device locale.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa",
                Locale.ENGLISH).format(Calendar.getInstance()
                        .getTimeInMillis()));

        heading.setText(getResources().getString(R.string.office_head));
        heading_pic.setImageResource(R.drawable.ic_office);

        // LocationService is started each time onCreate runs.
        startService(new Intent(this, LocationService.class));

        // collectLocationInfo is called twice: autoTimeOff is read from this first snapshot, and
        // every other field from the second one below.
        preferences = LocationInfoCollector
                .collectLocationInfo(AddressUpdateActivity.this);

        final boolean autoTimeOff = preferences.isAutoTimeOff();

        preferences = LocationInfoCollector
                .collectLocationInfo(AddressUpdateActivity.this);

        employeeName = preferences.getEmployeeName();
        latitude = preferences.getLatitude();
        longitude = preferences.getLongitude();
        googleLocation = preferences.getGoogleLocation();
        designation = preferences.getDesignation();
        employeeId = preferences.getEmployeeName();
        department = preferences.getDesignation();
        this.manager = null;
        officeAddress = preferences.getOfficeAddress();
        airplaneModeEnabled = preferences.isAirplaneModeOn();
        gpsEnabled = preferences.isGpsEnabled();
        final boolean gpsretry = preferences.needsGpsRetry();
        timeZoneEnabled = preferences.isTimeZoneEnabled();
        autoTimeEnabled = preferences.isAutoTimeOff();
        currentLocation = preferences.getCurrentLocation();
        filePath = preferences.getFilePath();

        // The GPS-retry and auto-time alerts are shown independently, so both can appear one after
        // the other.
        if(gpsretry){
            alertHelper.showCustomDialog(this, getResources().getString(
                    R.string.gps_retry), getResources().getString(
                            R.string.alert));
        }

        if(autoTimeOff){
            alertHelper.showCustomDialog(this, getResources().getString(
                    R.string.auto_time_zone), getResources().getString(
                            R.string.alert));
        }

        // Concatenating with "" displays the text "null" if getGoogleLocation returned null.
        user_google_fetch_location.setText(""+googleLocation);

    }

    // Left empty; the coordinates come from LocationInfoCollector, not from location updates.
    @Override
    public void onLocationChanged(final Location location) {

    }

    @Override
    protected void onDestroy() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume. When airplane mode is on, the alert is shown and FinishRunnable
        // is posted to run three seconds later.
        if ((String.valueOf(ConnectivityReceiver.isAirplaneModeOn(this)))
                .equals("true")) {

            alertHelper
            .showCustomDialog(this,
                    getResources().getString(
                            R.string.please_turn_off_airplane_mode),
                            getResources().getString(R.string.alert));
            final Handler mHandler = new Handler();
            mHandler.postDelayed(new FinishRunnable(this), 3000);
        }
    }

    @OnClick(R.id.address_update)
    public void updateAddress(final View v) {

        // Only the typed location is required. A blank field gets an error and nothing is sent.
        if (user_entered_location.getText().toString().equals("")) {
            user_entered_location.setError("Please fill location");
        } else {
            String file = "";
            @SuppressWarnings("rawtypes")
            final Dialog mDialog = AppUtils.waitDialog(this, "", "Please wait...");
            mDialog.show();
            mDialog.setCancelable(false);

            // The picture path comes from the "file" extra of the launching intent; without it, an
            // empty path is passed to File.
            if (getIntent().hasExtra("file")) {
                file = getIntent().getStringExtra("file");
            }

            final JSONObject params = new JSONObject();
            try {

                params.put("txtUsername", AppUtils.getSessionManager(this).getUserDetails()
                        .getUsername());
                // The "" + prefix turns a null coordinate into the text "null" instead of leaving
                // the key out.
                params.put("txtLat", "" + latitude);
                params.put("txtLong", "" + longitude);
                params.put("txtLocation", user_entered_location.getText()
                        .toString());

                // Takes the error listener before the response listener. The same dialog goes to
                // both listeners and to the request itself.
                final MultipartRequest multipartRequest = new AddressUpdateUploadRequest(AddressUpdateActivity.this,
                        ApiUrls.addressUpdateUrl, new AddressUpdateUploadErrorListener(this, mDialog),
                        new AddressUpdateResponseListener(this, mDialog), new File(file), params, mDialog);
                multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                        MyApps.timeoutMillis, MyApps.counter,
                        MyApps.scaleFactor));
                // Queued under the tag "addresschange". SlowNetworkNotifier is posted ten seconds
                // later with the same dialog.
                MyApps.getInstance().addRequest(multipartRequest,
                        "addresschange");

                new Handler().postDelayed(new SlowNetworkNotifier(this, mDialog),
                        10000);
            } catch (final Exception e) {
                // When building or queueing the request fails, the dialog is dismissed here and
                // the stack trace is logged through MyApps.writeErrorLog.
                mDialog.dismiss();
                e.printStackTrace();
                final StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                final String he = errors.toString();
                MyApps.writeErrorLog(he);
            }
        }
    }

}
