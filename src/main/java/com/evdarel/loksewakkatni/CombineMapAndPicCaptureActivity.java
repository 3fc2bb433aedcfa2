/*
 * Screen that shows a live rear-camera preview next to a Google map. A capture tap grabs a photo
 * frame and stamps it with location, time, status and user details, and the result is later saved
 * as an activity record before the home screen opens. loadSession copies latitude, longitude,
 * time, status and the blocking flags from LocationInfoCollector, and CaptureBtn stops with a
 * dialog while any of fakeLocation, gpsOff, gpsRetry or autoTimeZone is set. The camera is opened
 * in onResume and released in onPause or right after a capture, and initPreview and startPreview
 * act only when a camera and a configured surface exist. Coordinates, the reverse-geocoded address
 * and the intent extras txtNote, txtBlock, txtArea and txtScheme flow through showCapturedImage
 * into uploadData and saveAndNavigate, which writes the record through DatabaseHelper.
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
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

import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.ActivityRecord;
import com.evdarel.model.CaptureState;
import com.evdarel.services.LocationService;

import com.evdarel.utils.AppDirectories;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.LocationInfoCollector;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CombineMapAndPicCaptureActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.SnapshotReadyCallback{

    /**
     * Built and connected in onCreate. requestLocationUpdates builds another client only when this
     * is still null, and onDestroy disconnects it.
     */
    private GoogleApiClient apiClient;
    /**
     * Decimal strings. loadSession first fills them from the session, then CaptureBtn and
     * fixLocation replace them with the map's own fix, and they are stored in the record as they
     * are.
     */
    String latitude,longitude;
    static boolean flagged=false;


    /**
     * Holds the first address line of the first reverse-geocoding result. It stays null, or keeps
     * its last value, when geocoding throws or finds nothing.
     */
    private String address;
    private int retryCount = 0;
    private int pollCount = 0;

    @Bind(R.id.preview)
    SurfaceView preview=null;

    private ProgressDialog progressDialog;
    @Bind(R.id.imagepreview) RelativeLayout imagepreview;
    @Bind(R.id.activity_category_content) TextView activity_category_content;
    @Bind(R.id.time_show) LinearLayout time_show;
    @Bind(R.id.onlinestatusid) TextView onlinestatusid;
    @Bind(R.id.preview_datetime) TextView preview_datetime;
    @Bind(R.id.type) TextView type;
    @Bind(R.id.testonnewid) TextView testonnewid;
    @Bind(R.id.preview_location) TextView preview_location;
    @Bind(R.id.preview_image) ImageView preview_image;
    @Bind(R.id.map_view_image) ImageView map_view_image;
    @Bind(R.id.Capture) Button Capture;
    @Bind(R.id.mapView)MapView mMapView;
    @Bind(R.id.mapLayout) RelativeLayout mapLayout;
    @Bind(R.id.fix_location) Button fix_location;

    /**
     * Last result from LocationInfoCollector; loadSession copies its values into the fields below.
     */
    private CaptureState session = null;
    private String time = "";
    private String dateTime = "";
    private String status = "";
    private boolean gpsOff = false;
    private boolean gpsRetry = false;
    private boolean fakeLocation = false;
    private boolean devMode = false;
    private boolean autoTimeZone = false;
    /**
     * Cleared by showCapturedImage once a frame has been turned into the preview card.
     */
    private boolean capturePending = true;

    SurfaceHolder surfaceHolder = null;
    Camera camera = null;
     /**
      * True only between startPreview and the stop in onPause or showCapturedImage, so onPause
      * calls stopPreview only on a running preview.
      */
     private boolean previewRunning = false;
    /**
     * Set once initPreview has applied sizes; until then startPreview does nothing.
     */
    boolean previewConfigured = false;
    private DialogHelper alertHelper;

    /**
     * Sent as isDelete: 1 when a file exists at imagePath, otherwise 0.
     */
    private int deleteFlag = 1;

    boolean firstLaunch = true;
    private String lastError = "";
    private String lastMessage = "";
    /**
     * The camera frame after the 90-degree rotation in showCapturedImage.
     */
    private Bitmap capturedBitmap;

    @Bind(R.id.toolbar) Toolbar toolbar;


    /**
     * Installed on the camera only when Capture is tapped in photo mode; showCapturedImage removes
     * it again by setting a null callback.
     */
    private Camera.PreviewCallback previewCallback = new CaptureCameraPreviewCallback(this);
    /**
     * Registered on the preview surface's holder in onCreate.
     */
    private SurfaceHolder.Callback surfaceCallback = new CaptureSurfaceCallback(this);

    /**
     * Each tap first refreshes the session, then stops with a dialog at the first blocking flag.
     * The flags are checked in this order: fake location, GPS off, GPS retry, automatic time zone.
     */
    @OnClick(R.id.Capture)
    public void CaptureBtn(View view){
            loadSession();
            if (fakeLocation) {
                alertHelper.showErrorDialog(getResources().getString(R.string.fake_location_detected));
                return;
            }
            if (gpsOff) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.gps_alert), getResources().getString(R.string.alert));
                return;
            }
            if (gpsRetry) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.gps_retry), getResources().getString(R.string.alert));
                return;
            }
            if (autoTimeZone) {
                alertHelper.showCustomDialog(this, getResources().getString(R.string.auto_time_zone), getResources().getString(R.string.alert));
                return;
            }
        try {

            // A latitude of exactly 0 counts as no fix, and the tap only logs. If the map is not
            // ready or has no location, the NullPointerException is caught at the end and the tap
            // ends the same way.
            if (map.getMyLocation().getLatitude() == 0) {
                Log.d("map in", "" + map.getMyLocation().getLatitude());

            } else {
            // The map's current fix overwrites the session coordinates loaded by loadSession
            // above.
            latitude = String.valueOf(map.getMyLocation().getLatitude());
            longitude = String.valueOf(map.getMyLocation().getLongitude());

            Geocoder geocoder= new Geocoder(this, Locale.ENGLISH);
            List<Address> addresses= null;
            try {
                // Asks for up to 10 addresses but keeps only the first line of the first one. An
                // IOException leaves addresses null, so address keeps its old value.
                addresses = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            StringBuilder addressBuilder = new StringBuilder();
            if (addresses != null && addresses.size() > 0){
                address=addressBuilder.append(addresses.get(0).getAddressLine(0)).toString();
            }

            if(latitude.equals("")){
                alertHelper.showCustomDialog(this, "Retry For location by click on the location button", getResources().getString(R.string.alert));
            }else {

                // This snapshot goes to CaptureSnapshotReadyCallback, not to this activity's
                // onSnapshotReady, and it is requested before the camera frame is grabbed.
                GoogleMap.SnapshotReadyCallback callback = new CaptureSnapshotReadyCallback(this);
                map.snapshot(callback);
                // The button label picks the mode. With the label set in onCreate, the tap grabs a
                // frame by installing the preview callback. With any other label it shows a yes/no
                // confirmation dialog, whose buttons are handled by the two listener classes.
                if (Capture.getText().toString().equals(getResources().getString(R.string.click_picture_activity))) {
                    map_view_image.setVisibility(View.VISIBLE);

                    camera.setPreviewCallback(previewCallback);
                } else {
                    Dialog dialog;
                    dialog = new Dialog(this);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.alert_dialog_confirmation);

                    TextView header = (TextView) dialog.findViewById(R.id.header);
                    TextView messageText = (TextView) dialog.findViewById(R.id.message);

                    header.setText(getResources().getString(R.string.activity_head));
                    messageText.setText(getResources().getString(R.string.activity_submit));

                    Button okBtn = (Button) dialog.findViewById(R.id.yes);
                    Button noBtn = (Button) dialog.findViewById(R.id.no);

                    Typeface roboto = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Light.ttf");
                    header.setTypeface(roboto);
                    messageText.setTypeface(roboto);
                    okBtn.setTypeface(roboto);
                    noBtn.setTypeface(roboto);

                    dialog.show();

                    okBtn.setOnClickListener(new CaptureDialogOkClickListener(this, dialog));
                    noBtn.setOnClickListener(new CaptureDialogCancelClickListener(this, dialog));

                }
            }} }catch (NullPointerException ex){
            ex.printStackTrace();
        }



    }


    /**
     * Order matters here. The full-screen flag is set before the content view, and ButterKnife
     * binds before the toolbar and Capture fields are used. Capture's label is set here because
     * CaptureBtn compares against this exact string.
     */
    @Override protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_capture_image1);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getResources().getString(R.string.click_picture_activity));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationIcon(R.drawable.ic_listback);

        Capture.setText(getResources().getString(R.string.click_picture_activity));

        toolbar.setNavigationOnClickListener(new CaptureHomeClickListener(this));

        apiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(new CaptureActivityConnectionFailedListener(this))
                    .build();

        // Connects straight away; requestLocationUpdates, reached through isLocationDisabled
        // below, reuses this client instead of building another.
        apiClient.connect();

        alertHelper = new DialogHelper(this);


        // Called for its side effect of starting a settings check when a provider is off; the
        // returned flag is not used here.
        isLocationDisabled();

        startService(new Intent(this, LocationService.class));

        loadSession();

        // The map view is driven by hand: it is initialized, created with no saved state and
        // resumed here, then paused and destroyed in onDestroy. The map arrives asynchronously
        // through CaptureMapReadyCallback.
        MapsInitializer.initialize(this);
        mMapView.onCreate(null);
        mMapView.onResume();
        mMapView.getMapAsync(new CaptureMapReadyCallback(this));

        preview = (SurfaceView) findViewById(R.id.preview);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        // Push-buffer type is the surface type older platforms need for a camera preview; newer
        // platforms set it automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    }

    /**
     * Any result for request code 199 closes the screen, whether OK, cancelled or other; other
     * request codes are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 199) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    finish();
                    break;
                case Activity.RESULT_CANCELED:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
    }


    /**
     * Only logs the bitmap; the snapshot asked for in CaptureBtn goes to a separate callback
     * object.
     */
    public void onSnapshotReady(Bitmap bitmap) {
        Log.d("bitmap for map",""+bitmap);
    }


    // Attaches the camera to the surface and, once, picks the largest preview and
    // picture sizes within 1024x1024 and sizes the preview view to match.
    void initPreview(int width, int height) {
        // Needs both an open camera and a surface, so a call before onResume opens the camera, or
        // after onPause releases it, does nothing.
        if (camera != null && surfaceHolder.getSurface() != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (Exception e) {
                // preview display could not be attached; configuration still goes on
            }
            // Sizes are chosen only on the first successful pass; later calls just reattach the
            // display. Example: of the supported sizes 1280x720, 960x720 and 640x480, 1280x720 is
            // over the limit, and 960x720 (691200 pixels) beats 640x480 (307200), so 960x720 is
            // picked. The preview and picture lists are scanned separately.
            if (!previewConfigured) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size pictureSize = null;
                Camera.Size previewSize = null;
                for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                    if (size.width <= 1024 && size.height <= 1024) {
                        if (previewSize == null || size.width * size.height > previewSize.width * previewSize.height) {
                            previewSize = size;
                        }
                    }
                }
                for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                    if (size.width <= 1024 && size.height <= 1024) {
                        if (pictureSize == null || size.width * size.height > pictureSize.width * pictureSize.height) {
                            pictureSize = size;
                        }
                    }
                }
                // If either list has no size within 1024x1024, nothing is applied and
                // previewConfigured stays false, so startPreview does nothing.
                if (previewSize != null && pictureSize != null) {
                    Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
                    // An upright display (rotation 0) turns the preview 90 degrees, and rotation
                    // 270 turns it 180. The preview size finally applied is the one set right
                    // after these checks.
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
                    RelativeLayout.LayoutParams params;
                    // A square preview size gets a square view as wide as the surface. Otherwise
                    // the view takes the surface's full width and height, pinned to the top of its
                    // parent.
                    if (previewSize.width == previewSize.height) {
                        params = new RelativeLayout.LayoutParams(width, width);
                    } else {
                        params = new RelativeLayout.LayoutParams(width, height);
                    }
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    preview.setLayoutParams(params);
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    try {
                        camera.setParameters(parameters);
                    } catch (Exception e) {
                        // unsupported parameters are ignored
                    }
                    // Marked done even when setParameters threw, so a rejected set of parameters
                    // is not tried again.
                    previewConfigured = true;
                }
            }
        }
    }


    /**
     * Called from onResume; it starts only once initPreview has configured sizes and a camera is
     * open.
     */
    final void startPreview() {
        if (previewConfigured && camera != null) {
            camera.startPreview();
            previewRunning = true;
        }
    }


    @Override public void onConnected(Bundle bundle) {
        apiClient.connect();
    }

    @Override public void onConnectionSuspended(int i) {
    }

    @Override public void onConnectionFailed(ConnectionResult connectionResult) {
    }



    /**
     * Opens the first back-facing camera found. If none matches, Camera.open() is tried, which
     * returns null on a device without a back camera and leaves camera null.
     */
    @Override public void onResume() {
        super.onResume();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0 ; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera = Camera.open(i);
                break;
            }
        }
        if (camera == null) {
            camera = Camera.open();
        }

        // On the first resume previewConfigured is still false, because initPreview has not
        // configured anything yet, so no preview starts here.
        startPreview();

    }

    /**
     * Re-centres the map on the session coordinates, first at zoom 14 and then at zoom 20, each
     * animated over 2000 ms. It then replaces latitude and longitude with the map's fix and
     * reverse-geocodes that fix into address.
     */
    @OnClick(R.id.fix_location)
    public void fixLocation(View view) {

        loadSession();
        try {
            if (map.getMyLocation().getLatitude() == 0) {
                Log.d("map in", "" + map.getMyLocation().getLatitude());

            } else {
                // Parses the session strings from loadSession. An unparseable one throws
                // NumberFormatException, which is caught at the end and skips the geocoding.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 14f), 2000, null);

                if (map.getMyLocation().getLatitude() == 0) {
                    Log.d("map in 1", "" + map.getMyLocation().getLatitude());

                } else {
                    Log.d("map in 2",""+map.getMyLocation().getLatitude());
                    LatLng currentpotion = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 20f), 2000, null);

                }

                latitude = String.valueOf(map.getMyLocation().getLatitude());
                longitude = String.valueOf(map.getMyLocation().getLongitude());

                if (latitude.equals("")) ;
                {

                }
                Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
                List<Address> addresses = null;
                try {
                    // Same lookup as in CaptureBtn: only the first line of the first result is
                    // kept, and address is unchanged when the lookup fails.
                    addresses = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 10);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                StringBuilder addressBuilder = new StringBuilder();
                if (addresses != null && addresses.size() > 0) {
                    address = addressBuilder.append(addresses.get(0).getAddressLine(0)).toString();
                }
            }
        }catch (NullPointerException ini){
            ini.printStackTrace();
        }catch (NumberFormatException inin){
            inin.printStackTrace();
        }
    }

    /**
     * Turns a grabbed frame into the preview card. It rotates the frame, fills the overlay text,
     * shows the map snapshot, releases the camera and hands the card to a layout listener.
     */
    public final void showCapturedImage(Bitmap bitmap) {

        Matrix matrix = new Matrix();
        // A 90-degree turn swaps width and height, so a 640x480 frame becomes 480x640.
        matrix.postRotate(90);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        capturedBitmap = rotatedBitmap;

        mMapView.setVisibility(View.INVISIBLE);
        map_view_image.setVisibility(View.VISIBLE);

        capturePending = false;

        Paint rectPaint = new Paint();
        rectPaint.setStrokeWidth(5);
        rectPaint.setColor(getResources().getColor(R.color.green));
        rectPaint.setStyle(Paint.Style.STROKE);

        // Copies the rotated frame into a same-sized RGB_565 bitmap, drawn at the origin, which
        // uses two bytes per pixel.
        Bitmap bitmap1 = Bitmap.createBitmap(rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap1);
        canvas.drawBitmap(rotatedBitmap, 0, 0, null);

        onlinestatusid.setText(status);
        preview_datetime.setText(dateTime);
        type.setText("ACT");
        testonnewid.setText(AppUtils.getSessionManager(this).getUserDetails().getUsername());
        preview_location.setText("Latitude-" + latitude + ", Longitude-" + longitude);
        preview_image.setImageDrawable(new BitmapDrawable(getResources(), bitmap1));
        // Shows whatever mapSnapshot holds at this point; a null clears the image.
        map_view_image.setImageBitmap(mapSnapshot);

        // Both extras are joined as "scheme : note"; a missing extra appears as the text null.
        activity_category_content.setText(getIntent().getStringExtra("txtScheme")+" : "+getIntent().getStringExtra("txtNote"));

        imagepreview.setVisibility(View.VISIBLE);


        // Stops and releases the camera right after the frame is taken, and clears the preview
        // callback so no more frames arrive. previewRunning is cleared first, so onPause then
        // skips stopPreview and camera.release.
        if (camera != null) {
            previewRunning = false;
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }

        // The listener receives the card view and AppDirectories.tempsPath. It runs on each global
        // layout pass of the card, after the text and images set above are laid out.
        final View view=imagepreview;
        final String fileName= AppDirectories.tempsPath;
         view.getViewTreeObserver().
                addOnGlobalLayoutListener(new PhotoTicketLayoutListener(this, view, fileName));
    }

    GoogleMap map;

    Bitmap mapSnapshot;

    String imagePath;

    /**
     * Shows a non-cancellable progress dialog, which saveAndNavigate dismisses. It then saves with
     * state OL when a network is connected, or OF otherwise.
     */
    public final void uploadData()
    {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =  cm.getActiveNetworkInfo();

        progressDialog= new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Processing...");
        progressDialog.show();


        // getActiveNetworkInfo returns null when there is no active network, which takes the
        // offline branch.
        if (networkInfo != null && networkInfo.isConnected())//includes data if gprs is on
        {

                // The record is saved and the home screen started before the JSON object below is
                // built.
                saveAndNavigate("OL");

                final JSONObject objectGet = new JSONObject();
                try {

                    objectGet.put("txtUsername", AppUtils.getSessionManager(CombineMapAndPicCaptureActivity.this).getUserDetails().getUsername());
                    objectGet.put("txtUserId", AppUtils.getSessionManager(CombineMapAndPicCaptureActivity.this).getUserDetails().getId());
                    objectGet.put("txtDepartment", AppUtils.getSessionManager(CombineMapAndPicCaptureActivity.this).getUserDetails().getDepartmentCode());
                    // Area and scheme are URL-encoded as UTF-8; the note uses the one-argument
                    // encode, which uses the platform's default charset.
                    objectGet.put("txtNote", URLEncoder.encode(getIntent().getStringExtra("txtNote")));
                    objectGet.put("txtLatitude", latitude);
                    objectGet.put("txtLongitude", longitude);
                    objectGet.put("txtStatus", status);
                    objectGet.put("txtBlock", getIntent().getStringExtra("txtBlock"));
                    objectGet.put("txtArea", URLEncoder.encode(getIntent().getStringExtra("txtArea"),"utf-8"));
                    objectGet.put("txtAddress", address);
                    objectGet.put("txtScheme", URLEncoder.encode(getIntent().getStringExtra("txtScheme"),"utf-8"));
                    objectGet.put("txtTime", time);

                    // isDelete is 1 when a file still exists at imagePath and 0 when it does not.
                    // Any exception while filling the object is printed, leaving the object partly
                    // filled.
                    File f = new File(imagePath);
                    if (f.exists()) {
                        deleteFlag = 1;
                    } else {
                        deleteFlag = 0;
                    }

                    objectGet.put("isDelete", deleteFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                }


        }

        else
        {
            saveAndNavigate("OF");

        }
    }
    /**
     * The OF state and every other state build the same ActivityRecord with an empty first field,
     * insert it, report RESULT_OK, dismiss the progress dialog and open HomeActivity with
     * loadactivity set to activity. progressDialog must already exist, as uploadData creates it.
     */
    private void saveAndNavigate(String state) {
        if (state.equalsIgnoreCase("OF")) {

        ActivityRecord activityRecord = new ActivityRecord(
                "",
                AppUtils.getSessionManager(this).getUserDetails().getId(),
                time,
                getIntent().getStringExtra("txtNote"),
                imagePath,
                AppUtils.getSessionManager(this).getUserDetails().getUsername(),
                AppUtils.getSessionManager(this).getUserDetails().getDepartmentCode(),
                latitude,
                longitude,
                address,
                getIntent().getStringExtra("txtBlock"),
                getIntent().getStringExtra("txtArea"),
                getIntent().getStringExtra("txtScheme"),
                status
        );
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        dbHelper.insertActivity(activityRecord);

            setResult(Activity.RESULT_OK);
            progressDialog.dismiss();

            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("loadactivity","activity");
            // This screen is not finished here, so it stays on the back stack under the home
            // screen.
            startActivity(intent);
        } else {
            ActivityRecord activityRecord = new ActivityRecord(
                    "",
                    AppUtils.getSessionManager(this).getUserDetails().getId(),
                    time,
                    getIntent().getStringExtra("txtNote"),
                    imagePath,
                    AppUtils.getSessionManager(this).getUserDetails().getUsername(),
                    AppUtils.getSessionManager(this).getUserDetails().getDepartmentCode(),
                    latitude,
                    longitude,
                    address,
                    getIntent().getStringExtra("txtBlock"),
                    getIntent().getStringExtra("txtArea"),
                    getIntent().getStringExtra("txtScheme"),
                    status
            );

            DatabaseHelper dbHelper = new DatabaseHelper(this);
            dbHelper.insertActivity(activityRecord);
            setResult(Activity.RESULT_OK);
            progressDialog.dismiss();


            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("loadactivity","activity");
            startActivity(intent);
        }

    }

    /**
     * Stops a running preview and releases the camera, which onResume reopens. previewConfigured
     * is left set, so the sizes are not chosen again.
     */
    @Override public void onPause() {
        try{
            if (previewRunning) {
                camera.stopPreview();
            }
            if (camera != null) {
                camera.release();
            }
            camera = null;
            previewRunning = false;
        }catch(Exception e){
            e.printStackTrace();
        }
        super.onPause();

    }

    /**
     * Returns false only when both the GPS and network providers are enabled. If either is off, it
     * starts the settings check and returns true.
     */
    private boolean isLocationDisabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return false;
        } else {

            requestLocationUpdates();

            return true;
        }
    }

    /**
     * Reuses the client from onCreate when there is one. The request asks for low-power updates
     * every 10 s and at most every 5 s, and the settings check is told to always show its dialog;
     * CaptureLocationSettingsCallback handles the answer.
     */
    private void requestLocationUpdates() {

        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(new MapConnectionFailedListener(this))
                    .build();

            apiClient.connect();
        }


        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
        result.setResultCallback(new CaptureLocationSettingsCallback(this));
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 42, the grants at indexes 0 to 3 must all be granted to go on to the
        // location check; otherwise the screen finishes with RESULT_CANCELED.
        if (requestCode == 42) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED
                            && grantResults[2] == PackageManager.PERMISSION_GRANTED
                            && grantResults[3] == PackageManager.PERMISSION_GRANTED)
                isLocationDisabled();
            else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * Called from onCreate and at the start of CaptureBtn and fixLocation, so each check uses a
     * fresh collection. It also overwrites any map fix held in latitude and longitude.
     */
    private void loadSession() {

        session = LocationInfoCollector.collectLocationInfo(CombineMapAndPicCaptureActivity.this);
        latitude = session.getLatitude();
        longitude = session.getLongitude();
        time = session.getTime();
        dateTime = session.getDateTime();
        status = session.getStatus();
        fakeLocation = session.isFakeLocation();
        gpsOff = session.isGpsOff();
        gpsRetry = session.isGpsRetry();
        devMode = session.isDevMode();
        autoTimeZone = session.isAutoTimeZone();
    }

    @Override  protected void onStop() {
        super.onStop();

    }

    /**
     * Disconnects the location client and ends the map view's hand-driven lifecycle before the
     * activity itself is destroyed.
     */
    @Override protected void onDestroy() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        mMapView.onPause();
        mMapView.onDestroy();
        super.onDestroy();
    }

}
