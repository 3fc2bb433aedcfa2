/*
 * Tour-entry screen: it binds its views with ButterKnife and fills the header with the current
 * time, the tour heading and the user's details from the session manager. It also starts
 * LocationService and, when the GPS provider is off, builds a GoogleApiClient only to run a
 * location settings check. Click listeners drive headquarter and work-place selection. loadBlocks
 * and loadVillages fill the picker lists from the blocks and block_village tables, each list
 * ending with a fixed "not available" entry. validateInputs gates submission, and the Back key
 * returns to HomeActivity with the extra loadactivity set to "tour".
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.CaptureState;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.SystemUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TourActivity extends android.support.v7.app.AppCompatActivity implements ConnectionCallbacks, OnConnectionFailedListener, LocationListener {

    @Bind(R.id.spin_vikaskhand)
    TextView spin_vikaskhand;

    @Bind(R.id.spin_grampanchayat)
    TextView spin_grampanchayat;

    @Bind(R.id.text_location)
    TextView text_location;

    @Bind(R.id.message)
    EditText message;

    @Bind(R.id.get_lcoation)
    Button iconlocation;

    @Bind(R.id.submit_tour)
    Button btnsubmit;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;

    @Bind(R.id.username_dashboard)
    TextView username_dashboard;

    @Bind(R.id.department_designation)
    TextView department_designation;

    @Bind(R.id.heading)
    TextView heading;

    @Bind(R.id.heading_pic)
    ImageView heading_pic;

    @Bind(R.id.calendar_date)
    TextView calendar_date;
    Typeface robotoLight;


    /**
     * Created only in onCreate when the GPS provider is disabled, otherwise left null; onDestroy
     * checks for null before disconnecting.
     */
    private GoogleApiClient googleApiClient;

    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    DialogHelper photoFragment;
    CaptureState tourData;

    /**
     * loadVillages and loadBlocks call setAdapter on these lists, so the lists must be assigned
     * before either load runs; onCreate does not set them.
     */
    ListView villageList;
    ListView blockList;
    /**
     * blockNames and blockIds are parallel lists: index i of one belongs to index i of the other,
     * including the trailing sentinel pair added by loadBlocks.
     */
    ArrayList blockNames = new ArrayList();
    ArrayList blockIds = new ArrayList();
    ArrayList villageNames = new ArrayList();


    String selectedVillage;
    /**
     * Holds the result of SystemUtils.isAutoTimeEnabled, and airplaneModeOn holds
     * isAutoTimeZoneEnabled; both are read once in onCreate.
     */
    boolean autoRotateEnabled = false;
    boolean airplaneModeOn = false;


    // marks every unfilled field with an error and reports whether the form may be submitted
    static boolean validateInputs(TourActivity activity) {
        // valid is set only by the first check; the later checks can only clear it, so every
        // unfilled field gets its error at once. For example, with a headquarter chosen, the
        // work-place placeholder still shown and a note typed, only the work-place error is set
        // and the method returns false.
        boolean valid;
        if (activity.spin_vikaskhand.getText().toString()
                .equals(activity.getResources().getString(R.string.select_headquarter))) {
            activity.spin_vikaskhand.setError(activity.getResources().getString(R.string.select_headquarter));
            valid = false;
        } else {
            valid = true;
        }
        if (activity.spin_grampanchayat.getText().toString()
                .equals(activity.getResources().getString(R.string.select_work_palce))) {
            activity.spin_grampanchayat.setError(activity.getResources().getString(R.string.select_work_palce));
            valid = false;
        }
        // Only an exactly empty note is rejected; a note of spaces passes.
        if (activity.message.getText().toString().equals("")) {
            activity.message.setError(activity.getResources().getString(R.string.add_note));
            valid = false;
        }
        return valid;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_capture_ticket_image_tour);
        ButterKnife.bind(this);
        // Shows the current time with a 12-hour clock and AM/PM marker, in the English locale.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));
        calendar_date_layout.setVisibility(View.INVISIBLE);
        heading.setText(getResources().getString(R.string.tour));
        heading_pic.setImageResource(R.drawable.ic_tour_01);


        // With a non-empty username the header shows "name (designation)" and "department
        // (office)"; otherwise only the designation is shown.
        if (AppUtils.getSessionManager(this).getUserDetails().getUsername() != null && !AppUtils.getSessionManager(this).getUserDetails().getUsername().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getUsername() + " (" + AppUtils.getSessionManager(this).getUserDetails().getDesignation() + ")");
            department_designation.setText(AppUtils.getSessionManager(this).getUserDetails().getDepartment() + " (" + AppUtils.getSessionManager(this).getUserDetails().getOffice() + ")");
        } else {

            username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getDesignation());
        }


        robotoLight = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Light.ttf");
        photoFragment = new DialogHelper(TourActivity.this);


        Intent startIntent = new Intent(TourActivity.this, LocationService.class);
        // LocationService receives this action string as its start command.
        startIntent.setAction("com.truiton.foregroundservice.action.startforeground");

        startService(startIntent);
        // These placeholder texts are what validateInputs compares against, so a field still
        // showing them counts as unselected.
        spin_vikaskhand.setText(this.getResources().getString(R.string.select_headquarter));
        spin_grampanchayat.setText(this.getResources().getString(R.string.select_work_palce));

        spin_vikaskhand.setTypeface(robotoLight);
        spin_grampanchayat.setTypeface(robotoLight);
        message.setTypeface(robotoLight);
        btnsubmit.setTypeface(robotoLight);
        message.setTypeface(robotoLight);

        final android.location.LocationManager manager = (android.location.LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // The settings check runs only when GPS is off and no client exists yet.
        if (!manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) && googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(new TourEntryConnectionFailedListener(this)).build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            // Low-power priority with a 30,000 ms interval and a 5,000 ms fastest interval; the
            // request is used only to build the settings check, not for updates.
            locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);

            // The outcome goes to TourEntryLocationSettingsResultCallback; onActivityResult
            // handles request code 199 by finishing on cancel.
            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
                    .setResultCallback(new TourEntryLocationSettingsResultCallback(this));
        }


        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getWritableDatabase();

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.click_picture_tour));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new HomeNavigationListener(this));

        // These flags are read before the second bind and the listener setup below.
        autoRotateEnabled = SystemUtils.isAutoTimeEnabled(getContentResolver());
        airplaneModeOn = SystemUtils.isAutoTimeZoneEnabled(getContentResolver());
        // Binding again reassigns the same thirteen fields from the already inflated layout.
        ButterKnife.bind(this);
        // The listeners receive this activity and work on its package-visible fields and lists.
        btnsubmit.setOnClickListener(new TourNextClickListener(this));
        iconlocation.setOnClickListener(new TourLocationClickListener(this));
        spin_grampanchayat.setOnClickListener(new GramPanchayatPickListener(this));
        spin_vikaskhand.setOnClickListener(new HeadquarterPickListener(this));


    }


    /**
     * Selects block_village rows whose block_name equals the given value and collects column 3 of
     * each row into villageNames. The sentinel entry is then appended and the list is shown in
     * villageList. Any exception is caught and not rethrown, and the finally block always releases
     * the cursor.
     */
    public final void loadVillages(String block_id) {
        String v;
        villageNames.clear();
        Cursor c = null;
        try {

            String query = "select * from block_village where block_name=?";

            c = database.rawQuery(query, new String[]{String.valueOf(block_id)});
            // With no matching rows, the list still ends up holding just the sentinel entry.
            if (c != null && c.getCount() > 0) {

                if (c.moveToFirst()) {
                    do {
                        v = c.getString(3);
                        villageNames.add(v);

                    } while (c.moveToNext());
                }
                c.close();
            }
            String avaiableVillage = "सूची में उपलब्ध नहीं है";
            villageNames.add(avaiableVillage);
            ArrayAdapter dataAdapterd = new ArrayAdapter(TourActivity.this, R.layout.spinner_dialog_item, R.id.spnner_item, villageNames);
            villageList.setAdapter(dataAdapterd);
        } catch (final Exception exception) {
        /* get stack trace as a String to get the full trace */
            StringWriter errors = new StringWriter();
            exception.printStackTrace(new PrintWriter(errors));
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }


    /**
     * Reads every row of blocks: column 1 goes to blockIds and column 2 to blockNames, in row
     * order, so a picked position indexes both lists.
     */
    public final void loadBlocks() {
        String v;
        blockNames.clear();
        blockIds.clear();
        Cursor c = null;
        try {

            String query = "select * from blocks";

            c = database.rawQuery(query, null);
            if (c != null && c.getCount() > 0) {

                if (c.moveToFirst()) {
                    do {
                        String village_id = c.getString(0);
                        v = c.getString(1);
                        String blockName = c.getString(2);
                        blockNames.add(blockName);
                        blockIds.add(v);
                    } while (c.moveToNext());
                }
                c.close();
            }
            String avaiableVillage = "सूची में उपलब्ध नहीं है";
            blockNames.add(avaiableVillage);
            // An English sentinel id is paired with the Hindi sentinel name to keep the two lists
            // the same length; for example, 5 rows give 6 names and 6 ids, with the last id "Not
            // available in List".
            String avaiableBlock = "Not available in List";
            blockIds.add(avaiableBlock);
            ArrayAdapter dataAdapterd = new ArrayAdapter(TourActivity.this, R.layout.spinner_dialog_item, R.id.spnner_item, blockNames);
            blockList.setAdapter(dataAdapterd);
        } catch (final Exception exception) {
        /* get stack trace as a String to get the full trace */
            StringWriter errors = new StringWriter();
            exception.printStackTrace(new PrintWriter(errors));
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the API client and database opened in onCreate before the activity is torn
        // down.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    /**
     * Location updates and client connection events are ignored; the client serves only the
     * settings check.
     */
    @Override
    public void onLocationChanged(android.location.Location location) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        switch (requestCode) {
            // 199 is the settings-resolution request; OK leaves the screen as it is, while
            // CANCELED closes it.
            case 199:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        finish();
                        break;
                    }
                }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens HomeActivity with loadactivity set to "tour" and finishes this screen; the
        // key is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent(this, HomeActivity.class);
            myIntent.putExtra("loadactivity", "tour");

            startActivity(myIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
