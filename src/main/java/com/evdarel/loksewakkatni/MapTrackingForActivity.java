/*
 * Shows a map screen for checking in or out: it reads the stored location, counts down while the
 * location service runs, and goes to HomeActivity when the user backs out. onCreate picks the
 * title from the "FROM" extra. Unless airplane mode is on, it then loads the stored location into
 * current_location, starts a 31-second countdown, asks for GPS if it is off and starts
 * LocationService. The map and the locate and confirm buttons are set up in either case, and the
 * listener classes they are given do their work. Back and every toolbar item share one exit:
 * cancel the timer, run its finish step and open home.
 */
package com.evdarel.loksewakkatni;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.CaptureState;
import com.evdarel.services.LocationService;
import com.evdarel.utils.LocationInfoCollector;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;

public class MapTrackingForActivity extends AppCompatActivity implements
        ConnectionCallbacks, OnConnectionFailedListener {

    public int counterStep;
    public int counterStart;
    GoogleMap map;
    @Bind(R.id.counterValue)
    TextView counterValue;
    @Bind(R.id.hourglass)
    ImageView hourglass;
    CountDownTimer countDownTimer;
    private Typeface typeface;
    private GoogleApiClient googleApiClient;
    private String locality = "", region = "", country = "";
    private DialogHelper alertHelper;
    String latitude = "", longitude = "", address = "";
    private boolean checkedIn = false;
    private boolean checkedOut = false;
    private boolean pendingSync = false;
    private boolean locked = false;
    private boolean tracking = false;
    private CaptureState prefs = null;
    String locationText = "";
    @Bind(R.id.current_location)
    TextView current_location;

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
     * Returns true when GPS is off and a settings check was started, and false when GPS is already
     * on.
     */
    private boolean
    ensureGpsEnabled() {
        if (!((LocationManager) MapTrackingForActivity.this.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestLocationSettings();
            return true;
        } else
            return false;
    }

    /**
     * Copies the location and state flags from the stored CaptureState into fields. When the
     * address is empty, current_location shows "latitude , longitude" instead.
     */
    final void loadLocation() {

        prefs = LocationInfoCollector.collectLocationInfo(this);
        latitude = prefs.getLatitude();
        longitude = prefs.getLongitude();
        locality = prefs.getLocality();
        address = prefs.getAddress();
        region = prefs.getRegion();
        country = prefs.getCountry();
        pendingSync = prefs.isPendingSync();
        checkedIn = prefs.isCheckedIn();
        checkedOut = prefs.isCheckedOut();
        locked = prefs.isLocked();
        tracking = prefs.isTracking();
        if (address.equalsIgnoreCase("")) {
            current_location.setText(latitude + " , " + longitude);
        } else
            current_location.setText(address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_map_second);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_listback);

        alertHelper = new DialogHelper(this);

        // Exactly "LOGIN" gives the check-in title; any other value, such as "LOGOUT" from
        // LogoutActivity, gives check-out.
        if (getIntent().getStringExtra("FROM").equals("LOGIN")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.check_in));
        } else
            getSupportActionBar().setTitle(getResources().getString(R.string.check_out));

        // The airplane mode flag moved from Settings.System to Settings.Global in API 17
        boolean airplaneModeOn;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            airplaneModeOn = Settings.System.getInt(getContentResolver(), "airplane_mode_on", 0) != 0;
        } else {
            airplaneModeOn = Settings.Global.getInt(getContentResolver(), "airplane_mode_on", 0) != 0;
        }
        if (airplaneModeOn) {
            alertHelper.showCustomDialog(this,
                    getResources().getString(
                            R.string.please_turn_off_airplane_mode),
                    getResources().getString(R.string.alert));

        } else {
            // latitude starts as "", so a new instance always loads the stored location here.
            if (latitude.equalsIgnoreCase(""))
                loadLocation();
            // Runs for 31000 ms with a tick every 1000 ms and passes counterValue to the timer for
            // display. The timer object is kept so that both exits can stop it.
            countDownTimer = new LocationCountdownTimer(this, 31000L, 1000L, counterValue).start();
            ensureGpsEnabled();
            Intent service = new Intent(this, LocationService.class);
            service.setAction("com.truiton.foregroundservice.action.startforeground");
            startService(service);
        }


        // Map setup also runs in airplane mode, where no timer is created; countDownTimer then
        // stays null, and both exits check for that.
        final MapView mapView = (MapView) findViewById(R.id.mapView);
        // Prepares the maps classes before the map view is used.
        MapsInitializer.initialize(this);
        final Button confirm = (Button) findViewById(R.id.cancel);
        Button locate = (Button) findViewById(R.id.fix_location);
        TextView heading = (TextView) findViewById(R.id.heading);
        typeface = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Light.ttf");
        confirm.setTypeface(typeface);
        locate.setTypeface(typeface);
        heading.setTypeface(typeface);

        locate.setOnClickListener(new LocateMeClickListener(this));
        confirm.setOnClickListener(new ConfirmLocationClickListener(this));

        // A MapView needs its host's lifecycle calls, so onCreate and onResume are forwarded by
        // hand here with no saved state. getMapAsync then hands the map to MapReadyHandler
        // together with the confirm button.
        mapView.onCreate(null);
        mapView.onResume();

        mapView.getMapAsync(new MapReadyHandler(this,confirm));
    }

    /**
     * cancel alone does not call onFinish, so onFinish is called directly to run the timer's end
     * step before going home. The key is then passed on for the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
                startActivity(new Intent(MapTrackingForActivity.this,
                        HomeActivity.class));
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code 42 needs all four grants before GPS is checked; any denial cancels and closes
     * the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 42:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    ensureGpsEnabled();

                } else {
                    this.setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds and connects the Google API client only once, and later calls do nothing while it
     * exists. The settings check asks for low-power updates every 10 s, at most every 5 s, and its
     * result goes to MapTrackingLocationSettingsResultCallback.
     */
    private void requestLocationSettings() {

        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(
                            new ConnectionFailureListener(this)).build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest
                    .setPriority(LocationRequest.PRIORITY_LOW_POWER);
            locationRequest.setInterval(10 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                    .checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new MapTrackingLocationSettingsResultCallback(this));
        }
    }

    /**
     * Disconnects the client only if a settings check created it.
     */
    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Every item, the up arrow included, takes the same exit as back: stop the timer, run its
     * finish step and open HomeActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
                Intent intent = new Intent(MapTrackingForActivity.this,
                        HomeActivity.class);
                startActivity(intent);
                return super.onOptionsItemSelected(item);
        }
    }
}
