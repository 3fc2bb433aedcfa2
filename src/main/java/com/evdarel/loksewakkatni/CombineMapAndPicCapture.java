/*
 * Runs a check-in or check-out screen. A front camera preview sits beside a map, a preview frame
 * goes through face detection, and the result is drawn together with the map snapshot, user, time
 * and coordinates. The Capture button writes an IN or OUT CheckinRecord locally and, when online,
 * uploads unsynced records as multipart requests. The intent extra FROM selects check-in (LOGIN)
 * or check-out throughout. onCreate collects device and location state that CaptureBtn checks
 * later. onResume opens the camera, initPreview configures it, startCameraPreview starts frames,
 * and onPause releases it.
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.CaptureState;
import com.evdarel.model.CheckinRecord;
import com.evdarel.services.LocationService;

import com.evdarel.utils.AppDirectories;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.LocationInfoCollector;
import com.evdarel.utils.MultipartRequest;
import com.evdarel.utils.SystemUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives Google API client connection callbacks and map snapshot callbacks itself.
 * onSnapshotReady only logs; the snapshot taken when Capture is pressed goes to a
 * MapCaptureSnapshotCallback instead.
 */
public class CombineMapAndPicCapture extends android.support.v7.app.AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.SnapshotReadyCallback {
    /**
     * Bound by ButterKnife and then assigned again in onCreate with findViewById on the same id,
     * so both assignments refer to the same view.
     */
    @Bind(R.id.preview)SurfaceView preview=null;
    @Bind(R.id.preview_image) ImageView preview_image;
    @Bind(R.id.time_show)LinearLayout time_show;
    @Bind(R.id.in_out) TextView in_out;
    @Bind(R.id.onlinestatusid) TextView onlinestatusid;
    @Bind(R.id.preview_datetime)TextView preview_datetime;
    @Bind(R.id.testonnewid) TextView testonnewid;
    @Bind(R.id.preview_location) TextView preview_location;
    @Bind(R.id.preview_location_1) TextView preview_location_1;
    @Bind(R.id.Capture) Button Capture;
    @Bind(R.id.mapLayout) RelativeLayout mapLayout;
   @Bind(R.id.imagepreview) RelativeLayout imagepreview;
   @Bind(R.id.map_view_image) ImageView map_view_image;


    @Bind(R.id.mapView) MapView mMapView;
    /**
     * The map image that processCapturedBitmap puts into map_view_image. It stays null until
     * assigned, which leaves that image empty.
     */
    Bitmap mapSnapshot;
    public int retryCount=0;
    public int attemptCount=0;
    /**
     * Filled once in onCreate by LocationInfoCollector.collectLocationInfo. Its values are copied
     * into the time, status and validation fields below and are not read from it again.
     */
    private CaptureState captureState=null;

    /**
     * The capture time as text. completeCheckIn and handleSlowNetwork parse it with the pattern
     * yyyy-MM-dd HH:mm:ss to get the day, and every CheckinRecord stores it unchanged.
     */
    String currentDateTime="";
    private String dateTimeDisplay="";
    private String onlineStatus="";

    /**
     * Coordinate strings taken from the launching intent's latitude and longitude extras. They go
     * into each CheckinRecord and the preview text. An empty latitude is what makes
     * startCameraPreview attach the frame callback.
     */
    private String location_latitude,location_longtitude;
    /**
     * Request code that onRequestPermissionsResult matches.
     */
    private static final int REQUEST_PERMISSIONS = 42;
    /**
     * Validation flags copied from captureState in onCreate. CaptureBtn checks
     * fakeLocationDetected, gpsDisabled, gpsRetryRequired and autoTimeZone in that order. It shows
     * the dialog for the first one that is true and then records nothing.
     */
    private boolean fakeLocationDetected=false;
    private boolean developerOptionsEnabled=false;
    private boolean autoTimeZone=false;
    private boolean gpsDisabled=false;
    private boolean gpsRetryRequired=false;
    /**
     * Set to false in processCapturedBitmap when the face detector is not operational.
     */
    private boolean faceDetectionEnabled=true;
    @Bind(R.id.location_found_text)LinearLayout location_found_text;
    @Bind(R.id.location_layout)LinearLayout location_layout;
    @Bind(R.id.latitude) TextView latitudeText;
    @Bind(R.id.longitude) TextView longitudeText;

    @Bind(R.id.counterValue) TextView counterValue;
    @Bind(R.id.hourglass) ImageView hourglass;

    /**
     * Started in onCreate for 31 seconds, ticking every second into counterValue. It is cancelled
     * when the screen is left through check-in, the back key, a menu item or the slow-network
     * handler.
     */
    CountDownTimer countdownTimer;

    /**
     * Built and connected in onCreate. requestLocationSettings creates a new client only while
     * this is null, so any call made after onCreate reuses this one.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Holds the last bitmap passed to processCapturedBitmap.
     */
    private Bitmap capturedBitmap;
    SurfaceHolder previewHolder=null;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    Camera camera=null;
    /**
     * isPreviewing is true between camera.startPreview and stopPreview, and onPause stops the
     * preview only when it is set. previewConfigured turns true only after initPreview applies the
     * sizes; until then startCameraPreview returns at once.
     */
    boolean isPreviewing=false;
    boolean previewConfigured=false;
    boolean captureEnabled=true;
    static boolean captureDone;

