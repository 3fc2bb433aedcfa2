/*
 * Runs a full-screen activity form that shows the session user's name and department, a creation
 * timestamp, and flags for whether automatic time and time zone are switched off. If airplane mode
 * is on, it shows an alert and posts a delayed runnable. The scheme, headquarter and unit text
 * views and the submit button get listener objects that receive this activity. loadBlocks,
 * loadVillages and loadSchemes read rows from the SQLite handle opened in onCreate and fill the
 * blockList, villageList and schemeList list views with them. They need those list views set
 * first. The back key and every options item start HomeActivity with the "loadactivity" extra and
 * close this screen.
 */
package com.evdarel.loksewakkatni;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import com.evdarel.model.UserProfile;
import com.evdarel.utils.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CaptureTicketImageActivity extends android.support.v7.app.AppCompatActivity {


    /**
     * Writable handle opened in onCreate and shared by the three load methods. It is null before
     * then, so an earlier load call throws inside its own try and does nothing.
     */
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;


    /**
     * These package-private fields are filled by the generated ViewBinder during ButterKnife.bind,
     * which needs them non-private to assign them.
     */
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

    /**
     * Set to true when the device's automatic time value is anything other than 1. If a
     * Settings.Global lookup throws, both flags keep their default of false.
     */
    boolean autoTimeOff = false;
    boolean autoTimeZoneOff = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, otherwise an
        // AndroidRuntimeException is thrown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_capture_ticket_image);
        // Must follow setContentView, because the binder looks the views up in the content that
        // was just set.
        ButterKnife.bind(this);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");

        // An exception at any point ends the rest of setup, so later views may get no listeners.
        // Its stack trace is written only into a local StringWriter.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new GoHomeClickListener(this));
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getResources().getString(R.string.add_activity));


            ButterKnife.bind(this);
            notesEdit = (EditText) findViewById(R.id.activity_notes);

            // Shows the moment of creation on a 12-hour clock with an AM/PM marker and English
            // month abbreviations. The text is never refreshed afterwards.
            calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));

            calendar_date_layout.setVisibility(View.INVISIBLE);
            heading.setText(getResources().getString(R.string.activity));
            heading_pic.setImageResource(R.drawable.ic_activity);
            // With a null or empty full name only the username is shown, and
            // department_designation keeps its layout text. Otherwise both read "name (code)", for
            // example "full name (username)".
            if (AppUtils.getSessionManager(this).getUserDetails().getFullName() == null || AppUtils.getSessionManager(this).getUserDetails().getFullName().equals("")) {
                username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getUserName());
            } else {
                username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getFullName() + " (" + AppUtils.getSessionManager(this).getUserDetails().getUserName() + ")");
                department_designation.setText(AppUtils.getSessionManager(this).getUserDetails().getDepartmentName() + " (" + AppUtils.getSessionManager(this).getUserDetails().getDepartmentCode() + ")");
            }

            dialogHelper = new DialogHelper(this);
            dbHelper = new DatabaseHelper(this);
            database = dbHelper.getWritableDatabase();

            try {
                // On SDK 17 and above, Settings.Global.getInt without a default throws
                // SettingNotFoundException when the key is absent. The older branch uses a default
                // of 0, which counts as switched off.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {

                    int timeOn = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                    int timeZoneON = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME_ZONE);
                    // Only the value 1 means automatic mode is on; any other value sets the Off
                    // flag to true.
                    if (timeOn == 1)
                        autoTimeOff = false;
                    else
                        autoTimeOff = true;
                    if (timeZoneON == 1)
                        autoTimeZoneOff = false;
                    else {
                        autoTimeZoneOff = true;

                    }
                } else {
                    // SDK 16 and below read the older Settings.System keys instead.
                    int timeOn = Settings.System.getInt(getContentResolver(), Settings.System.AUTO_TIME, 0);
                    int timeZoneON = Settings.System.getInt(getContentResolver(), Settings.System.AUTO_TIME_ZONE, 0);
                    if (timeOn == 1)
                        autoTimeOff = false;
                    else
                        autoTimeOff = true;

                    if (timeZoneON == 1)
                        autoTimeZoneOff = false;
                    else
                        autoTimeZoneOff = true;
                }


            } catch (Settings.SettingNotFoundException e) {
                // Both getInt calls run before either flag is assigned, so a throw from either one
                // leaves both flags false.
                e.printStackTrace();
            }


            submitButton = (Button) findViewById(R.id.submit_activity);
            this.activityTypeView = (TextView) findViewById(R.id.activity_type);
            headquarterView = (TextView) findViewById(R.id.activity_headqaurter);
            unitView = (TextView) findViewById(R.id.activity_unit);


            submitButton.setTypeface(this.typeface);
            this.activityTypeView.setTypeface(this.typeface);
            headquarterView.setTypeface(typeface);
            unitView.setTypeface(typeface);
            notesEdit.setTypeface(this.typeface);
            this.activityTypeView.setText(getResources().getString(R.string.activity_scheme));
            headquarterView.setText(getResources().getString(R.string.activity_select_hq));
            unitView.setText(getResources().getString(R.string.activity_select_unit));
            blockCodes.clear();
            blockNames.clear();
            villageNames.clear();
            schemeNames.clear();
            // Opens the private preferences file named "onlyloginremeber" and keeps it in the
            // preferences field.
            preferences = getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);


            // When airplane mode is on, show an alert and leave the screen after a delay
            Boolean isAirplanemode = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                    ? Settings.System.getInt(getContentResolver(), "airplane_mode_on", 0) != 0
                    : Settings.Global.getInt(getContentResolver(), "airplane_mode_on", 0) != 0;
            // String.valueOf of the Boolean yields "true" only when airplane mode is on, so this
            // check matches the boolean itself. The version check above (below SDK 17 uses System)
            // agrees with the time-settings branch, because > JELLY_BEAN also means SDK 17 and
            // above.
            if (String.valueOf(isAirplanemode).equals("true")) {
                new DialogHelper(this).showCustomDialog(this, getResources().getString(R.string.please_turn_off_airplane_mode), getResources().getString(R.string.alert));
                Handler handler = new Handler();
                // The runnable gets this activity and runs 3000 ms after posting, on the main
                // thread's looper.
                handler.postDelayed(new FinishTicketActivityRunnable(this), 3000);
            }


            // Each listener is given this activity, which is how the pickers reach the load
            // methods and list fields declared here.
            unitView.setOnClickListener(new UnitSpinnerClickListener(this));
            headquarterView.setOnClickListener(new HqSpinnerClickListener(this));
            this.activityTypeView.setOnClickListener(new SchemeSpinnerClickListener(this));
            this.submitButton.setOnClickListener(new CheckInSubmitClickListener(this));
        } catch (Exception e) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
        }

    }

    /**
     * Keeps blockNames and blockCodes aligned by index, so a position picked from blockList maps
     * to blockCodes at that same position. Column 1 holds the code and column 2 the name. For
     * example, 3 block rows give 4 entries, and index 3 is the fallback pair added after the loop.
     */
    public final void loadBlocks() {
        blockCodes.clear();
        blockNames.clear();
        try {
            Cursor cursor = database.rawQuery("select * from blocks", null);
            try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String blockDisitrictCode = cursor.getString(0);
                        String blockCode = cursor.getString(1);
                        String blockName = cursor.getString(2);

                        blockNames.add(blockName);
                        blockCodes.add(blockCode);

                    } while (cursor.moveToNext());
                }

                cursor.close();

            }
            } finally {
                // The finally closes the cursor even if a read in the loop throws. Closing it a
                // second time after the close above does no harm.
                if (cursor != null) cursor.close();
            }

            // Added after the query, so the list has this entry even when the table is empty. Its
            // code is the English text on the next line.
            blockNames.add("सूची में उपलब्ध नहीं है");
            blockCodes.add("Not available in List");

            // The adapter inflates spinner_dialog_item and puts each string in its spnner_item
            // text view. If blockList is still null, the exception is caught, but the lists stay
            // filled.
            ArrayAdapter<String> blockAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dialog_item, R.id.spnner_item, blockNames);
            blockList.setAdapter(blockAdapter);
        } catch (Exception e) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
        }

    }

    /**
     * Keeps only village names, taken from column 3, with no parallel code list. String.valueOf
     * turns a null block into the text "null", which is then used as the match value.
     */
    public final void loadVillages(String block) {
        villageNames.clear();
        try {
            Cursor cursor = database.rawQuery("select * from block_village where block_name=?", new String[]{String.valueOf(block)});
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String blockName = cursor.getString(3);

                        villageNames.add(blockName);

                    } while (cursor.moveToNext());
                }

                cursor.close();

            } else if (cursor != null) {
                cursor.close();
            }

            // The fallback entry is always last, so zero matching rows still leave one entry.
            villageNames.add("सूची में उपलब्ध नहीं है");

            ArrayAdapter<String> blockAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dialog_item, R.id.spnner_item, villageNames);
            villageList.setAdapter(blockAdapter);
        } catch (Exception e) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
        }

    }

    /**
     * Created in onCreate from the Roboto-Light asset and applied to the form's text views.
     */
    Typeface typeface;
    ListView villageList;
    ListView blockList;
    String pendingValue = "";
    ListView schemeList;
    DialogHelper dialogHelper;
    /**
     * Raw lists that hold Strings and are handed to ArrayAdapter<String>. blockNames and
     * blockCodes are kept the same length by loadBlocks.
     */
    ArrayList blockNames = new ArrayList();
    ArrayList blockCodes = new ArrayList();
    ArrayList villageNames = new ArrayList();
    ArrayList schemeNames = new ArrayList();
    TextView activityTypeView;
    TextView headquarterView;
    TextView unitView;


    EditText notesEdit;
    private Button submitButton;


    /**
     * Matches schemes on the session user's department code. When rows exist, the list holds four
     * fixed Hindi entries, then column 2 of each row, then one closing fixed entry. For example, 2
     * rows give 4 + 2 + 1 = 7 entries, while 0 rows give only the four fixed entries.
     */
    public final void loadSchemes() {

        try {
            schemeNames.clear();
            Log.e("data", "founds" + new UserProfile().getDepartmentCode());
            Cursor cursor = database.rawQuery("select * from scheme where department_code=?",
                    new String[]{String.valueOf(AppUtils.getSessionManager(this).getUserDetails().getDepartmentCode())});
            if (cursor != null && cursor.getCount() > 0) {
                // The clear here repeats the one at the top of the try, so the list starts empty
                // either way.
                schemeNames.clear();
                schemeNames.add("औचक निरीक्षण");
                schemeNames.add("नियमित निरीक्षण");
                schemeNames.add("नियमित कार्य ");
                schemeNames.add("मीटिंग");
                if (cursor.moveToFirst()) {
                    do {
                        String schemeName = cursor.getString(2);
                        schemeNames.add(schemeName);

                    } while (cursor.moveToNext());
                }

                cursor.close();

                schemeNames.add("अन्य");

                ArrayAdapter<String> schemeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dialog_item, R.id.spnner_item, schemeNames);
                schemeList.setAdapter(schemeAdapter);

            } else {
                if (cursor != null) cursor.close();
                schemeNames.add("औचक निरीक्षण");
                schemeNames.add("नियमित निरीक्षण");
                schemeNames.add("नियमित कार्य ");
                schemeNames.add("मीटिंग");
                ArrayAdapter<String> schemeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dialog_item, R.id.spnner_item, schemeNames);
                schemeList.setAdapter(schemeAdapter);

            }
        } catch (Exception e) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
        }

    }

    /**
     * The back key is consumed by returning true: it opens HomeActivity with "loadactivity" set to
     * "activity" and finishes this screen so it is not left on the back stack. Any other key is
     * handled by the default.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {


            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("loadactivity", "activity");
                startActivity(intent);
                finish();
                return true;
            default:

                return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * Holds the "onlyloginremeber" private preferences opened in onCreate.
     */
    private SharedPreferences preferences;

    /**
     * The item id is read but not used, so every menu item, including the toolbar's up button,
     * goes to HomeActivity with the same extra. The result of super is still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("loadactivity", "activity");
        startActivity(intent);
        finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {

        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Starts as an empty string, like pendingValue.
     */
    String pendingMessage = "";

}
