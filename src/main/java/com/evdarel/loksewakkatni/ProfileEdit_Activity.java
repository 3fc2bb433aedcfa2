/*
 * Lets a signed-in user edit their profile: loadProfile fills the form from the session's
 * UserProfile, SAVE validates name, mobile, email and location before sendProfileUpdate posts a
 * JSON body through the app's Volley queue, and a picture taken with the camera (request 1) or
 * chosen from the gallery (request 2) is scaled, shown and sent at once by uploadProfileImage.
 * imagePath is the state shared by those steps: onActivityResult writes it and uploadProfileImage
 * reads it, so an upload must follow a successful write. A GoogleApiClient for location services
 * is connected in onCreate and disconnected before each save and in onStop. Back, the toolbar, and
 * both cancel buttons all leave by opening HomeActivity with loadactivity=profile and finishing.
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.UserProfile;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppDirectories;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.MediaFileHelper;
import com.evdarel.utils.MultipartRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ProfileEdit_Activity extends android.support.v7.app.AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String pendingValue = "";
    @Bind(R.id.cancle_location)
    Button cancle_location;
    @Bind(R.id.save_location)
    Button save_location;
    @Bind(R.id.designation_editText)
    TextView designation_editText;
    @Bind(R.id.dep_name)
    TextView dep_name;
    @Bind(R.id.capture_pic)
    Button capture_pic;
    @Bind(R.id.location_layout)
    LinearLayout location_layout;
    @Bind(R.id.profile_layout)
    LinearLayout profile_layout;
    @Bind(R.id.get_lcoation)
    Button get_location;
    @Bind(R.id.address_edit)
    TextView address_edit;
    @Bind(R.id.longitude)
    TextView longitude;
    @Bind(R.id.latitude)
    TextView latitude;
    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.email_editText)
    EditText email_editText;
    @Bind(R.id.mobile_editText)
    EditText mobile_editText;
    @Bind(R.id.name_edittext)
    EditText name_editText;
    @Bind(R.id.cordinate_layout)
    LinearLayout cordinate_layout;
    /**
     * Set only by createPhotoUri; the camera branch of onActivityResult reads its file from
     * MediaFileHelper.getCapturedImageFile instead.
     */
    Uri photoUri = null;
    private ImageView profileImageView;
    private TextView locationEdit, getLocationView;
    private String locationAddress;
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetwork;
    /**
     * Absolute path of the last image written or picked; starts empty and changes only after a
     * photo is saved or a gallery path is found.
     */
    private String imagePath = "";
    private UserProfile userProfile;
    private GoogleApiClient apiClient;
    /**
     * Filled only when the launching Intent carries the profile extra; otherwise both stay 0.
     */
    private double savedLatitude = 0, savedLongitude = 0;
    private String offlineMode;
    private Drawable defaultDrawable = null;
    DialogHelper alertHelper;

    // Builds a timestamped photo file Uri and remembers it in photoUri.
    static Uri createPhotoUri(ProfileEdit_Activity activity) {
        // The stamp runs from two-digit year down to seconds plus the zone offset, so two photos
        // taken in the same second get the same name.
        String fileName = new SimpleDateFormat("yyMMddHHmmssZ", Locale.ENGLISH).format(new Date()) + "_photo.jpg";
        // API 21 and above go through MediaFileHelper.createImageUri, older releases through
        // createLegacyImageUri; both get the same folder and file name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.photoUri = MediaFileHelper.createImageUri(activity, Environment.DIRECTORY_PICTURES, "ImageFolder", fileName);
        } else {
            activity.photoUri = MediaFileHelper.createLegacyImageUri(activity, Environment.DIRECTORY_PICTURES, "ImageFolder", fileName);
        }
        return activity.photoUri;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws because the
        // window already has content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Read here and read again in SAVE just before the network check.
        activeNetwork = connectivityManager.getActiveNetworkInfo();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // With the up arrow on, a tap on it arrives in onOptionsItemSelected, which sends the user
        // to HomeActivity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setSupportActionBar(toolbar);

        alertHelper = new DialogHelper(ProfileEdit_Activity.this);
        // Connection results reach this activity's onConnected and onConnectionSuspended, but
        // failures go to ProfileEditConnectionFailedListener, not to this class's
        // onConnectionFailed.
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(new ProfileEditConnectionFailedListener(ProfileEdit_Activity.this))
                .build();
        apiClient.connect();

        // Must run after setContentView; every @Bind field used below is null until here.
        ButterKnife.bind(ProfileEdit_Activity.this);
        // The screen starts on the profile panel with the location panel hidden.
        location_layout.setVisibility(View.GONE);
        profile_layout.setVisibility(View.VISIBLE);
        offlineMode = SessionPrefs.getValue(ProfileEdit_Activity.this, "offline_mode");
        // Offline mode changes only the toolbar colour here.
        if (offlineMode.equals("true")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.gray));
        }
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only when the GPS provider is off does the screen ask the Settings API to check a
        // low-power request with zero intervals; setAlwaysShow(true) marks location as required
        // for that check, and ProfileEditLocationSettingsResultCallback receives the outcome.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (apiClient != null) {
                LocationRequest mLocationRequest = LocationRequest.create();
                mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
                mLocationRequest.setInterval(0);
                mLocationRequest.setFastestInterval(0);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
                builder.setAlwaysShow(true);
                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
                result.setResultCallback(new ProfileEditLocationSettingsResultCallback(ProfileEdit_Activity.this));
            }
        }
        // These views are outside the ButterKnife set and are looked up by hand; loadProfile
        // writes to locationEdit and profileImageView, so these lookups must stay before it.
        profileImageView = (ImageView) findViewById(R.id.camerabtn);

        getLocationView = (TextView) findViewById(R.id.getLocation);
        locationEdit = (TextView) findViewById(R.id.location_edittext);
        loadProfile();
        Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Light.ttf");
        longitude.setTypeface(custom_font);
        latitude.setTypeface(custom_font);
        address_edit.setTypeface(custom_font);
        dep_name.setTypeface(custom_font);
        designation_editText.setTypeface(custom_font);
        cancle_location.setTypeface(custom_font);
        email_editText.setTypeface(custom_font);
        getLocationView.setTypeface(custom_font);
        locationEdit.setTypeface(custom_font);
        mobile_editText.setTypeface(custom_font);
        name_editText.setTypeface(custom_font);
        save_location.setTypeface(custom_font);
        // LocationService is started on every create of this screen and is not stopped anywhere in
        // this class.
        startService(new Intent(this, LocationService.class));
        // Taps on the getLocation text go to AddressUpdateClickListener, separately from the
        // get_lcoation button bound to GetLocation.
        getLocationView.setOnClickListener(new AddressUpdateClickListener(ProfileEdit_Activity.this));
        prefs = this.getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);
        try {
            prefs = this.getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);
        } catch (Exception ex) {
            ex.printStackTrace();
            StringWriter stackTrace = new StringWriter();
            ex.printStackTrace(new PrintWriter(stackTrace));
            MyApps.writeErrorLog(stackTrace.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Only the back key is taken over: it opens HomeActivity with loadactivity=profile and
        // finishes this screen instead of popping back, and returning true stops the default back
        // handling; other keys fall through.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                Intent intent = new Intent(ProfileEdit_Activity.this, HomeActivity.class);
                intent.putExtra("loadactivity", "profile");
                startActivity(intent);
                finish();


                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, leads to the same navigation; the item id is not
        // checked.
        item.getItemId();

        Intent intent = new Intent(ProfileEdit_Activity.this, HomeActivity.class);
        intent.putExtra("loadactivity", "profile");
        startActivity(intent);
        finish();
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both image branches need RESULT_OK; the request 199 branch below is checked for any
        // result code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Log.d("string path of file", "" + imagePath);
                // The full-size capture is read from MediaFileHelper.getCapturedImageFile, then
                // passed with 100 to AppUtils.scaleBitmap before display and upload.
                Bitmap bitmap = BitmapFactory.decodeFile(MediaFileHelper.getCapturedImageFile().getAbsolutePath());
                bitmap = AppUtils.scaleBitmap(bitmap, 100);
                try {
                    // The scaled bitmap is re-encoded as JPEG at quality 100 into photo.jpg under
                    // AppDirectories.appPath, replacing any earlier file, so only the latest
                    // capture is kept there.
                    File file = new File(AppDirectories.appPath, "photo.jpg");
                    FileOutputStream fout = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                        fout.flush();
                    } finally {
                        fout.close();
                    }
                    // Set only after the write succeeds, and the upload runs only on that path.
                    imagePath = file.getAbsolutePath();
                    profileImageView.setImageBitmap(bitmap);
                    uploadProfileImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 2) {
                // The gallery Uri is turned into a file path by querying its MediaStore DATA
                // column; that string is then used as a plain file path.
                final Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // A null cursor, an empty result or a missing column all end the method without
                // touching imagePath or starting an upload.
                if (cursor == null) {
                    return;
                }
                String path = null;
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        path = cursor.getString(columnIndex);
                    }
                } finally {
                    // The cursor is closed in finally whether or not a row was read.
                    cursor.close();
                }
                if (path == null) {
                    return;
                }
                imagePath = path;
                Log.e("Imageg-", "" + imagePath);
                // Unlike the camera branch, the picked file is decoded where it is and uploaded
                // from its own path, with no copy into the app folder.
                Bitmap bm = BitmapFactory.decodeFile(imagePath);


                bm = AppUtils.scaleBitmap(bm, 100);

                profileImageView.setImageBitmap(bm);
                uploadProfileImage();
            }
        }

        // For request 199 both OK and cancelled close this screen; any other result code leaves it
        // open.
        if (requestCode == 199) {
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
        }



    }


    /**
     * Needs imagePath to point at an existing image, which holds because it is called only right
     * after onActivityResult sets the path. The wait dialog is shown and made non-cancelable
     * before queueing and is handed to the request and both listeners; it is dismissed here only
     * when building or queueing throws. The username comes from the session's user details, not
     * from the username view.
     */
    private void uploadProfileImage() {
        final Dialog dialog = AppUtils.waitDialog(ProfileEdit_Activity.this, "", "Please wait...");
        dialog.show();
        dialog.setCancelable(false);
        try {
            JSONObject object = new JSONObject();
            object.put("txtUsername", AppUtils.getSessionManager(ProfileEdit_Activity.this).getUserDetails().getUsername());

            MultipartRequest multipartRequest = new ProfileImageUploadRequest(
                    ProfileEdit_Activity.this, ApiUrls.UPLOAD_PROFILE_IMAGE, new ProfileImageErrorListener(ProfileEdit_Activity.this, dialog), new ProfileImageSuccessListener(ProfileEdit_Activity.this, dialog), new File(imagePath), object, dialog
            );
            // Timeout, retry count and backoff multiplier come from MyApps, the same policy
            // sendProfileUpdate uses.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
            // The request joins the app-wide queue held by MyApps under the tag loginpost.
            MyApps.getInstance().addRequest(multipartRequest, "loginpost");
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            StringWriter stackTrace = new StringWriter();
            e.printStackTrace(new PrintWriter(stackTrace));
            MyApps.writeErrorLog(stackTrace.toString());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        int count = connectionResult.getErrorCode();
    }


    /**
     * Nothing happens on connect; in this class the client is used only for the settings check
     * started in onCreate.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }


    /**
     * Same exit as the back key: HomeActivity with loadactivity=profile, then finish.
     */
    @OnClick(R.id.cancle_location)
    public void CancleLocation(View view) {
        Intent profile = new Intent(ProfileEdit_Activity.this, HomeActivity.class);
        profile.putExtra("loadactivity", "profile");
        startActivity(profile);
        finish();
    }

    /**
     * Identical to CancleLocation, but reached from the cancle_profile button.
     */
    @OnClick(R.id.cancle_profile)
    public void CancleProfile(View view) {
        Intent i = new Intent(ProfileEdit_Activity.this, HomeActivity.class);
        i.putExtra("loadactivity", "profile");
        startActivity(i);
        finish();


    }

    /**
     * The adapter order fixes the positions PicSourceDialogListener receives: 0 Take Picture, 1
     * Choose from gallery, 2 Cancel; reordering these adds changes what each choice does unless
     * the listener changes with them.
     */
    @OnClick(R.id.capture_pic)
    public void CapturePic(View view) {

        android.support.v7.app.AlertDialog.Builder builderSingle = new android.support.v7.app.AlertDialog.Builder(ProfileEdit_Activity.this);
        builderSingle.setTitle("Select Image");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ProfileEdit_Activity.this, android.R.layout.simple_list_item_1);
        arrayAdapter.add("Take Picture");
        arrayAdapter.add("Choose from gallery");
        arrayAdapter.add("Cancel");
        builderSingle.setAdapter(arrayAdapter, new PicSourceDialogListener(ProfileEdit_Activity.this));
        builderSingle.show();
    }

    /**
     * Opens AddressUpdateActivity without finishing, so this screen stays on the back stack
     * beneath it.
     */
    @OnClick(R.id.get_lcoation)
    public void GetLocation(View view) {
        startActivity(new Intent(ProfileEdit_Activity.this, AddressUpdateActivity.class));
    }

    /**
     * Checks name, mobile, email and location in that order and stops at the first failure by
     * setting an error on that field; only when all pass does it disconnect the location client,
     * re-read the network state and send.
     */
    @OnClick(R.id.save_profile)
    public void SAVE(View view) {
        if (name_editText.getText().toString().length() == 0) {
            name_editText.setError("Please Enter Name");
        } else {
            // Mobile needs at least 10 characters after trimming the ends: ' 1234567890 ' passes,
            // '123456789' with 9 fails; inner spaces and letters are not checked.
            if (mobile_editText.getText().toString().length() == 0 || mobile_editText.getText().toString().trim().length() < 10) {
                mobile_editText.setError("Please Enter Valid Mobile No");
            } else {
                if (email_editText.getText().toString().length() > 0) {
                    String email = email_editText.getText().toString();
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        email_editText.setError("Please Enter Correct Email");
                        return;
                    }
                }

                // Location is judged by locationEdit only; address_edit is not checked here.
                if ((locationEdit.getText().toString().equalsIgnoreCase(""))) {
                    locationEdit.setError("Please fill location");
                } else {
                    apiClient.disconnect();
                    locationAddress = locationEdit.getText().toString();
                    // The network state is read fresh, so a connection lost since onCreate shows
                    // the network_issue dialog instead of sending.
                    activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        sendProfileUpdate();
                    } else {
                        alertHelper.showCustomDialog(ProfileEdit_Activity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                    }
                }
            }
        }
    }

    /**
     * Unlike SAVE, goes straight to the request with no field checks or network test, taking the
     * address from address_edit.
     */
    @OnClick(R.id.save_location)
    public void SAVELOCATION(View view) {
        apiClient.disconnect();
        locationAddress = address_edit.getText().toString();
        sendProfileUpdate();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // connect is called only in onCreate, so after a stop and a restart the client stays
        // disconnected.
        if (apiClient != null && apiClient.isConnected()) {
            Log.d("onStop", "Stopping Google Api client");
            apiClient.disconnect();
        }
    }



    /**
     * Reads the session's UserProfile on each call; getLatitude must not return null, since equals
     * is called on it directly.
     */
    final void loadProfile() {
        userProfile = AppUtils.getSessionManager(ProfileEdit_Activity.this).getUserDetails();
        name_editText.setText(userProfile.getName());
        name_editText.setFocusableInTouchMode(true);
        email_editText.setText(userProfile.getEmail());
        mobile_editText.setText(userProfile.getMobile());
        designation_editText.setText(userProfile.getDesignation());
        dep_name.setText(userProfile.getDepartmentName());
        username.setText(userProfile.getUsername());
        String profileImageUrl = userProfile.getImageUrl();

        // A latitude stored as the text null means no saved location: both address views are
        // cleared and the coordinate views keep their layout text; otherwise both address views
        // get the address and the coordinates show with 'Latitude : ' and 'Longitude : ' labels.
        if (userProfile.getLatitude().equals("null")) {


            locationEdit.setText("");

            address_edit.setText("");

        } else {


            locationEdit.setText(userProfile.getAddress());

            address_edit.setText(userProfile.getAddress());
            latitude.setText("Latitude : " + userProfile.getLatitude());
            longitude.setText("Longitude : " + userProfile.getLongitude());
        }
        // When launched with the profile extra, the Intent's latitude, longitude and address
        // override the session values; both coordinates must be numeric strings or parseDouble
        // throws, and the coordinate views then show the bare numbers without labels, while
        // address_edit keeps the session address.
        if (getIntent().hasExtra("profile")) {
            savedLatitude = Double.parseDouble(getIntent().getStringExtra("latitude"));
            savedLongitude = Double.parseDouble(getIntent().getStringExtra("longitude"));
            locationEdit.setText(getIntent().getStringExtra("address"));
            latitude.setText(getIntent().getStringExtra("latitude"));
            longitude.setText(getIntent().getStringExtra("longitude"));

        }
        // Picasso shows the avtar drawable while the image URL loads, then fills profileImageView.
        com.squareup.picasso.Picasso.with(ProfileEdit_Activity.this).load(profileImageUrl).placeholder(R.drawable.avtar).into(profileImageView);
    }




    /**
     * Posts only username, name, email and mobile as JSON to ApiUrls.EDIT_PROFILE; the picture
     * travels separately through uploadProfileImage. The wait dialog is shown before queueing and
     * passed to the request, both listeners and a ProfileCheckRunnable posted on this thread's
     * Handler.
     */
    private void sendProfileUpdate() {
        try {
            Log.d("image path", "   " + imagePath);

            JSONObject object = new JSONObject();
            object.put("txtUsername", username.getText().toString());
            object.put("txtName", name_editText.getText().toString());
            object.put("txtEmail", email_editText.getText().toString());
            object.put("txtMobile", mobile_editText.getText().toString());
            System.out.println(object.toString());
            final Dialog dialog = AppUtils.waitDialog(ProfileEdit_Activity.this, "", "Please wait...");
            dialog.show();
            dialog.setCancelable(false);
            JsonObjectRequest jsonObjectRequest = new ProfileUpdateRequest(ProfileEdit_Activity.this, Request.Method.POST, ApiUrls.EDIT_PROFILE, object, new ProfileUpdateSuccessListener(ProfileEdit_Activity.this, dialog), new ProfileUpdateErrorListener(ProfileEdit_Activity.this, dialog), dialog);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
            MyApps.getInstance().addRequest(jsonObjectRequest, "editprofile");
            Handler handler = new Handler();
            // The check fires once, 10000 ms after queueing, whether or not the response has
            // arrived by then.
            handler.postDelayed(new ProfileCheckRunnable(ProfileEdit_Activity.this, dialog), 10000);
        } catch (Exception ex) {
            // Failures are printed and also written to the app's error log through
            // MyApps.writeErrorLog.
            ex.printStackTrace();
            StringWriter stackTrace = new StringWriter();
            ex.printStackTrace(new PrintWriter(stackTrace));
            MyApps.writeErrorLog(stackTrace.toString());
        }
    }




    /**
     * Only logs the latitude; nothing is stored on the screen or in a field.
     */
    @Override
    public void onLocationChanged(Location location) {
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        Log.d("hello profile", "" + latitude);

    }
}
