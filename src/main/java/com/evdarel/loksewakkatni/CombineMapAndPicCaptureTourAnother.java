/*
 * Runs a screen that takes a tour picture from the back camera alongside a Google map of the
 * current position. onCreate binds views, opens the database, connects the location client, starts
 * LocationService, loads the current CaptureState and starts the map and the camera surface.
 * Pressing Capture reloads the state, refuses with a dialog on a fake location, disabled or
 * retry-needed GPS or automatic time zone, and otherwise reads the map's location, reverse
 * geocodes it, requests a map snapshot and installs a preview callback. showCapturedImage rotates
 * the frame, fills the overlay texts, releases the camera and hands the preview layout to
 * CaptureImageSaver; saveTourPicture then stores the path in the tours table and returns to
 * HomeActivity. onResume opens the camera and onPause releases it, and configureCamera must have
 * applied parameters before resumePreview restarts the preview.
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own Google API connection callbacks and map snapshot receiver; helper classes given
 * this instance handle settings results, surface events, preview frames and button clicks.
 */
public class CombineMapAndPicCaptureTourAnother extends android.support.v7.app.AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.SnapshotReadyCallback {
  static boolean captureFlag;

  DialogHelper alertHelper;

  String statusMessage;
  ProgressDialog progressDialog;
  private int previewWidthCount = 0;
  private int previewHeightCount = 0;
  @Bind(R.id.preview)
   SurfaceView preview = null;
  @Bind(R.id.preview_image)
  ImageView preview_image;
  GoogleMap googleMap;
  @Bind(R.id.time_show)
  LinearLayout time_show;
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
  @Bind(R.id.map_view_image)
  ImageView map_view_image;
  @Bind(R.id.mapView)
  MapView mMapView;
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.type)
  TextView type;
  @Bind(R.id.activity_category_content)
  TextView activity_category_content;


  /**
   * Map snapshot shown in map_view_image by showCapturedImage; it stays null until something
   * assigns it.
   */
  Bitmap mapSnapshot;

  /**
   * Address line from the latest successful reverse geocode; it is left unchanged when geocoding
   * fails or returns nothing.
   */
  private String address;
  /**
   * Kept as strings: loadSettings fills them from the session, and CaptureBtn and fixLocation
   * overwrite them with the map's own location.
   */
  String latitude,longitude;
  private Bitmap capturedBitmap;



  /**
   * Writable database opened in onCreate, used by saveTourPicture and closed in onDestroy.
   */
  private SQLiteDatabase database;
  private DatabaseHelper dbHelper;
  private GoogleApiClient apiClient;




  /**
   * Takes a fresh CaptureState snapshot and copies its values into fields, so each button press
   * judges the state as it is at that moment.
   */
  private void loadSettings() {
    session = LocationInfoCollector.collectLocationInfo(this);
    latitude = session.getLatitude();
    longitude = session.getLongitude();
    tourName = session.getTourName();
    previewDateTime = session.getDateTime();
    onlineStatus = session.getOnlineStatus();
    fakeLocation = session.isFakeLocation();
    gpsDisabled = session.isGpsDisabled();
    gpsRetryNeeded = session.isGpsRetryNeeded();
    developerOptionsOn = session.isDeveloperOptionsOn();
    autoTimeZone = session.isAutoTimeZone();
  }

  /**
   * Returns false only when both the GPS and the network providers are enabled; if either is off
   * it starts a settings request and returns true.
   */
  private boolean isLocationDisabled() {
    // Make sure GPS is enabled
    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

    if (gps_enabled && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

      return false;
    } else {

      requestLocationSettings();

      return true;
    }
  }

  private void requestLocationSettings() {

    // onCreate already builds a client, so a new one is made and connected here only when none
    // exists.
    if (apiClient == null) {
      apiClient = new GoogleApiClient.Builder(this)
          .addApi(LocationServices.API)
          .addConnectionCallbacks(this)
          .addOnConnectionFailedListener(new AnotherConnectionFailedListener(this) )
          .build();

      apiClient.connect();
    }

    // Low-power request with a 10000 ms interval and a 5000 ms fastest interval; it is only used
    // to ask whether the device settings can satisfy it.
    LocationRequest locationRequest = LocationRequest.create();
    locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
    locationRequest.setInterval(10 * 1000);
    locationRequest.setFastestInterval(5 * 1000);
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

    // Asks the Settings API to show its dialog when the settings need changing.
    builder.setAlwaysShow(true);

    PendingResult result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
    // The outcome arrives asynchronously in LocationSettingsResultCallback.
    result.setResultCallback(new LocationSettingsResultCallback(this));

  }

  String tourName = "";
  private String previewDateTime = "";
  private String onlineStatus = "";
  private boolean gpsDisabled = false;
  private boolean gpsRetryNeeded = false;
  private boolean fakeLocation = false;
  private boolean developerOptionsOn = false;
  private boolean autoTimeZone = false;
  /**
   * Latest state from LocationInfoCollector; null until loadSettings first runs.
   */
  private CaptureState session = null;

  /**
   * Set to false once a captured image replaces the live view.
   */
  private boolean livePreview = true;

  SurfaceHolder previewHolder = null;

  Camera camera = null;

  /**
   * True only between startPreview and the matching stop, so onPause calls stopPreview only on a
   * running preview.
   */
  private boolean previewStarted = false;

  /**
   * Set once configureCamera has applied sizes and format; resumePreview will not start a preview
   * before that.
   */
  boolean parametersConfigured = false;

  private int cameraId = 1;


  boolean firstLaunch = true;

  /**
   * Preview callback installed on the camera when the capture button is pressed.
   */
  private Camera.PreviewCallback previewCallback = new ExtraTourPictureCameraPreviewCallback(this);

  private String tourStatus = "";

  /**
   * Receives the preview surface's lifecycle events.
   */
  private SurfaceHolder.Callback surfaceCallback = new CameraSurfaceCallbackAnother(this);

  /**
   * Attaches the preview surface to the camera and, the first time, picks the largest
   * preview and picture sizes within 1024x1024 and sizes the preview view.
   *
   * @param width  the width of the preview area
   * @param height the height of the preview area
   */
  void configureCamera(int width, int height) {
    // Does nothing until both a camera and a surface exist; the display is re-attached on every
    // call, but parameters are set only once.
    if (camera != null && previewHolder.getSurface() != null) {
      try {
        camera.setPreviewDisplay(previewHolder);
      } catch (Exception e) {
        // preview display could not be attached
      }
      if (!parametersConfigured) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size pictureSize = null;
        Camera.Size previewSize = null;
        // Keeps the largest-area size no larger than 1024 on either side; an equal area does not
        // replace, so the first such size in list order wins. For example, 1280x720, 960x720 and
        // 640x480 give 960x720 (691200 beats 307200; 1280 exceeds the bound).
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
          if (size.width <= 1024 && size.height <= 1024) {
            if (previewSize != null) {
              int largestArea = previewSize.width * previewSize.height;
              if (size.width * size.height <= largestArea) {
                continue;
              }
            }
            previewSize = size;
          }
        }
        // Same selection as above, applied to the still-picture sizes.
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
          if (size.width <= 1024 && size.height <= 1024) {
            if (pictureSize != null) {
              int largestArea = pictureSize.width * pictureSize.height;
              if (size.width * size.height <= largestArea) {
                continue;
              }
            }
            pictureSize = size;
          }
        }
        // Parameters are applied only when both a preview size and a picture size fit, so without
        // them parametersConfigured stays false and no preview is started.
        if (previewSize != null && pictureSize != null) {
          Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
          // Display orientation becomes 90 at ROTATION_0 and 180 at ROTATION_270; the preview size
          // sent to the camera is the one chosen from the supported list on the next lines.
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
          // A square preview size makes the view width by width; otherwise it takes the given
          // width and height.
          if (previewSize.width == previewSize.height) {
            layoutParams = new RelativeLayout.LayoutParams(width, width);
          } else {
            layoutParams = new RelativeLayout.LayoutParams(width, height);
          }
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
          preview.setLayoutParams(layoutParams);
          parameters.setPictureFormat(ImageFormat.JPEG);
          // If the camera rejects the parameters, the exception is ignored and the flag is still
          // set, so this block does not run again.
          try {
            camera.setParameters(parameters);
          } catch (Exception e) {
            // parameters rejected by the camera
          }
          parametersConfigured = true;
        }
      }
    }
  }

  /**
   * This method is called to display the image after it is captured
   *
   * @param originalImage The image that is captured
   */
  public final void showCapturedImage(Bitmap originalImage) {

    // Rotates by 90 degrees, which swaps the dimensions: a 960x720 frame becomes 720x960.
    Matrix matrix = new Matrix();
    int orientation = 90;
    matrix.postRotate(orientation);
    Bitmap originalImagerotated = Bitmap.createBitmap(originalImage, 0, 0,
        originalImage.getWidth(), originalImage.getHeight(),
        matrix, true);


    capturedBitmap = originalImagerotated;
    mMapView.setVisibility(View.INVISIBLE);
    map_view_image.setVisibility(View.VISIBLE);

    livePreview = false;
    Paint textPaint = new Paint();
    textPaint.setStrokeWidth(5);
    textPaint.setColor(getResources().getColor(R.color.green));
    textPaint.setStyle(Paint.Style.STROKE);

//get original bitmap width and height
    Bitmap bmp = Bitmap.createBitmap(capturedBitmap.getWidth(), capturedBitmap.getHeight(), Bitmap.Config.RGB_565);
    final Canvas canvas1 = new Canvas(bmp);
    canvas1.drawBitmap(capturedBitmap, 0, 0, null);
    onlinestatusid.setText(onlineStatus);
    preview_datetime.setText(previewDateTime);
    type.setText("TOUR");
    // The username comes from the session manager's stored user details.
    testonnewid.setText(AppUtils.getSessionManager(this).getUserDetails().getUsername());
    preview_location.setText("Latitude-"+latitude+","+" Longitude-"+longitude);
    preview_image.setImageDrawable(new BitmapDrawable(getResources(), bmp));
    // Notes text is passed in by the launching intent under the "notes" extra.
    activity_category_content.setText(getIntent().getStringExtra("notes"));
    //set map image to imageview
    map_view_image.setImageBitmap(mapSnapshot);
    this.imagepreview.setVisibility(View.VISIBLE);
    // The camera is stopped and released here, so onResume has to open it again for another live
    // preview.
    if (camera != null) {
      previewStarted = false;
      camera.stopPreview();
      camera.setPreviewCallback(null);
      camera.release();
      camera = null;
    }

    final View view = this.imagepreview;
    final String fname = AppDirectories.tempsPath;

    ViewTreeObserver vto = view.getViewTreeObserver();
    // Saving is deferred to a global layout listener, so it runs after the now-visible preview
    // layout has been laid out with its new content.
    vto.addOnGlobalLayoutListener(new CaptureImageSaver(this, view, fname));
  }

  /**
   * Saves the path of the tour picture to the database and returns to the home screen
   *
   * @param picturePath The path of the tour picture
   */
  public final void saveTourPicture(String picturePath) {

    Intent tourActivityLoaderIntent;

    // An "Img" extra of "3" writes tourpic3 of the row whose id is the "ID" extra; any other value
    // writes tourpic2.
    if(getIntent().getStringExtra("Img").equals("3")) {
      this.database.execSQL("update tours set tourpic3=? where id=?", new Object[]{picturePath, getIntent().getStringExtra("ID")});
      tourActivityLoaderIntent = new Intent(this, HomeActivity.class);

    }else{

      this.database.execSQL("update tours set tourpic2=? where id=?", new Object[]{picturePath, getIntent().getStringExtra("ID")});
      tourActivityLoaderIntent = new Intent(this, HomeActivity.class);
    }
    // HomeActivity is told through the "loadactivity" extra to load the tour view, and this screen
    // finishes.
    tourActivityLoaderIntent.putExtra("loadactivity","tour");
    startActivity(tourActivityLoaderIntent);
    this.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // Request code 199 finishes the screen whatever the result code.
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

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_capture_image1);
    // Binding must come before setSupportActionBar, because the toolbar field is only filled here.
    ButterKnife.bind(this);
    dbHelper = new DatabaseHelper(this);
    database = dbHelper.getWritableDatabase();
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle(getResources().getString(R.string.click_picture_tour));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    toolbar.setNavigationIcon(R.drawable.ic_listback);
    Capture.setText(getResources().getString(R.string.click_picture_tour));
    toolbar.setNavigationOnClickListener(new AnotherHomeClickListener(this));
    // Connection failures on this client go to AnotherConnectionFailedListenerAlt, not to
    // onConnectionFailed below.
    apiClient = new GoogleApiClient.Builder(this)
          .addApi(LocationServices.API)
          .addConnectionCallbacks(this)
          .addOnConnectionFailedListener(new AnotherConnectionFailedListenerAlt(this))
          .build();

      apiClient.connect();
    alertHelper = new DialogHelper(this);
     // Checks the providers and starts a settings request if either is off; the returned flag is
     // not used here.
     isLocationDisabled();
    Intent intent=new Intent(this,LocationService.class);
    startService(intent);

    // Loads the session before the map and camera start, so the location fields hold values from
    // the outset.
    loadSettings();
    // google map

    MapsInitializer.initialize(this);

    // The MapView is created and resumed by hand; onDestroy pauses and destroys it to match.
    mMapView.onCreate(null);
    mMapView.onResume();
    mMapView.getMapAsync(new MapReadyCallbackAnother(this));
    // Looks up the same view that ButterKnife bound to preview, then registers the surface
    // callback that drives configureCamera.
    preview = (SurfaceView) findViewById(R.id.preview);
    previewHolder = preview.getHolder();
    previewHolder.addCallback(surfaceCallback);
    previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

  }

  @OnClick(R.id.Capture)
  public void CaptureBtn(View v){
    // Reloads the state first, so each press is checked against the current flags.
    loadSettings();

    // Only the first matching condition is reported, in this order: fake location, GPS disabled,
    // GPS retry, automatic time zone.
    if (fakeLocation) {
      // Warn user and exit
      alertHelper.showErrorDialog(getResources().getString(R.string.fake_location_detected));
    } else if (gpsDisabled) {
      // Warn user and exit
      alertHelper.showCustomDialog(this, getResources().getString(R.string.gps_alert), getResources().getString(R.string.alert));
    } else if (gpsRetryNeeded) {
      // Warn user and exit
      alertHelper.showCustomDialog(this, getResources().getString(R.string.gps_retry), getResources().getString(R.string.alert));
    } else if (autoTimeZone) {
      // Warn user and exit
      alertHelper.showCustomDialog(this, getResources().getString(R.string.auto_time_zone), getResources().getString(R.string.alert));
    } else {
    try {
      // A latitude of exactly 0.0 counts as no fix and only logs. A null map or location throws
      // NullPointerException, which is caught at the end, so the press then does nothing.
      if (googleMap.getMyLocation().getLatitude() == 0.0) {
        Log.d("map in", "" + googleMap.getMyLocation().getLatitude());
      } else {
        //capture map.....
        latitude = String.valueOf(googleMap.getMyLocation().getLatitude());
        longitude = String.valueOf(googleMap.getMyLocation().getLongitude());

        Geocoder geocoder;
        List<Address> addresses = null;
        geocoder = new Geocoder(this, Locale.ENGLISH);

        final double lat = Double.parseDouble(latitude);
        final double lon = Double.parseDouble(longitude);

        try {
          // Asks for up to 10 addresses; on IOException addresses stays null and the stored
          // address keeps its old value.
          addresses = geocoder.getFromLocation(lat, lon, 10);
        } catch (IOException e) {
          e.printStackTrace();
        }
        StringBuilder addressStr = new StringBuilder();
        if(addresses != null){
          if (addresses.size() > 0) {
            address = addressStr.append(addresses.get(0).getAddressLine(0)).toString();
          }
        }

        if (latitude.equals("")) {

          alertHelper.showCustomDialog(this, "Retry For location by click on the location button", getResources().getString(R.string.alert));
        } else {

          // The map snapshot arrives asynchronously in MapSnapshotCallbackAnother.
          GoogleMap.SnapshotReadyCallback callback = new MapSnapshotCallbackAnother(this);
          googleMap.snapshot(callback);

          // While the button still shows the click_picture_tour label set in onCreate, the preview
          // callback is installed on the camera; any other label opens a confirmation dialog
          // instead.
          if (!Capture.getText().toString().equals(getResources().getString(R.string.click_picture_tour))) {
            final Dialog dialog = new Dialog(CombineMapAndPicCaptureTourAnother.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alert_dialog_confirmation);
            TextView heading = (TextView) dialog.findViewById(R.id.header);
            heading.setText(getResources().getString(R.string.tour_head));
            TextView message = (TextView) dialog.findViewById(R.id.message);
            message.setText(getResources().getString(R.string.tour_submit));
            Button yes_button = (Button) dialog.findViewById(R.id.yes);
            Button no_button = (Button) dialog.findViewById(R.id.no);
            dialog.show();
            yes_button.setOnClickListener(new LastLoginClickListener(this,dialog));
            no_button.setOnClickListener(new ExitDialogClickListener(this,dialog));

          } else {

            map_view_image.setVisibility(View.VISIBLE);
            camera.setPreviewCallback(previewCallback);
          }
        }
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

    }

  }

  @OnClick(R.id.fix_location)
  public void fixLocation(View v){


    // Reloads the session so the zoom below starts from the stored coordinates before they are
    // replaced by the map's own location.
    loadSettings();
    try {

      if (googleMap.getMyLocation().getLatitude() == 0.0) {
        Log.d("map in", "" + googleMap.getMyLocation().getLatitude());
      } else {
        // Zooms to level 14 over 2000 ms, then to level 20 if a non-zero latitude is still
        // reported.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude)), 14), 2000, null);

        if (googleMap.getMyLocation().getLatitude() == 0.0) {
          Log.d("map in 1", "" + googleMap.getMyLocation().getLatitude());
        } else {
          Log.d("map in 2", "" + googleMap.getMyLocation().getLatitude());
          LatLng my_marker = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

          googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 20), 2000, null);

        }
        // Replaces the session coordinates with the map's own location, then reverse geocodes it
        // into address as CaptureBtn does.
        latitude = String.valueOf(googleMap.getMyLocation().getLatitude());
        longitude = String.valueOf(googleMap.getMyLocation().getLongitude());

        if (!latitude.equals("")) {
          Geocoder geocoder;
          List<Address> addresses = null;
          geocoder = new Geocoder(this, Locale.ENGLISH);

          final double lat = Double.parseDouble(latitude);
          final double lon = Double.parseDouble(longitude);

          try {
            addresses = geocoder.getFromLocation(lat, lon, 10);
          } catch (IOException e) {
            e.printStackTrace();
          }
          StringBuilder addressStr = new StringBuilder();
          if (addresses != null)
            if (addresses.size() > 0) {
              address = addressStr.append(addresses.get(0).getAddressLine(0)).toString();
            }
        }
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    } catch (NumberFormatException en) {
      en.printStackTrace();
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

  @Override
  protected void onDestroy() {
    // Releases the location client and the database before tearing down the map view.
    if (apiClient != null) {
      apiClient.disconnect();
    }
    if (database != null) {
      database.close();
    }
    mMapView.onPause();
    mMapView.onDestroy();
    super.onDestroy();
  }

  protected void onStop() {
    super.onStop();

  }

  @Override
  public void onPause() {
    try {
      // The flag guards stopPreview; release runs for any open camera, and the field is cleared
      // even when none was open.
      if (previewStarted) {
        camera.stopPreview();
      }
      if (camera != null) {
        camera.release();
      }
      camera = null;
      previewStarted = false;
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    // Request 42 continues only if the first four permissions are granted; otherwise the screen
    // finishes with RESULT_CANCELED.
    if (requestCode == 42) {
      if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED
          && grantResults[1] == PackageManager.PERMISSION_GRANTED
          && grantResults[2] == PackageManager.PERMISSION_GRANTED
          && grantResults[3] == PackageManager.PERMISSION_GRANTED) {

        isLocationDisabled();
      } else {
        setResult(RESULT_CANCELED);
        finish();
      }
    }
  }

  /**
   * Resume method is overridden to make the camera start again for another
   * live preview
   */
  @Override
  public void onResume() {
    super.onResume();

    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    // Keeps the last back-facing camera found, releasing any earlier one. If none is found,
    // Camera.open() opens the default camera.
    for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        if (camera != null) {
          camera.release();
        }
        // Each back-facing camera found releases the one opened before it, so the last one in
        // index order is kept; if none is back-facing, Camera.open() opens the default one.
        camera = Camera.open(i);
      }
    }
    if (camera == null) {
      camera = Camera.open();
    }

    // On the first resume parameters are not yet configured, so the preview does not start here.
    resumePreview();
  }

  final void resumePreview() {
    // Needs both a configured camera and an open one; otherwise it does nothing and previewStarted
    // stays false.
    if (parametersConfigured && (camera != null)) {

      camera.startPreview();
      previewStarted = true;
    }
  }

  @Override
  public void onSnapshotReady(Bitmap bitmap) {
    Log.d("bitmap for map", ""+bitmap);

  }



}
