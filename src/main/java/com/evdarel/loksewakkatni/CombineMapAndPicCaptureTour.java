/*
 * Runs a camera screen that takes one tour photo, pairs it with the map position and a geocoded
 * address, and stores the tour locally before returning to the home screen. onCreate binds views,
 * checks location settings, starts the location service and loads the map. onResume opens the back
 * camera and starts the preview only after setupCameraPreview has chosen sizes, and onPause
 * releases the camera. CaptureBtn refreshes session values from LocationInfoCollector and refuses
 * to capture on a fake location, GPS off, a GPS retry or an automatic time zone. Otherwise it
 * reads the map's own location and either arms the preview callback or asks for confirmation.
 * showCapturedPicture builds the preview panel and frees the camera, and uploadTourData saves
 * through saveAndExit.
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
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

import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.CaptureState;
import com.evdarel.model.TourRecord;
import com.evdarel.services.LocationService;

import com.evdarel.utils.AppDirectories;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.LocationInfoCollector;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CombineMapAndPicCaptureTour extends android.support.v7.app.AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.SnapshotReadyCallback {
    private GoogleApiClient apiClient;
    private int captureCount = 0;
    private int retryCount = 0;
    String imagePath;
    @Bind(R.id.preview)
    SurfaceView preview = null;
    @Bind(R.id.preview_image)
    ImageView preview_image;
    @Bind(R.id.time_show)
    LinearLayout time_show;
    /**
     * Latest snapshot from LocationInfoCollector. Every loadSessionValues call replaces it, along
     * with the fields copied from it below.
     */
    private CaptureState session = null;
    String latitude;
    String longitude;
    String mobileTime = "";
    private String dateTime = "";
    private String status = "";
    private boolean gpsOff = false;
    private boolean gpsRetry = false;
    private boolean fakeLocation = false;
    private boolean networkTimeFlag = false;
    private boolean autoTimeZone = false;
    GoogleMap map;
    Bitmap previewBitmap;
    View mapRoot;
    private boolean showMap = true;


    SurfaceHolder surfaceHolder = null;
    Camera camera = null;
    /**
     * True only between camera.startPreview in resumePreview and the stop in onPause or
     * showCapturedPicture. onPause uses it to decide whether stopPreview is needed.
     */
    private boolean previewing = false;
    /**
     * Set by setupCameraPreview once preview and picture sizes are applied. resumePreview will not
     * start the preview until it is true, and onResume clears it so a newly opened camera is sized
     * again.
     */
    boolean previewSized = false;

    private DialogHelper alertHelper;

    /**
     * Sent as isDelete by uploadTourData, which recomputes it from whether the file at imagePath
     * exists.
     */
    private int deleteFlag = 1;

    boolean allowSnapshot = true;

    private String tourRef = "";

    private String noteText = "";

    @Bind(R.id.onlinestatusid)
    TextView onlinestatusid;
    @Bind(R.id.preview_datetime)
    TextView preview_datetime;
    @Bind(R.id.testonnewid)
    TextView testonnewid;
    @Bind(R.id.preview_location)
    TextView preview_location;
    @Bind(R.id.Capture)
    Button Capture;
    @Bind(R.id.mapLayout)
    RelativeLayout mapLayout;
    @Bind(R.id.fix_location)
    Button fix_location;
    @Bind(R.id.imagepreview)
    RelativeLayout imagepreview;
    private Bitmap capturedBitmap;
    @Bind(R.id.map_view_image)
    ImageView map_view_image;
    static boolean locationChecked;
    @Bind(R.id.mapView)
    MapView mMapView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.activity_category_content)
    TextView activity_category_content;
    private ProgressDialog progressDialog;
    /**
     * Filled from the first geocoder result in CaptureBtn or fixLocation. It stays null until one
     * of them gets a result, and is passed unchanged into the stored record.
     */
    private String address;
    private DatabaseHelper tourStore;

    /**
     * Installed on the camera only on CaptureBtn's first-capture path, and cleared in
     * showCapturedPicture before the camera is released.
     */
    private Camera.PreviewCallback previewCallback = new TourCameraPreviewCallback(this);

    /**
     * Builds a TourRecord from the launching intent's vikashkhand, grampanchyat and note extras,
     * plus the session time, user id and name, coordinates, address, status and image path. It
     * then returns RESULT_OK, opens HomeActivity with loadactivity set to tour, stops
     * LocationService and finishes. OF and every other value run the same steps. progressDialog
     * must already exist, which uploadTourData ensures before calling here.
     */
    private void saveAndExit(String stringExtra) {
        if (stringExtra.equalsIgnoreCase("OF")) {
            tourStore.insertTour(new TourRecord(getIntent().getStringExtra("vikashkhand"), getIntent().getStringExtra("grampanchyat"), getIntent().getStringExtra("note"), mobileTime, AppUtils.getSessionManager(CombineMapAndPicCaptureTour.this).getUserDetails().getUserId(), latitude, longitude, address, status, AppUtils.getSessionManager(CombineMapAndPicCaptureTour.this).getUserDetails().getUsername(), imagePath, "", ""));
            setResult(RESULT_OK);
            progressDialog.dismiss();
            Intent i = new Intent(CombineMapAndPicCaptureTour.this, HomeActivity.class);
            i.putExtra("loadactivity", "tour");
            startActivity(i);
            stopService(new Intent(CombineMapAndPicCaptureTour.this, LocationService.class));

            finish();

        } else {
            tourStore.insertTour(new TourRecord(getIntent().getStringExtra("vikashkhand"), getIntent().getStringExtra("grampanchyat"), getIntent().getStringExtra("note"), mobileTime, AppUtils.getSessionManager(CombineMapAndPicCaptureTour.this).getUserDetails().getUserId(), latitude, longitude, address, status, AppUtils.getSessionManager(CombineMapAndPicCaptureTour.this).getUserDetails().getUsername(), imagePath, "", ""));
            setResult(RESULT_OK);
            progressDialog.dismiss();
            Intent i = new Intent(CombineMapAndPicCaptureTour.this, HomeActivity.class);
            i.putExtra("loadactivity", "tour");
            startActivity(i);
            stopService(new Intent(CombineMapAndPicCaptureTour.this, LocationService.class));

            finish();

        }

    }


    /**
     * Copies location, time and status from a fresh LocationInfoCollector reading into this
     * activity's fields. This overwrites any latitude or longitude that CaptureBtn or fixLocation
     * had replaced with map coordinates. It runs in onCreate and at the start of both button
     * handlers, so each action works from a new reading.
     */
    private void loadSessionValues() {
        session = LocationInfoCollector.collectLocationInfo(this);
        latitude = session.getLatitude();
        longitude = session.getLongitude();
        mobileTime = session.getMobileTime();
        dateTime = session.getDateTime();
        status = session.getStatus();

        fakeLocation = session.isFakeLocation();
        gpsOff = session.isGpsOff();
        gpsRetry = session.isGpsRetry();
        networkTimeFlag = session.isNetworkTimeFlag();
        autoTimeZone = session.isAutoTimeZone();

    }

    /**
     * Receives the preview surface's lifecycle events; onCreate registers it on surfaceHolder.
     */
    private SurfaceHolder.Callback surfaceCallback = new TourCameraSurfaceCallback(CombineMapAndPicCaptureTour.this);

    /**
     * Returns true only when both the network and the GPS providers are disabled, after sending a
     * settings request. If either provider is enabled, nothing is requested and it returns false.
     */
    private boolean checkLocationProviders() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean networkProviderEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProviderEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!(networkProviderEnabled || gpsProviderEnabled)) {
            requestLocationSettings();

            return true;
        }
        return false;
    }

    private void requestLocationSettings() {
        // onCreate has already built and connected a client, which is normally reused here. A new
        // client, with a different failure listener, is built only if apiClient is still null.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(new TourConnectionFailedListenerAlt(this))
                    .build();
            apiClient.connect();
        }

        LocationRequest locationRequest = LocationRequest.create();
        // Describes a low-power need with a 10 s interval and a 5 s fastest interval. It is used
        // only to check the device settings and does not start location updates here.
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        settingsBuilder.setAlwaysShow(true);

        // TourLocationSettingsCallback handles the outcome asynchronously, so this method returns
        // before the check completes.
        LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsBuilder.build()).setResultCallback(new TourLocationSettingsCallback(this));
    }

    /**
     * Preview is started only after setupCameraPreview has applied sizes. onResume sizes a
     * reopened camera again before calling this.
     */
    final void resumePreview() {
        // A camera released in onPause stays null until onResume opens another, and an unsized
        // camera is left idle.
        if (previewSized && null != camera) {
            camera.startPreview();
            previewing = true;
        }
    }

    // Attaches the preview surface and, once, picks the largest preview and picture sizes within 1024x1024
    void setupCameraPreview(int width, int height) {
        // Does nothing until a camera is open and the holder has a surface.
        if (camera != null && surfaceHolder.getSurface() != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (Exception e) {
                // ignored, the parameters are still applied below
            }
            // Sizes are chosen once per camera instance. onResume clears previewSized and sizes
            // a reopened camera again.
            if (!previewSized) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size pictureSize = null;
                Camera.Size previewSize = null;
                // Keeps the supported size with the largest area that fits within 1024 on both
                // sides. For example, with 1280x720, 1024x768 and 640x480, the first is skipped
                // for its width of 1280, and 1024x768 (786432 pixels) beats 640x480 (307200). On a
                // tie the earlier size wins, because the comparison is strict.
                for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                    if (size.width <= 1024 && size.height <= 1024) {
                        if (previewSize == null || size.width * size.height > previewSize.width * previewSize.height) {
                            previewSize = size;
                        }
                    }
                }
                // Applies the same rule to picture sizes, chosen independently of the preview
                // size.
                for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                    if (size.width <= 1024 && size.height <= 1024) {
                        if (pictureSize == null || size.width * size.height > pictureSize.width * pictureSize.height) {
                            pictureSize = size;
                        }
                    }
                }
                // If either list has nothing within the bound, no parameters are applied and
                // previewSized stays false, so resumePreview never starts this camera.
                if (previewSize != null && pictureSize != null) {
                    Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    // Display rotation 0 turns the preview by 90 degrees and rotation 270 turns it
                    // by 180. For rotations 90 and 180 the camera's display orientation is not
                    // changed here.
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
                    // A square preview size gets a square view, width by width; any other size
                    // gets the full width and height passed in. The view is pinned to the top of
                    // its parent either way.
                    if (previewSize.width == previewSize.height) {
                        layoutParams = new RelativeLayout.LayoutParams(width, width);
                    } else {
                        layoutParams = new RelativeLayout.LayoutParams(width, height);
                    }
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    preview.setLayoutParams(layoutParams);
                    // JPEG output is set on the same parameters object, so it takes effect only
                    // through the setParameters call below.
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    try {
                        camera.setParameters(parameters);
                    } catch (Exception e) {
                        // ignored, the camera keeps its previous parameters
                    }
                    previewSized = true;
                }
            }
        }
    }

    /**
     * Order matters here. The fullscreen flag is set before the content view, ButterKnife binds
     * after setContentView so the views exist, and the toolbar becomes the action bar before
     * getSupportActionBar is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_capture_image1);
        ButterKnife.bind(this);
        tourStore = new DatabaseHelper(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.click_picture_tour));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationIcon(R.drawable.ic_listback);
        // CaptureBtn compares the button text with this same string to choose between arming the
        // camera and asking for confirmation, so changing either side changes that choice.
        Capture.setText(getResources().getString(R.string.click_picture_tour));


        toolbar.setNavigationOnClickListener(new TourHomeClickListener(this));

        apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(new TourConnectionFailedListener(this))
                .build();
        apiClient.connect();
        alertHelper = new DialogHelper(this);

        // If both providers are off, this sends the settings check using the client built just
        // above.
        checkLocationProviders();
        startService(new Intent(this, LocationService.class));
        // Fills latitude, time and status before either button can be pressed.
        loadSessionValues();

        MapsInitializer.initialize(this);
        // The map view is created with no saved state and resumed at once. After that its pause
        // and resume follow onPause and onResume, and onDestroy destroys it.
        mMapView.onCreate(null);
        mMapView.onResume();
        // Until map is set, both button handlers end in their NullPointerException catch.
        mMapView.getMapAsync(new TourMapReadyCallback(this));

        preview = (SurfaceView) findViewById(R.id.preview);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        // Older platforms require the push-buffer type for a camera preview surface; newer ones
        // set it automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    }

    /**
     * The checks run in a fixed order: fake location, GPS off, GPS retry, then automatic time
     * zone. Only the first one that holds shows its dialog, and a capture goes ahead only when
     * none holds.
     */
    @OnClick(R.id.Capture)
    public void CaptureBtn(View v) {
        loadSessionValues();

        if (fakeLocation) {
            alertHelper.showErrorDialog(getResources().getString(R.string.fake_location_detected));

        } else if (gpsOff) {
            alertHelper.showCustomDialog(CombineMapAndPicCaptureTour.this, getResources().getString(R.string.gps_alert), getResources().getString(R.string.alert));

        } else if (gpsRetry) {
            alertHelper.showCustomDialog(CombineMapAndPicCaptureTour.this, getResources().getString(R.string.gps_retry), getResources().getString(R.string.alert));

        }else if (autoTimeZone) {
            alertHelper.showCustomDialog(CombineMapAndPicCaptureTour.this, getResources().getString(R.string.auto_time_zone), getResources().getString(R.string.alert));
        }  else {

            // A null map, a null location from getMyLocation, or a null camera ends in the catch
            // below. That catch only prints the trace, so the click then does nothing.
            try {
                double lat = map.getMyLocation().getLatitude();
                // An exact 0.0 latitude is treated as no fix yet: it is logged and nothing else
                // happens.
                if (lat == 0.0) {
                    Log.d("map in", "" + map.getMyLocation().getLatitude());

                } else {
                    // The map's own location replaces the session coordinates read a moment
                    // earlier.
                    latitude = String.valueOf(map.getMyLocation().getLatitude());
                    longitude = String.valueOf(map.getMyLocation().getLongitude());
                    if (latitude.equals("")) {
                        latitude = String.valueOf(latitude);
                    }
                    Geocoder geocoder;
                    List<Address> addresses = null;
                    geocoder = new Geocoder(this, Locale.ENGLISH);

                    double latitu = Double.parseDouble(latitude);
                    double longt = Double.parseDouble(longitude);

                    try {
                        // Up to ten results are requested, but only the first address line is
                        // kept. On IOException or an empty list, address keeps its previous value.
                        addresses = geocoder.getFromLocation(latitu, longt, 10);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    StringBuilder builder = new StringBuilder();
                    if (null != addresses && addresses.size() > 0) {
                        address = builder.append(addresses.get(0).getAddressLine(0)).toString();
                    }
                    if (latitude.equals("")) {
                        alertHelper.showCustomDialog(CombineMapAndPicCaptureTour.this, "Retry For location by click on the location button", getResources().getString(R.string.alert));
                    } else {

                        TourMapSnapshotCallback tMap = new TourMapSnapshotCallback(this);

                        // The snapshot goes to TourMapSnapshotCallback, not to this activity's
                        // onSnapshotReady.
                        map.snapshot(tMap);
                        if (Capture.getText().toString().equals(getResources().getString(R.string.click_picture_tour))) {
                            map_view_image.setVisibility(View.VISIBLE);
                            // The next preview frame is passed to previewCallback. The callback
                            // stays installed until showCapturedPicture clears it.
                            camera.setPreviewCallback(previewCallback);

                        } else {
                            // With any other button text, a confirmation dialog is shown. Yes goes
                            // to LoginDateCheckClickListener, and No goes to
                            // DialogHomeClickListener, which also receives the dialog.
                            final Dialog dialog = new Dialog(CombineMapAndPicCaptureTour.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.alert_dialog_confirmation);

                            TextView text = (TextView) dialog.findViewById(R.id.message);
                            TextView head = (TextView) dialog.findViewById(R.id.header);
                            head.setText(getResources().getString(R.string.tour_head));

                            text.setText(getResources().getString(R.string.tour_submit));
                            Button btnOk = (Button) dialog.findViewById(R.id.yes);
                            Button btnNo = (Button) dialog.findViewById(R.id.no);
                            dialog.show();
                            btnOk.setOnClickListener(new LoginDateCheckClickListener(this));
                            btnNo.setOnClickListener(new DialogHomeClickListener(this, dialog));
                        }
                    }

                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Rotates the frame by 90 degrees, so a 1024x768 bitmap becomes 768x1024, and keeps the result
     * in capturedBitmap. It then swaps the live map for its snapshot image, fills the overlay
     * texts and frees the camera, so any new capture needs the camera that onResume opens.
     */
    public final void showCapturedPicture(Bitmap capturedBitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);

       capturedBitmap =  Bitmap.createBitmap(capturedBitmap, 0, 0, capturedBitmap.getWidth(), capturedBitmap.getHeight(), matrix, true);
       this.capturedBitmap = capturedBitmap;
        mMapView.setVisibility(View.INVISIBLE);
        map_view_image.setVisibility(View.VISIBLE);

        showMap = false;
        Paint paint = new Paint();
        paint.setStrokeWidth(5);
        paint.setColor(getResources().getColor(R.color.green));
        paint.setStyle(Paint.Style.STROKE);
        // copy the rotated picture into a new mutable bitmap
        Bitmap bitmapCombined = Bitmap.createBitmap(capturedBitmap.getWidth(), capturedBitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmapCombined);
        canvas.drawBitmap(capturedBitmap, 0, 0, null);
        // The overlay texts come from the latest loadSessionValues call and from the coordinates
        // last set by a button handler.
        onlinestatusid.setText(status);
        preview_datetime.setText(dateTime);
        type.setText("TOUR");
        activity_category_content.setText(getIntent().getStringExtra("note"));

        testonnewid.setText(AppUtils.getSessionManager(CombineMapAndPicCaptureTour.this).getUserDetails().getUsername());
        preview_location.setText("Latitude-" + latitude + ", Longitude-" + longitude);

        BitmapDrawable drawable = new BitmapDrawable(getResources(),
                bitmapCombined);
        preview_image.setImageDrawable(drawable);
        // previewBitmap is shown as the map image; if it was never set, the image view is left
        // empty.
        map_view_image.setImageBitmap(previewBitmap);


        imagepreview.setVisibility(View.VISIBLE);
        // stopPreview and clearing the callback come before release, so no further frames reach
        // previewCallback. Nulling camera makes onPause skip a second release.
        if (camera != null) {
            previewing = false;
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;

        }


        final String path = AppDirectories.tempsPath;
        final View rootView = imagepreview;
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        // The saver is registered on the preview panel's tree observer, so it runs on a later
        // layout pass, after the panel made visible above has been laid out with its new contents.
        // It receives the panel and the temps directory.
        vto.addOnGlobalLayoutListener(new TicketImageSaver(this, rootView, path));


    }





    /**
     * Shows a non-cancelable progress dialog, then branches on connectivity. With an active,
     * connected network it calls saveAndExit with OL and builds a JSON object of the tour fields;
     * otherwise it calls saveAndExit with OF. The dialog must exist before saveAndExit runs,
     * because that method dismisses it.
     */
    public final void uploadTourData() throws UnsupportedEncodingException {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        Drawable drawable = getResources().getDrawable(R.drawable.progress_dialog_circle);
        progressDialog.setIndeterminateDrawable(drawable);
        progressDialog.show();

        if (activeNetwork != null && activeNetwork.isConnected()) {

            // The record is saved and finish is requested before the JSON is assembled. finish
            // does not stop this method, so the lines below still run.
            saveAndExit("OL");
            JSONObject paramObject = new JSONObject();

            try {
                Log.d("image path 3", "" + imagePath);
                paramObject.put("txtUserId", AppUtils.getSessionManager(this).getUserDetails().getUserId());
                paramObject.put("txtUsername", AppUtils.getSessionManager(this).getUserDetails().getUsername());
                // The note, address and village are URL-encoded as UTF-8, while the user,
                // coordinates, block, status and time go in as they are.
                paramObject.put("txtNote", URLEncoder.encode(getIntent().getStringExtra("note"), "utf-8"));
                paramObject.put("txtLatitude", latitude);
                paramObject.put("txtLongitude", longitude);
                paramObject.put("txtAddress", URLEncoder.encode(address, "utf-8"));
                paramObject.put("txtBlock", getIntent().getStringExtra("vikashkhand"));
                paramObject.put("txtVillage", URLEncoder.encode(getIntent().getStringExtra("grampanchyat"), "utf-8"));
                paramObject.put("txtStatus", status);
                paramObject.put("txtMobileTime", mobileTime);
                // For example, a missing image file makes isDelete 0, while an existing one makes
                // it 1.
                File file = new File(imagePath);
                if (file.exists()) {
                    deleteFlag = 1;
                } else {
                    deleteFlag = 0;
                }
                paramObject.put("isDelete", deleteFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The assembled object is only printed to standard output here, together with the
            // image path.
            System.out.println("vault sych ...." + paramObject.toString() + "   " + imagePath);


        } else {

            saveAndExit("OF");
        }
    }


    /**
     * Reloads the session values. When the map reports a nonzero latitude, it zooms the map to the
     * session coordinates, then replaces latitude, longitude and address with the map's own
     * location and its first geocoded line.
     */
    @OnClick(R.id.fix_location)
    public void fixLocation(View v) {
        loadSessionValues();
        try {
            double lat = map.getMyLocation().getLatitude();

            if (lat == 0.0) {
                Log.d("map in", "" + map.getMyLocation().getLatitude());

            } else {
                // the map's built-in my-location button
                mapRoot = ((View) mMapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));


                // The first animation goes to zoom 14 over 2000 ms at the session coordinates.
                // Those coordinates must parse as doubles, or the NumberFormatException catch ends
                // the method.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 14), 2000, null);


                // A second animation, at zoom 20, starts at once if the location still reads
                // nonzero, so the map is aimed at zoom 20 unless the location reads 0.0 here.
                double lat1 = map.getMyLocation().getLatitude();
                if (lat1 == 0.0) {
                    Log.d("map in 1", "" + map.getMyLocation().getLatitude());
                } else {
                    Log.d("map in 2", "" + map.getMyLocation().getLatitude());

                    LatLng coordinate = new LatLng(Double.parseDouble(latitude),
                            Double.parseDouble(longitude));

                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 20), 2000, null);

                }


                // The coordinates switch to the map's own location after the animations were aimed
                // at the session ones.
                latitude = String.valueOf(map.getMyLocation().getLatitude());
                longitude = String.valueOf(map.getMyLocation().getLongitude());
                if (latitude.equals("")) {
                    latitude = String.valueOf(latitude);
                }
                Geocoder geocoder;
                List<Address> addresses = null;
                geocoder = new Geocoder(this, Locale.ENGLISH);

                double latitu = Double.parseDouble(latitude);
                double longt = Double.parseDouble(longitude);

                try {
                    addresses = geocoder.getFromLocation(latitu, longt, 10);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                StringBuilder builder = new StringBuilder();
                if (null != addresses && addresses.size() > 0) {
                    address = builder.append(addresses.get(0).getAddressLine(0)).toString();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every result for request code 199, whether OK, canceled or any other, finishes this
     * activity. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 199:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        finish();
                        break;
                    case Activity.RESULT_CANCELED:
                        finish();
                        return;
                    default:
                        finish();
                        break;
                }
                break;
        }

    }


    @Override
    public void onConnected(Bundle bundle) {
        apiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * For request code 42 with all four results granted, the providers are checked again. Any
     * other outcome finishes the activity with RESULT_CANCELED, and other request codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 42) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                checkLocationProviders();
            } else {
                // permission denied
                setResult(RESULT_CANCELED);
                finish();
            }
            return;
        }
    }

    /**
     * The camera is released on every pause. stopPreview runs only while a preview is live, and if
     * an exception occurs it is printed and the map is still paused.
     */
    @Override
    public void onPause() {
        try {
            if (previewing) {
                camera.stopPreview();
            }
            if (camera != null) {
                camera.release();
            }
            camera = null;
            previewing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Opens the first back-facing camera found; the camera == null test stops later back
        // cameras from replacing it. If none faces back, Camera.open() is tried, which also looks
        // for a back camera and returns null when there is none.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (camera == null && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera = Camera.open(i);
            }
        }
        if (null == camera) {
            camera = Camera.open();
        }
        // A camera opened after a pause needs its sizes set again. On the first resume
        // previewSized is still false, so the preview does not start until setupCameraPreview has
        // run.
        if (previewSized) {
            previewSized = false;
            setupCameraPreview(preview.getWidth(), preview.getHeight());
        }
        resumePreview();
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        Log.d("bitmap for map", "" + bitmap);

    }






    /**
     * Destroys the map view, and disconnects the client only if one was built. The camera was
     * already released in onPause.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