    /**
     * Static, so the photo path and file name are shared by every instance of this activity.
     * photoPath is copied into each CheckinRecord, and the uploads later attach the file at the
     * path stored in the record.
     */
    static String photoPath="";
    /**
     * Written only by syncOfflineRecords, once per record and before that record's JSON is
     * finished.
     */
    private int deleteFlag=1;
    public static String photoFileName="";
    private String geoAddress;
    GoogleMap googleMap;
    private FaceDetector faceDetector;
    DialogHelper dialogHelper;

    private double lastLatitude=-1;
    private double lastLongitude=-1;

    /**
     * The day of the last stored check-in as yyyy-MM-dd, refreshed by CaptureBtn from the
     * lastlogin preference. Because it is static, it keeps an earlier instance's value when that
     * preference is empty.
     */
    static String lastLoginDate="";
/**
 * Filled by onAdvertisementResponse and loaded into the advertisement dialog by showAdvertisement.
 */
private String advertisementUrl="";
    /**
     * Limits captureOnLayout in the no-detector branch of processCapturedBitmap, which calls it
     * only while this value is below 2.
     */
    int displayCount=0;

    String statusMessage="";
    /**
     * Both callbacks are created during field initialization and given this activity. The surface
     * callback is registered on previewHolder in onCreate. The frame callback is attached to the
     * camera by startCameraPreview or CaptureBtn.
     */
    private Camera.PreviewCallback previewCallback=new CameraPreviewCallback(this);
    private SurfaceHolder.Callback surfaceCallback=new CameraSurfaceCallback(this);
    /**
     * Does not draw v now; it hands the view and the target directory to a CaptureLayoutListener
     * that runs on the next global layout pass. The return value is always null, and each call
     * adds one more listener to the tree observer.
     */
    private Bitmap captureOnLayout(View v, final String filename) {
        ViewTreeObserver vto = v.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new CaptureLayoutListener(this,v,filename));
        return null;
    }

    /**
     * Attaches the camera to the preview surface and, once, picks the largest preview and
     * picture sizes of at most 1024x1024 and sizes the preview view to the surface.
     */
    void initPreview(int width, int height) {
        // Needs both a camera opened by onResume and a live surface. If either is missing, nothing
        // changes and previewConfigured stays false.
        if (camera != null && previewHolder.getSurface() != null) {
            try {
                camera.setPreviewDisplay(previewHolder);
            } catch (Exception e) {
                // the preview display could not be attached, the sizes are still configured
            }
            // Sizes are chosen only while previewConfigured is false, and it turns true only at
            // the end of this block.
            if (!previewConfigured) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size pictureSize = null;
                Camera.Size previewSize = null;
                // Keeps the largest area among sizes whose width and height are both at most 1024.
                // For example, 1280x720 is skipped because of its width, and 960x720 (691200
                // pixels) wins over 800x600 (480000).
                for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                    if (size.width <= 1024 && size.height <= 1024) {
                        if (previewSize == null || size.width * size.height > previewSize.width * previewSize.height) {
                            previewSize = size;
                        }
                    }
                }
                // The same selection for the still picture size, run separately because the camera
                // lists preview sizes and picture sizes separately.
                for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                    if (size.width <= 1024 && size.height <= 1024) {
                        if (pictureSize == null || size.width * size.height > pictureSize.width * pictureSize.height) {
                            pictureSize = size;
                        }
                    }
                }
                // If no size in either list fits, nothing is applied and previewConfigured stays
                // false, so a later initPreview call tries again.
                if (previewSize != null && pictureSize != null) {
                    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    // The display rotation sets the camera's display orientation: 90 degrees at
                    // ROTATION_0 and 180 at ROTATION_270. No orientation is set at ROTATION_90 or
                    // ROTATION_180.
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
                    // setParameters applies the preview size set last. That is this chosen size,
                    // not the width and height set in the rotation branches above.
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                    RelativeLayout.LayoutParams params;
                    // A square preview size makes the view width by width; otherwise the view
                    // takes the full surface width and height. Either way, the view is pinned to
                    // the top of its parent.
                    if (previewSize.width == previewSize.height) {
                        params = new RelativeLayout.LayoutParams(width, width);
                    } else {
                        params = new RelativeLayout.LayoutParams(width, height);
                    }
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    preview.setLayoutParams(params);
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    // A failed setParameters is only logged. previewConfigured still turns true,
                    // so the camera keeps its earlier parameters and the sizes are not chosen
                    // again.
                    try {
                        camera.setParameters(parameters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    previewConfigured = true;
                }
            }
        }
    }

    /**
     * Records a check-in with status IN and leaves for HomeActivity. It checks connectivity
     * itself, so callers do not need to. Both branches insert the CheckinRecord and the login
     * time, cancel the countdown, set the login preference to in, mark the session logged in,
     * finish, and stop LocationService. They differ only in lastlogin: online it is written only
     * when the day of currentDateTime differs from lastLoginDate, offline it is always written.
     */
    private void completeCheckIn(){
        ConnectivityManager connMgr1 = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connMgr1.getActiveNetworkInfo();
        DatabaseHelper dbHelper=new DatabaseHelper(this);
        if ((networkInfo != null && networkInfo.isConnected())) {

            // currentDateTime must follow yyyy-MM-dd HH:mm:ss here, because its yyyy-MM-dd day is
            // compared with lastLoginDate.
            SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date mDate = null;
            try {
                mDate = dateFormat.parse(currentDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat datedailyFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            System.out.println(datedailyFormat.format(mDate));
            String todaydate=datedailyFormat.format(mDate).toString();
            if (!lastLoginDate.equals(todaydate)) {
                SessionPrefs.putString(CombineMapAndPicCapture.this, "lastlogin", currentDateTime);
            }

            CheckinRecord checkinRecord = new CheckinRecord(
                    AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getId(),
                    AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(),
                    currentDateTime,
                    "IN",
                    onlineStatus,
                    AppDirectories.deviceInfo,
                    location_latitude,
                    location_longtitude,
                    photoPath,
                    "Off",
                    "",
                    geoAddress);

            dbHelper.insertTimelog(checkinRecord);

           AppUtils.getSessionManager(CombineMapAndPicCapture.this).setLoggedIn(true);

            dbHelper.insertLoginTime(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(),currentDateTime);
            dbHelper = new DatabaseHelper(CombineMapAndPicCapture.this);
            countdownTimer.cancel();
            SessionPrefs.putString(CombineMapAndPicCapture.this, "login", "in");

            // finish only marks the activity to end after this method returns, so the stopService
            // call below still runs.
            Intent home=new Intent(CombineMapAndPicCapture.this,HomeActivity.class);
            startActivity(home);
            finish();
            Intent myService = new Intent(this, LocationService.class);

            stopService(myService);
        }else {



            CheckinRecord checkinRecord = new CheckinRecord(
                    AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getId(),
                    AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(),
                    currentDateTime,
                    "IN",
                    onlineStatus,
                    AppDirectories.deviceInfo,
                    location_latitude,
                    location_longtitude,
                    photoPath,
                    "Off",
                    "",
                    geoAddress);


            dbHelper.insertTimelog(checkinRecord);
            countdownTimer.cancel();
            dbHelper.insertLoginTime(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(),currentDateTime);
            // Offline, the lastlogin preference is always rewritten, unlike in the online branch.
            SessionPrefs.putString(CombineMapAndPicCapture.this, "lastlogin", currentDateTime);
            AppUtils.getSessionManager(CombineMapAndPicCapture.this).setLoggedIn(true);

            SessionPrefs.putString(CombineMapAndPicCapture.this, "login", "in");

            Intent home=new Intent(CombineMapAndPicCapture.this,HomeActivity.class);
            startActivity(home);
            finish();
            Intent myService = new Intent(this, LocationService.class);
            stopService(myService);
        }
    }



    /**
     * Uploads the newest unsynced timelog, the only one getUnsyncedTimelogsReversed returns, as a
     * multipart request carrying the record's photo file. The non-cancelable dialog is handed to
     * the response and error listeners and to a runnable posted after 10 seconds.
     */
    private void  syncOfflineRecords() {
        System.out.println("Service checkin calling");
        final ProgressDialog loading = new ProgressDialog(CombineMapAndPicCapture.this);
        loading.setMessage("Loading...");
        loading.setIndeterminate(true);
        loading.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
        loading.show();
        loading.setCancelable(false);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            try {
                JSONObject obj = new JSONObject();
                DatabaseHelper dbHelper = new DatabaseHelper(this);
                // The list is read once, and each element becomes its own upload request inside
                // the loop.
                List<CheckinRecord> unsyncedTimelogs = dbHelper.getUnsyncedTimelogsReversed();
                if (unsyncedTimelogs.size() > 0) {
                    for (int i = 0; i < unsyncedTimelogs.size(); i++) {
                        // The keys are the field names of the request body. txtAppVersion comes
                        // from the installed app, not from the record.
                        obj.put("txtMobileTime", unsyncedTimelogs.get(i).getMobileTime());
                        obj.put("txtLatitude", unsyncedTimelogs.get(i).getLatitude());
                        obj.put("txtLongitude", unsyncedTimelogs.get(i).getLongitude());
                        obj.put("txtUsername", unsyncedTimelogs.get(i).getUsername());
                        obj.put("txtUserId", unsyncedTimelogs.get(i).getUserId());
                        obj.put("txtStatus", unsyncedTimelogs.get(i).getStatus());
                        obj.put("txtAddress", unsyncedTimelogs.get(i).getAddress());
                        obj.put("txtMobileDetails", unsyncedTimelogs.get(i).getMobileDetails());
                        obj.put("txtActivityType", unsyncedTimelogs.get(i).getActivityType());
                        obj.put("txtAppVersion", SystemUtils.getAppVersion(this));

                        // isDelete is 1 when the record's photo file exists and 0 otherwise.
                        if (new File(unsyncedTimelogs.get(i).getPhotoPath()).exists()) {
                            deleteFlag = 1;
                        } else {
                            deleteFlag = 0;
                        }

                        obj.put("isDelete", deleteFlag);

                        String photoFilePath = unsyncedTimelogs.get(i).getPhotoPath();
                        Log.d("insert data", obj + "");

                        // The request attaches the record's photo file and sends obj. The error
                        // listener receives the dialog; the response listener receives the dialog,
                        // the list, the index i and this record's photo path.
                        MultipartRequest multipartRequest = new CaptureUploadRequest(CombineMapAndPicCapture.this, ApiUrls.checkinUrl,
                                new MapCaptureErrorListener(this,loading), new MapCaptureLoginResponseListener(this,loading,unsyncedTimelogs,i,photoFilePath), new File(photoFilePath), obj);
                        // Timeout, retry count and backoff multiplier come from MyApps, the same
                        // policy this screen uses for its other requests. The request is queued
                        // under the tag checkin.
                        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis,
                                MyApps.counter,
                                MyApps.scaleFactor));
                        MyApps.getInstance().addRequest(multipartRequest, "checkin");
                    }
                }
                // The 10 second runnable is posted even when the list is empty and no request was
                // queued.
                final Handler handler = new Handler();
                handler.postDelayed(new CheckInWaitRunnable(this,loading),10000);
            } catch (Exception ex) {
                // Any exception while building or queuing requests closes the dialog, so the
                // non-cancelable dialog does not stay over the screen.
                loading.dismiss();
                ex.printStackTrace();
            }
        }
    }






    /**
     * Returns true and starts a location-settings request when either the GPS or the network
     * provider is off; returns false only when both are on. onCreate and
     * onRequestPermissionsResult ignore the returned value.
     */
    private boolean ensureLocationEnabled() {
        boolean locationRequestRequired;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if(gps_enabled && network_enabled){
            locationRequestRequired=false;
        }else{
            locationRequestRequired=true;
            requestLocationSettings();

        }
        return locationRequestRequired;
    }

    /**
     * Checks whether the device settings satisfy a low-power request with a 10 second interval and
     * a 5 second fastest interval. setAlwaysShow(true) asks for the settings dialog to be offered,
     * and LocationSettingsCallback handles the outcome.
     */
    private void requestLocationSettings() {

        if(googleApiClient==null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(new ConnectionFailedListener(this))
                    .build();
            googleApiClient.connect();
        }
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new LocationSettingsCallback(this));
    }


    /**
     * Starts frames only after initPreview has configured an open camera. On the first onResume
     * previewConfigured is still false, so this returns without starting the preview.
     */
    final void startCameraPreview() {
        if (!previewConfigured || camera ==null) {
            return;
        }
        camera.startPreview();
        isPreviewing=true;

        Log.d("eye blink...", AppUtils.getSessionManager(this).getUserDetails().getAllowEyeblink());
        // Only an empty latitude leads to changes to the button or the frame callback. With eye
        // blink N the Capture button becomes visible. Any other value sets the button label from
        // FROM and attaches previewCallback so frames reach the activity. When a latitude is
        // present, CaptureBtn attaches the callback later.
        if(location_latitude.equals("")) {

                if (AppUtils.getSessionManager(this).getUserDetails().getAllowEyeblink().equals("N")) {
                Capture.setVisibility(View.VISIBLE);
            } else {
                if(getIntent().getStringExtra("FROM").equals("LOGIN")) {
                    Capture.setText(getResources().getString(R.string.check_in));
                }else{
                    Capture.setText(getResources().getString(R.string.check_out));
                }
                camera.setPreviewCallback(previewCallback);
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views are bound only after setContentView, and the Google API client
        // is built before ensureLocationEnabled, so requestLocationSettings reuses it.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.content_combine_layout);
        ButterKnife.bind(this);
        // mkdir creates only the last directory in each path, so the parent of appPath must
        // already exist. tempsPath is the directory later passed to captureOnLayout.
        File path = new File(AppDirectories.appPath );
        if (!path.exists()) {
            path.mkdir();
        }
        File tempspath = new File(AppDirectories.tempsPath);
        if (!tempspath.exists()) {
            tempspath.mkdir();
        }
        setSupportActionBar(toolbar);
        // The FROM extra must be present because equals is called on it. LOGIN means check-in; any
        // other value means check-out.
        if (getIntent().getStringExtra("FROM").equals("LOGIN")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.check_in));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.check_out));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_listback);
        toolbar.setNavigationOnClickListener(new MapCaptureHomeClickListener(this));
        // With tracking off, each detect call treats its frame on its own. All landmarks and
        // classifications are requested for every face.
        faceDetector =
                new FaceDetector.Builder(this)
                        .setTrackingEnabled(false)
                        .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                        .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                        .build();

        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(new MapCaptureConnectionFailedListener(this))
                .build();
        googleApiClient.connect();
        dialogHelper=new DialogHelper(CombineMapAndPicCapture.this);
        boolean isAirplaneMode = false;
        // Airplane mode is stored in Settings.System before Jelly Bean MR1 and in Settings.Global
        // from then on. A missing value reads as 0, meaning off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isAirplaneMode = android.provider.Settings.System.getInt(getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            isAirplaneMode = android.provider.Settings.Global.getInt(getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }

        if(isAirplaneMode){
            dialogHelper.showCustomDialog(CombineMapAndPicCapture.this,getResources().getString(R.string.please_turn_off_airplane_mode),getResources().getString(R.string.alert));

        }

        // 31000 ms with a 1000 ms interval gives about 31 ticks shown through counterValue. start
        // returns the timer, which is kept so it can be cancelled later.
        countdownTimer = new SessionCountDownTimer(CombineMapAndPicCapture.this, 31000, 1000,counterValue).start();




        ensureLocationEnabled();


        //call advertisement here

        Map<String, String> paramsAdvertisement = new HashMap<String, String>();
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        JSONObject obj = new JSONObject();
        try {
            // The advertisement request body only names the ad type. It is sent only while a
            // network is connected, and PreviewResultHandler and ResponseErrorListener receive the
            // outcome.
            obj.put("txtAdType","interstitial");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            try {
                JsonObjectRequest previewAdRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.advertisementUrl, obj, new PreviewResultHandler(this), new ResponseErrorListener(this));
                previewAdRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis,
                        MyApps.counter,
                        MyApps.scaleFactor));
                MyApps.getInstance().addRequest(previewAdRequest, "tag");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent myService = new Intent(this, LocationService.class);

        // LocationService runs while this screen is open. completeCheckIn and the check-in branch
        // of handleSlowNetwork stop it.
        startService(myService);
                Intent intent = getIntent();
        location_latitude = intent.getStringExtra("latitude");
        location_longtitude = intent.getStringExtra("longitude");
        geoAddress = intent.getStringExtra("geoAddress");

        // The date, display time, online status and validation flags all come from this one
        // snapshot, so the same values apply however long the user waits before pressing Capture.
        captureState= LocationInfoCollector.collectLocationInfo(this);
        currentDateTime=captureState.getCurrentDateTime();
        dateTimeDisplay=captureState.getDisplayDateTime();
        onlineStatus=captureState.getOnlineStatus();
        fakeLocationDetected=captureState.isFakeLocation();
        gpsDisabled = captureState.isGpsDisabled();
        gpsRetryRequired = captureState.isGpsRetryRequired();

        developerOptionsEnabled = captureState.isDeveloperOptionsEnabled();
        autoTimeZone = captureState.isAutoTimeZone();



        // Built from the current time in milliseconds, so a value of 1000 gives
        // photo_ticket_1000.jpg and each opening of the screen gets a new name.
        photoFileName = "photo_ticket_" + (new Date().getTime()) + ".jpg";

        // The maps library is initialized before the MapView is used. The MapView gets onCreate
        // and onResume right away and onPause and onDestroy only in onDestroy, so it is not paused
        // along with the activity.
        MapsInitializer.initialize(this);

        mMapView.onCreate(null);
        mMapView.onResume();
        mMapView.getMapAsync(new MapCaptureReadyCallback(this));

        preview=(SurfaceView)findViewById(R.id.preview);
        previewHolder=preview.getHolder();

        previewHolder.addCallback(surfaceCallback);
        // SURFACE_TYPE_PUSH_BUFFERS is needed for camera preview on old platforms and is ignored
        // on newer ones.
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // Continues only when results 0 to 3 are all granted; any denial finishes the
                // activity with RESULT_CANCELED.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {

                    ensureLocationEnabled();

                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                return;
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        googleApiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onResume() {
        super.onResume();
        int r = Camera.getNumberOfCameras();
        Camera.CameraInfo i = new Camera.CameraInfo();
        // Opens the first front-facing camera found; the camera == null test keeps later matches
        // from opening a second one. With no front camera, Camera.open() opens the first
        // back-facing camera, or returns null when there is none.
        for (int j = 0; j < r; j++) {
            Camera.getCameraInfo(j, i);
            if (camera == null && i.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera = Camera.open(j);
            }
        }

        if (camera == null) {
            camera = Camera.open();
        }
        // After a pause and resume, previewConfigured is already true, so the preview restarts
        // here on the newly opened camera.
        startCameraPreview();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the detector, disconnects the client and ends the MapView lifecycle that
        // onCreate started.
        if (faceDetector != null) {
            faceDetector.release();
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        mMapView.onPause();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key cancels the countdown and opens HomeActivity. The event is then passed to
        // the superclass, so the default back handling still applies.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            countdownTimer.cancel();
            Intent home=new Intent(CombineMapAndPicCapture.this,HomeActivity.class);
            startActivity(home);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Any menu item, including the toolbar's up arrow, cancels the countdown and opens
        // HomeActivity.
        countdownTimer.cancel();
        Intent home=new Intent(CombineMapAndPicCapture.this,HomeActivity.class);
        startActivity(home);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks fake location, GPS off, GPS retry and automatic time zone in that order. The first
     * one that is set shows its dialog, and nothing is recorded. Otherwise a map snapshot is
     * requested and the button label decides what happens. click_picture attaches the frame
     * callback so the next frame is processed; any other label records a check-in (FROM is LOGIN)
     * or a check-out. A null googleMap or any other null reference ends the click in the
     * NullPointerException handler below.
     */
    @OnClick(R.id.Capture) public void CaptureBtn(View v){
         if(fakeLocationDetected){
            dialogHelper.showErrorDialog(getResources().getString(R.string.fake_location_detected));
        }else if(gpsDisabled){
             dialogHelper.showCustomDialog(CombineMapAndPicCapture.this,getResources().getString(R.string.gps_alert),getResources().getString(R.string.alert));
         }else if(gpsRetryRequired){
             dialogHelper.showCustomDialog(CombineMapAndPicCapture.this,getResources().getString(R.string.gps_retry),getResources().getString(R.string.alert));
         }else if(autoTimeZone){
             dialogHelper.showCustomDialog(CombineMapAndPicCapture.this,getResources().getString(R.string.auto_time_zone),getResources().getString(R.string.alert));
         }else {

            try {

                googleMap.snapshot(new MapCaptureSnapshotCallback(this));
                // The comparison uses the localized click_picture string, so the label must be set
                // from that same resource.
                if ((Capture.getText().toString()).equals(getResources().getString(R.string.click_picture))) {

                    map_view_image.setVisibility(View.VISIBLE);
                    camera.setPreviewCallback(previewCallback);
                } else {
                    if(getIntent().getStringExtra("FROM").equals("LOGIN")) {
                        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo=connMgr.getActiveNetworkInfo();
                        // The stored lastlogin is reduced to its yyyy-MM-dd day for the comparison
                        // in completeCheckIn. When the preference is empty, lastLoginDate keeps
                        // its earlier value.
                        String lastLogin=SessionPrefs.getString(CombineMapAndPicCapture.this,"lastlogin");
                        SimpleDateFormat  sdf =new SimpleDateFormat("yyyy-MM-dd hh:mm:ss",Locale.ENGLISH);
                        Date dt = null;
                        if(!lastLogin.equals("")) {
                            try {
                                dt = sdf.parse(lastLogin);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat datedailyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            lastLoginDate=datedailyFormat.format(dt);
                        }


                    // Both branches end in completeCheckIn, which checks connectivity again.
                    // Online, an exception becomes a network error dialog instead of leaving the
                    // screen.
                    if ((networkInfo != null && networkInfo.isConnected())) {
                            try {
                                completeCheckIn();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                dialogHelper.showCustomDialog(CombineMapAndPicCapture.this, getResources().getString(R.string.network_error), getResources().getString(R.string.alert));
                            }
                        }else {

                            DatabaseHelper dbHelper=new DatabaseHelper(this);
                            SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
                            Date mDate = null;
                            try {
                                mDate = dateFormat.parse(currentDateTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat datedailyFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
                            SimpleDateFormat finalDateFormat=new SimpleDateFormat("hh:mm aa",Locale.ENGLISH);
                            System.out.println(datedailyFormat.format(mDate));
                            completeCheckIn();
                        }
                    }else{
                        // Check-out: both branches insert an OUT record and save lastlogout and
                        // the checkout time. They differ in how the screen is left.
                        DatabaseHelper dbHelper=new DatabaseHelper(this);
                        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo=connMgr.getActiveNetworkInfo();
                        if ((networkInfo != null && networkInfo.isConnected())) {
                            CheckinRecord checkinRecord = new CheckinRecord(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getId(),
                                    AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(),
                                    currentDateTime,
                                    "OUT",
                                    onlineStatus,
                                    AppDirectories.deviceInfo,
                                    location_latitude,
                                    location_longtitude,
                                    photoPath,
                                    "Off",
                                    "",
                                    geoAddress);

                            dbHelper.insertTimelog(checkinRecord);
                            SessionPrefs.putString(CombineMapAndPicCapture.this, "lastlogout", currentDateTime);
                            dbHelper.updateLoginCheckout(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(), currentDateTime);

                            // Online, a dialog with the checkout action is shown, login becomes
                            // OUT, and syncOfflineRecords uploads the newest unsynced record.
                            dialogHelper.showCustomDialogWithAction(CombineMapAndPicCapture.this, getResources().getString(R.string.slow_network), getResources().getString(R.string.alert), "checkout");
                            SessionPrefs.putString(CombineMapAndPicCapture.this, "login", "OUT");
                            syncOfflineRecords();

                        }else {

                            CheckinRecord checkinRecord=new CheckinRecord(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getId(),
                                    AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(),
                                    currentDateTime,
                                    "OUT",
                                    onlineStatus,
                                    AppDirectories.deviceInfo,
                                    location_latitude,
                                    location_longtitude,
                                    photoPath,
                                    "Off",
                                    "",
                                    geoAddress);
                            dbHelper.insertTimelog(checkinRecord);

                            // login is set to out here and to OUT a few lines later; the second
                            // write is the one that remains.
                            SessionPrefs.putString(CombineMapAndPicCapture.this, "login", "out");
                            AppUtils.getSessionManager(CombineMapAndPicCapture.this).setLoggedIn(false);
                            final ProgressDialog loading = new ProgressDialog(CombineMapAndPicCapture.this);
                            loading.setIndeterminate(true);
                            loading.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
                            loading.setMessage("Logging out...");
                            loading.show();
                            loading.setCancelable(false);
                            SessionPrefs.putString(CombineMapAndPicCapture.this, "lastlogout", currentDateTime);
                            dbHelper.updateLoginCheckout(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(),currentDateTime);
                            SessionPrefs.putString(CombineMapAndPicCapture.this, "login", "OUT");
                            // The thank-you alert and the progress dialog show at the same time.
                            // MapCaptureFinishRunnable receives the progress dialog after 3
                            // seconds.
                            DialogHelper.showAlertMessage(getResources().getString(R.string.thank_you));
                            final Handler handler = new Handler();
                            handler.postDelayed(new MapCaptureFinishRunnable(this,loading),3000);
                        }
                    }
                }
            }catch (NullPointerException ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // For request code 199, every result code (OK, cancelled or other) finishes the
            // activity. Other request codes do nothing.
            case (199) : {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        finish();
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        finish();
                        break;
                    }
                    default: {
                        finish();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Shows the captured photo, with a frame drawn around each detected face when the face
     * detector is available, together with the map snapshot and the check in/out details.
     *
     * @param bitmap the camera data
     */
    public final void processCapturedBitmap(Bitmap bitmap) {
        capturedBitmap = bitmap;

        // The live map is hidden and its snapshot image is shown in its place.
        mMapView.setVisibility(View.INVISIBLE);
        map_view_image.setVisibility(View.VISIBLE);

        // With a working detector, faces are found first, and the preview is built only if there
        // is at least one face. When none is found, the screen stays as it was and the camera
        // keeps running.
        if (faceDetector.isOperational()) {
           Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            detectedFaces = faceDetector.detect(frame);
            Timer timer = new Timer();
            // SessionCheckTask runs once after 30 seconds (1000 * 30 ms) and receives the timer it
            // runs on.
            timer.schedule(new SessionCheckTask(this, timer), 1000 * 30);
            int faceCount = detectedFaces.size();
            if (detectedFaces.size() != 0) {
                Paint rectPaint = new Paint();
                rectPaint.setStrokeWidth(5);
                rectPaint.setColor(getResources().getColor(R.color.green));
                rectPaint.setStyle(Paint.Style.STROKE);
                // Faces are drawn on an RGB_565 copy with the input's size, so the original bitmap
                // is not marked.
                Bitmap tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                Canvas tempCanvas = new Canvas(tempBitmap);
                tempCanvas.drawBitmap(bitmap, 0, 0, null);
                onlinestatusid.setText(onlineStatus);
                if(getIntent().getStringExtra("FROM").equals("LOGIN")) {
                    in_out.setText("IN");
                }else{
                    in_out.setText("OUT");
                }
                in_out.setTextColor(getResources().getColor(R.color.orange));
                preview_datetime.setText(dateTimeDisplay);
                map_view_image.setImageBitmap(mapSnapshot);
                testonnewid.setText(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername());
                preview_location.setText("lat : ");
                preview_location_1.setText("| lng : ");
                latitudeText.setText(location_latitude+" ");
                longitudeText.setText(location_longtitude);

                // Each face adds a rounded green frame, 5 px wide, to the same copy and sets the
                // preview image again, so after the loop the image shows every frame. The camera
                // is released on the first pass, and the null check skips the release afterwards.
                // captureOnLayout runs only while i is below 2, so three faces give two calls.
                for (int i = 0; i < faceCount; i++) {
                    Face thisFace = detectedFaces.valueAt(i);

                    float x1 = thisFace.getPosition().x;
                    float y1 = thisFace.getPosition().y;
                    float x2 = x1 + thisFace.getWidth();
                    float y2 = y1 + thisFace.getHeight();
                    tempCanvas.drawRoundRect(new RectF(x1, y1, x2, y2), 2, 2, rectPaint);
                    preview_image.setImageDrawable(new BitmapDrawable(getResources(), tempBitmap));

                    imagepreview.setVisibility(View.VISIBLE);
                    if (camera != null) {
                        isPreviewing = false;
                        camera.stopPreview();
                        camera.setPreviewCallback(null);
                        camera.release();
                        camera = null;
                    }
                    if (i < 2) {
                        captureOnLayout(imagepreview, AppDirectories.tempsPath);
                    }
                }
            }
        }else{
            // Without a detector, the plain copy is shown with no frames drawn, and the camera is
            // released the same way as in the face branch.
            faceDetectionEnabled=false;
            Paint rectPaint = new Paint();
            rectPaint.setStrokeWidth(5);
            rectPaint.setColor(getResources().getColor(R.color.green));
            rectPaint.setStyle(Paint.Style.STROKE);
            Bitmap tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas tempCanvas = new Canvas(tempBitmap);
            tempCanvas.drawBitmap(bitmap, 0, 0, null);
            onlinestatusid.setText(onlineStatus);
            if(getIntent().getStringExtra("FROM").equals("LOGIN")) {
                in_out.setText("IN");
            }else{
                in_out.setText("OUT");
            }
            in_out.setTextColor(getResources().getColor(R.color.orange));
            preview_datetime.setText(dateTimeDisplay);
            testonnewid.setText(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername());
            preview_location.setText("lat : ");
            preview_location_1.setText("| lng : ");
            latitudeText.setText(location_latitude+" ");
            longitudeText.setText(location_longtitude);
            preview_image.setImageDrawable(new BitmapDrawable(getResources(), tempBitmap));
            map_view_image.setImageBitmap(mapSnapshot);
            imagepreview.setVisibility(View.VISIBLE);
            if (camera != null) {
                isPreviewing = false;
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
            // Unlike the face branch, this layout capture is limited by displayCount instead of
            // the face index.
            if(displayCount<2) {
                captureOnLayout(imagepreview, AppDirectories.tempsPath);
            }

        }

    }

    @Override
    public void onSnapshotReady(Bitmap snapshot) {
        Log.d("bitmap for map","" + snapshot);

    }

    @Override
    public void onPause() {
        try
        {

            // stopPreview is called only when a preview was started. The frame callback is cleared
            // before release, so callbacks stop before the camera is released.
            if (isPreviewing)
            {
                camera.stopPreview();
            }
            if (camera != null)
            {
                camera.setPreviewCallback(null);
                camera.release();
            }
            // onResume opens a camera again, so the camera is released and the reference cleared here.
            camera = null;
            isPreviewing = false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onPause();

    }
 /**
  * Faces from the last detection, keyed by face id. processCapturedBitmap walks it by position
  * with valueAt.
  */
 SparseArray<Face> detectedFaces ;





    /**
     * Stores records.url only when flag equals y, ignoring case. A missing key throws
     * JSONException, which is logged and leaves advertisementUrl unchanged.
     */
    public final void onAdvertisementResponse(JSONObject response) {

        try {
            if (response.getString("flag").equalsIgnoreCase("y")) {
                JSONObject advertisementRecord = response.getJSONObject("records");
                advertisementUrl = advertisementRecord.getString("url");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the slow-network alert, then saves the session state without leaving the screen, and a
     * second dialog carries the checkin or checkout action. Check-in writes lastlogin only when
     * the day differs from lastLoginDate, inserts the login time, sets login to in and stops
     * LocationService. Check-out saves lastlogout and the checkout time and sets login to OUT.
     * Neither branch inserts a CheckinRecord.
     */
    public final void handleSlowNetwork() {
        dialogHelper.showCustomDialog(CombineMapAndPicCapture.this, getResources().getString(R.string.slow_network), getResources().getString(R.string.alert));
        DatabaseHelper dbHelper1 = new DatabaseHelper(this);
        if(getIntent().getStringExtra("FROM").equals("LOGIN")) {
            SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date mDate = null;
            try {
                mDate = dateFormat.parse(currentDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat datedailyFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            System.out.println(datedailyFormat.format(mDate));
            String todaydate=datedailyFormat.format(mDate).toString();
            if (!lastLoginDate.equals(todaydate)) {
                SessionPrefs.putString(CombineMapAndPicCapture.this, "lastlogin", currentDateTime);
            }
            countdownTimer.cancel();
            dbHelper1.insertLoginTime(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(), currentDateTime);
            SessionPrefs.putString(CombineMapAndPicCapture.this, "login", "in");
            Intent myService = new Intent(this, LocationService.class);
            stopService(myService);
            dialogHelper.showCustomDialogWithAction(CombineMapAndPicCapture.this, getResources().getString(R.string.slow_network), getResources().getString(R.string.alert), "checkin");
        }else{
            countdownTimer.cancel();
            SessionPrefs.putString(CombineMapAndPicCapture.this, "lastlogout", currentDateTime);
            dbHelper1.updateLoginCheckout(AppUtils.getSessionManager(CombineMapAndPicCapture.this).getUserDetails().getUsername(), currentDateTime);
            dialogHelper.showCustomDialogWithAction(CombineMapAndPicCapture.this, getResources().getString(R.string.slow_network), getResources().getString(R.string.alert), "checkout");
            SessionPrefs.putString(CombineMapAndPicCapture.this, "login", "OUT");
        }
    }

    /**
     * Queues one multipart upload per unsynced timelog, in the order getUnsyncedTimelogs returns
     * them, with no progress dialog and no isDelete field; nothing happens when offline. Each
     * request carries the record's photo file, and UploadResponseHandler receives the list, the
     * index and the path. Failures go to RequestErrorListener, and exceptions are only logged.
     */
    public final void uploadPendingRecords(){
        System.out.println("Service checkin calling");
        ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if(networkInfo!=null && networkInfo.isConnected()) {
            try {
                JSONObject obj = new JSONObject();
                DatabaseHelper dbHelper = new DatabaseHelper(this);
                List<CheckinRecord> unsyncedTimelogs = dbHelper.getUnsyncedTimelogs();
                if (unsyncedTimelogs.size() > 0) {
                    for (int i = 0; i < unsyncedTimelogs.size(); i++) {
                        obj.put("txtMobileTime", unsyncedTimelogs.get(i).getMobileTime());
                        obj.put("txtLatitude", unsyncedTimelogs.get(i).getLatitude());
                        obj.put("txtLongitude", unsyncedTimelogs.get(i).getLongitude());
                        obj.put("txtUsername", unsyncedTimelogs.get(i).getUsername());
                        obj.put("txtUserId", unsyncedTimelogs.get(i).getUserId());
                        obj.put("txtStatus", unsyncedTimelogs.get(i).getStatus());
                        obj.put("txtAddress", unsyncedTimelogs.get(i).getAddress());
                        obj.put("txtMobileDetails", unsyncedTimelogs.get(i).getMobileDetails());
                        obj.put("txtActivityType", unsyncedTimelogs.get(i).getActivityType());
                        obj.put("txtAppVersion", SystemUtils.getAppVersion(this));

                        String photoFilePath = unsyncedTimelogs.get(i).getPhotoPath();

                        MultipartRequest multipartRequest = new ImageUploadRequest(CombineMapAndPicCapture.this, ApiUrls.checkinUrl,
                                new RequestErrorListener(this), new UploadResponseHandler(this, unsyncedTimelogs, i,photoFilePath), new File(photoFilePath), obj);
                        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis,
                                MyApps.counter,
                                MyApps.scaleFactor));
                        MyApps.getInstance().addRequest(multipartRequest, "check in ");

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows the advertisement full screen and non-cancelable, with Picasso loading
     * advertisementUrl into the image. The close button's listener and a runnable posted after 5
     * seconds both receive the same handler and dialog.
     */
    public final void showAdvertisement() {
        final Dialog dialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_advertisement);
        dialog.show();
        dialog.setCancelable(false);
        ImageView closeBtn = (ImageView) dialog.findViewById(R.id.close_advertisement);
        ImageView addImage = (ImageView) dialog.findViewById(R.id.image_advertisement);
        com.squareup.picasso.Picasso.with(this).load(advertisementUrl).into(addImage);
        final Handler handler = new Handler();
        closeBtn.setOnClickListener(new LogoutDialogClickListener(this,handler,dialog));
        handler.postDelayed(new LogoutRunnable(this,handler,dialog), 5000);
    }
}
