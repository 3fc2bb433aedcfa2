/*
 * Shows a back-camera preview on a SurfaceView, takes a JPEG stamped with time, coordinates and
 * address text, and passes the location details and file path to AddressUpdateActivity. onCreate
 * builds the layout, the location client and service, the storage folders and the surface
 * callback. onResume opens the camera and onPause releases it, so the camera is only held while
 * the activity is in the foreground. initPreview picks sizes once, and startCameraPreview does
 * nothing until that has happened. The Capture button works in two modes, chosen by its label.
 * Airplane mode, fake location, disabled GPS and auto time zone are all checked before a picture
 * is taken.
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.CaptureState;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppDirectories;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.ConnectivityReceiver;
import com.evdarel.utils.LocationInfoCollector;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.io.File;

public class CapturePictureForAddressActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    @Bind(R.id.Capture)
    Button Capture;
    @Bind(R.id.imagepreview)
    RelativeLayout imagepreview;
    @Bind(R.id.preview_image)
    ImageView preview_image;
    @Bind(R.id.preview_datetime)
    TextView preview_datetime;
    @Bind(R.id.preview_location)
    TextView preview_location;
    @Bind(R.id.topdate)
    TextView topdate;
    /**
     * Shows every alert dialog in this activity; it is created in onCreate after the views are
     * bound.
     */
    DialogHelper alertHelper;
    /**
     * Latest location snapshot from LocationInfoCollector, replaced on each capture tap and once
     * in onCreate.
     */
    private CaptureState captureState;
    private LinearLayout timeShowLayout;
    private TextView onlineStatusView;
    private GoogleApiClient apiClient;
    private String photoPath = "", unusedNote = "";
    private String addressValue = "", cityValue = "", stateValue = "", latitudeValue = "", longitudeValue = "";
    private String stateName = "", addressLine = "", dateTimeText = "";
    private String timeText = "";
    private String addressText = "";
    /**
     * These flags are copied from captureState on each capture tap and checked in a fixed order of
     * priority before the shutter is allowed.
     */
    private boolean gpsRetryNeeded = false;
    private boolean gpsDisabled = false;
    private boolean fakeLocationDetected = false;
    private boolean autoTimeZoneDisabled = false;
    private boolean fallbackLocationUsed = false;
    private String defaultAddress = "";
    Bitmap capturedBitmap = null;
    /**
     * Sent as the "file" extra to AddressUpdateActivity; this class only reads it, never assigns
     * it.
     */
    public String filePath;
    SurfaceView previewView = null;
    SurfaceHolder previewHolder = null;
    Camera camera = null;
    /**
     * True once a preview start has been attempted; onPause uses it to decide whether stopPreview
     * is needed before release.
     */
    boolean previewing = false;
    /**
     * Set by the first successful size selection in initPreview; it blocks any later reselection
     * and allows startCameraPreview to start the preview.
     */
    boolean previewSizeSet = false;

    /**
     * Receives the JPEG data that takePicture in CaptureBtn delivers asynchronously.
     */
    private Camera.PictureCallback pictureCallback = new PhotoCaptureCallback(this);
    /**
     * Registered on previewHolder in onCreate, so surface lifecycle events reach this activity.
     */
    private SurfaceHolder.Callback surfaceCallback = new PreviewSurfaceCallback(this);

    // Attaches the surface to the camera and, once, chooses preview/picture sizes and lays out the preview.
    void initPreview(int width, int height) {
        // Both a camera and a live surface are required; a call made before onResume has opened
        // the camera does nothing.
        if (camera != null && previewHolder.getSurface() != null) {
            try {
                // A failure to attach the surface is ignored, and size selection still goes ahead.
                camera.setPreviewDisplay(previewHolder);
            } catch (Throwable t) {
            }
            // Sizes are chosen only on the first call that finds a fitting pair; later surface
            // changes only reattach the display.
            if (!previewSizeSet) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size pictureSize = null;
                Camera.Size previewSize = null;
                // Largest supported sizes not exceeding 1024x1024
                for (Camera.Size candidate : parameters.getSupportedPreviewSizes()) {
                    if (candidate.width <= 1024 && candidate.height <= 1024) {
                        // Keeps the largest area, and on a tie the earlier size. Example: 1280x720
                        // is skipped because its width is over 1024, 800x480 gives 384000, then
                        // 640x480 gives 307200 and does not replace it, so 800x480 is chosen.
                        if (previewSize == null
                                || candidate.width * candidate.height > previewSize.width * previewSize.height) {
                            previewSize = candidate;
                        }
                    }
                }
                for (Camera.Size candidate : parameters.getSupportedPictureSizes()) {
                    if (candidate.width <= 1024 && candidate.height <= 1024) {
                        if (pictureSize == null
                                || candidate.width * candidate.height > pictureSize.width * pictureSize.height) {
                            pictureSize = candidate;
                        }
                    }
                }
                // If either list has no size within 1024x1024, nothing is applied and
                // previewSizeSet stays false, so startCameraPreview never starts the preview.
                if (previewSize != null && pictureSize != null) {
                    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    if (display.getRotation() == Surface.ROTATION_0) {
                        parameters.setPreviewSize(height, width);
                        camera.setDisplayOrientation(90);
                    }
                    if (display.getRotation() == Surface.ROTATION_90) {
                        parameters.setPreviewSize(width, height);
                    }
                    if (display.getRotation() == Surface.ROTATION_180) {
                        parameters.setPreviewSize(height, width);
                    }
                    if (display.getRotation() == Surface.ROTATION_270) {
                        parameters.setPreviewSize(width, height);
                        camera.setDisplayOrientation(180);
                    }
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                    RelativeLayout.LayoutParams layoutParams;
                    // A square preview size gives a square view, width by width; any other size
                    // fills the full width by height. In both cases the view is pinned to the top
                    // of its parent.
                    if (previewSize.width == previewSize.height) {
                        layoutParams = new RelativeLayout.LayoutParams(width, width);
                    } else {
                        layoutParams = new RelativeLayout.LayoutParams(width, height);
                    }
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    previewView.setLayoutParams(layoutParams);
                    // JPEG format makes takePicture pass compressed bytes to pictureCallback.
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    try {
                        // If the camera rejects the parameters, the error is swallowed and
                        // previewSizeSet is still set, so no new selection is tried.
                        camera.setParameters(parameters);
                    } catch (Exception e) {
                    }
                    previewSizeSet = true;
                }
            }
        }
    }

    private void openCamera() {
        // On API 9 and later, the first camera whose index reports back-facing is opened, and the
        // loop stops there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera = Camera.open(i);
                    break;
                }
            }
        }
        // Camera.open() without an index opens the first back-facing camera, or returns null when
        // the device has none.
        if (camera == null) {
            camera = Camera.open();
        }
        try {
            // On a first resume previewSizeSet is still false, so this call does nothing; on later
            // resumes it restarts the preview on the newly opened camera.
            startCameraPreview();
        } catch (Exception e) {
            Log.e("Log", "test" + e);
        }
    }

    final void startCameraPreview() {
        if (previewSizeSet && camera != null) {
            try {
                camera.startPreview();
            } catch (Exception e) {
                Log.e("tag", "hig" + e);
            }
            // The flag is set once the start has been attempted, because onPause uses it to decide
            // whether to call stopPreview.
            previewing = true;
        }
    }


    @OnClick(R.id.Capture)
    public void CaptureBtn(View view) {
        // The label selects the mode. onCreate sets it to office_picture, which means "capture";
        // any other label forwards the collected values.
        if (Capture.getText().toString().equals(getResources().getString(R.string.office_picture))) {
            // A fresh snapshot is taken on each tap so the checks and stamps below reflect the
            // moment of capture.
            captureState = LocationInfoCollector.collectLocationInfo(this);
            stateName = captureState.getAddressLine();
            latitudeValue = captureState.getLatitude();
            longitudeValue = captureState.getLongitude();
            addressValue = captureState.getAddress();
            dateTimeText = captureState.getDateTimeText();
            addressLine = captureState.getAddressLine();
            timeText = captureState.getDateTimeText();
            unusedNote = null;
            addressText = captureState.getAddressText();
            fakeLocationDetected = captureState.isFakeLocation();
            gpsDisabled = captureState.isGpsDisabled();
            gpsRetryNeeded = captureState.isGpsRetryNeeded();
            photoPath = null;
            fallbackLocationUsed = captureState.isFallbackLocationUsed();
            autoTimeZoneDisabled = captureState.isAutoTimeZoneDisabled();
            stateValue = captureState.getState();
            cityValue = captureState.getCity();
            // The client is disconnected before the checks, so onStop's disconnect only runs if
            // this branch was never taken.
            apiClient.disconnect();
            // Only the first matching condition shows a dialog, in this order: fake location, GPS
            // off, GPS retry, auto time zone off. On any of them no picture is taken.
            if (fakeLocationDetected) {
                alertHelper.showErrorDialog(getResources().getString(R.string.fake_location_detected));
            } else if (gpsDisabled) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.gps_alert), getResources().getString(R.string.alert));
            } else if (gpsRetryNeeded) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.gps_retry), getResources().getString(R.string.alert));
            } else if (autoTimeZoneDisabled) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.auto_time_zone), getResources().getString(R.string.alert));
            } else {
                onlineStatusView.setText(addressText);
                topdate.setText(dateTimeText);
                // The coordinate stamp comes from the launching intent's "latitude" and
                // "longitude" extras, not from the snapshot just collected.
                preview_location.setText("Latitude:" + getIntent().getStringExtra("latitude") + " - " + "Longitude:" + getIntent().getStringExtra("longitude"));
                // The date-time stamp ends with the logged-in user's name from the session
                // manager.
                preview_datetime.setText(dateTimeText + " " + AppUtils.getSessionManager(this).getUserDetails().getUsername());
                camera.takePicture(null, null, pictureCallback);
            }
            // Cleared on every path of this branch; after takePicture the camera has stopped its
            // preview.
            previewing = false;
        } else {
            // Forwards the values stored by the last capture tap; fields not yet set by a tap are
            // still their initial empty strings.
            startActivity(new Intent(this, AddressUpdateActivity.class)
                    .putExtra("latitude", latitudeValue)
                    .putExtra("longitude", longitudeValue)
                    .putExtra("address", addressValue)
                    .putExtra("file", filePath)
                    .putExtra("city", cityValue)
                    .putExtra("state", stateValue)
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, otherwise the framework
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_capture_picture_for_address);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.office_picture));
        toolbar.setNavigationIcon(R.drawable.ic_listback);
        // The failure listener passed here is an empty anonymous one, so the activity's own
        // onConnectionFailed is not the one registered.
        apiClient = new
                GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {

                    }
                }).build();
        // connect returns at once and completes in the background; the settings check just below
        // may run before the connection is made.
        apiClient.connect();
        promptGpsIfDisabled();
        // Starts the app's LocationService alongside this screen.
        startService(new Intent(this, LocationService.class));
        ButterKnife.bind(this);
        File mediaStorageDir = new File(AppDirectories.appPath);
        // mkdir creates only the last folder of the path, so it fails if the parent folder does
        // not exist.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        File mediaStorageDir2 = new File(AppDirectories.tempsPath);
        if (!mediaStorageDir2.exists()) {
            mediaStorageDir2.mkdir();
        }
        Capture.setText(getResources().getString(R.string.office_picture));
        alertHelper = new DialogHelper(this);
        onlineStatusView = (TextView) findViewById(R.id.onlinestatusid);
        timeShowLayout = (LinearLayout) findViewById(R.id.time_show);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        onlineStatusView.setTypeface(custom_font);
        preview_datetime.setTypeface(custom_font);
        preview_location.setTypeface(custom_font);
        Capture.setTypeface(custom_font);
        // With airplane mode on, a dialog is shown and the activity finishes with RESULT_CANCELED
        // after 3000 ms.
        if (String.valueOf(ConnectivityReceiver.isAirplaneModeOn(this)).equals("true")) {
            alertHelper.showCustomDialog(this, getResources().getString(R.string.please_turn_off_airplane_mode), getResources().getString(R.string.alert));
            Handler toastHandler = new Handler();
            toastHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }, 3000);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        defaultAddress = "Address Not Available";
        // This snapshot is used only to warn early about a GPS retry or auto time zone being off;
        // both dialogs can appear together.
        captureState = LocationInfoCollector.collectLocationInfo(this);
        boolean autoTimeDisabled = captureState.isAutoTimeZoneDisabled();
        if (captureState.isGpsRetryNeeded()) {
            alertHelper.showCustomDialog(this, getResources().getString(R.string.gps_retry), getResources().getString(R.string.alert));
        }
        if (autoTimeDisabled) {
            alertHelper.showCustomDialog(this, getResources().getString(R.string.auto_time_zone), getResources().getString(R.string.alert));
        }
        // The stamped preview panel stays hidden while the live camera view is shown.
        imagepreview.setVisibility(View.GONE);
        previewView = (SurfaceView) findViewById(R.id.preview);
        previewHolder = previewView.getHolder();
        previewHolder.addCallback(surfaceCallback);
        // Push buffers are required for camera preview surfaces before API 11; later APIs ignore
        // this setting.
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request 42 continues to the GPS check only if all four results are granted;
            // otherwise the activity finishes with RESULT_CANCELED.
            case 42: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {

                    promptGpsIfDisabled();

                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                return;
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Returns true when the GPS provider is off and a settings check has been started, and false
     * when GPS is already on.
     */
    private boolean promptGpsIfDisabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            requestLocationSettings();
            return true;
        }
        return false;
    }

    private void requestLocationSettings() {
        // Without a client the check cannot be made, so the method returns quietly.
        if (apiClient == null) {
            return;
        }

        // This low-power request with zero intervals only describes what to check; no updates are
        // requested with it.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);

        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow makes the settings prompt appear without the "never" option.
        settingsBuilder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsBuilder.build());

        // The outcome is handled by CaptureAddressLocationSettingsCallback, which holds this
        // activity.
        result.setResultCallback(new CaptureAddressLocationSettingsCallback(this)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // For request 199 both OK and cancel finish the activity; any other result code for it
            // does nothing.
            case 199:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        finish();
                        break;
                    case Activity.RESULT_CANCELED:
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same airplane-mode guard runs on every resume, so turning airplane mode on while the
        // activity is in the background also closes it.
        if (String.valueOf(ConnectivityReceiver.isAirplaneModeOn(this)).equals("true")) {
            alertHelper.showCustomDialog(this, getResources().getString(R.string.please_turn_off_airplane_mode), getResources().getString(R.string.alert));
            Handler toastHandler = new Handler();
            toastHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }, 3000);
        }
        // The camera is reopened on every resume because onPause always releases it.
        openCamera();
    }

    @Override
    public void onPause() {
        // All steps share one try block, so an exception such as a null camera skips the rest, but
        // super.onPause still runs.
        try {
            if (apiClient.isConnected()) {
                // Removes this activity as a location listener, but only while the client is
                // connected.
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
            if (String.valueOf(ConnectivityReceiver.isAirplaneModeOn(this)).equals("true")) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.please_turn_off_airplane_mode), getResources().getString(R.string.alert));
                Handler toastHandler = new Handler();
                toastHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                }, 3000);
            }
            if (previewing) {
                camera.stopPreview();
            }
            // The camera is released and the field cleared so that openCamera on the next resume
            // gets a fresh camera.
            camera.release();
            camera = null;
            previewing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The client is disconnected here only if it is still connected; a capture tap may already
        // have disconnected it.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }
}
