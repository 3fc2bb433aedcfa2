/*
 * Shows the leave application screen. onCreate builds a full-screen layout with a toolbar and
 * fills the header with the current time and the logged-in user's name and department. It also
 * checks the device's location and automatic-time state and compares the current time of day with
 * a cutoff. It then opens a local database and wires the date fields, leave-type group and apply
 * button to listener objects that are given this activity. Fields without private are reachable
 * from same-package classes, such as those listeners. Back and every toolbar item return to
 * HomeActivity.
 */
package com.evdarel.loksewakkatni;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.CaptureState;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.LocationInfoCollector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LeaveActivity extends android.support.v7.app.AppCompatActivity {
	@Bind(R.id.calendar_date) TextView calendar_date;
    @Bind(R.id.calendar_date_layout) ImageView calendar_date_layout;
    @Bind(R.id.department_designation) TextView department_designation;
    @Bind(R.id.heading) TextView heading;
    @Bind(R.id.heading_pic) ImageView heading_pic;
    @Bind(R.id.username_dashboard) TextView username_dashboard;
	
	private Date currentDate;
    private SimpleDateFormat sdf;
    /**
     * Both times hold only a time of day: parsing HH:mm:ss text gives a Date on the epoch day, so
     * comparisons ignore the calendar date.
     */
    private Date cutoffTime;
    
    DatePickerDialog mDateFrom;
    int mFromYear;
	int mFromMonth;
	int mFromDay;
    int mToDay;
    int mToYear;
	int mToMonth;
    private DatabaseHelper databaseHelper;
    private SQLiteDatabase database;
    DialogHelper alertHelper;
    
	TextView dateFromView,dateToView,leaveMessageView, dateDifferenceView;
    CheckBox halfDayCheck;
	private RadioGroup leaveGroup;
	private Button leaveButton;
	private RadioButton festivalLeaveRadio, casualLeaveRadio;
	String mFromDateText, mToDateText;
	String selectedLeave = "";
	String leaveMessageText;
	String departmentSuffix, employeeTitle, employeeName, leaveType, leaveReason, pendingValue, remarks;
	String mDeviceIMEI,lat,lng;
	String mDeviceDate,mDeviceTime,mAutoTimeZone,mLoginTime;
	SharedPreferences loginPrefs,settingsPrefs,leavePrefs,sessionPrefs;
	/**
	 * Set only by the time-of-day comparison in onCreate; it stays false when parsing throws.
	 */
	private boolean isAfterCutoff = false;
	CaptureState mDeviceStatus;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // This must come before setContentView, which Android enforces by throwing otherwise.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(
	                WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_leave);
		// Binds the annotated fields once the layout exists, so the view lookups can succeed.
		ButterKnife.bind(this);
		Typeface tf = Typeface
				.createFromAsset(this.getAssets(), "fonts/Roboto-Light.ttf");
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		alertHelper = new DialogHelper(this);
		toolbar.findViewById(R.id.headerlaunchid);
		setSupportActionBar(toolbar);
		heading.setText(getResources().getString(R.string.leave_head));
		
		calendar_date_layout.setVisibility(View.INVISIBLE);
		// Uses a 12-hour clock with an AM/PM marker and English month names, so 14:30 shows as
		// 02:30 PM.
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aa",
				Locale.ENGLISH);
		calendar_date.setText(displayFormat.format(Calendar.getInstance()
				.getTimeInMillis()));
		currentDate = new Date();
        sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.format(currentDate);
        try {
            // Fixed cutoff, used when no login time is stored.
            cutoffTime = sdf.parse("08:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
		mDeviceStatus = LocationInfoCollector
				.collectLocationInfo(this);
		// The location-disabled flag raises the GPS retry alert and the auto-time-disabled flag
		// raises the time-zone alert; both alerts can appear together.
		boolean isAtomatictim = mDeviceStatus.isAutoTimeDisabled();
		
		boolean isAutoTime = mDeviceStatus.isLocationDisabled();
		if (isAutoTime) {
			alertHelper
					.showCustomDialog(
							this,
							getResources().getString(
									R.string.gps_retry),
							getResources().getString(R.string.alert));
		}
		if (isAtomatictim) {
			alertHelper
					.showCustomDialog(
							this,
							getResources().getString(
									R.string.auto_time_zone),
							getResources().getString(R.string.alert));
		}		
        try {
        	// Without a stored login time the current time is compared with 08:00 instead
            if (AppUtils.getSessionManager(this).getUserDetails().getLoginTime().equals("null") || AppUtils.getSessionManager(this).getUserDetails().getLoginTime().equals("") || AppUtils.getSessionManager(this).getUserDetails().getLoginTime().equals(null) || AppUtils.getSessionManager(this).getUserDetails().getLoginTime().equals("00:00:00")){
                // For example, at 07:45:10 the parsed time is before 08:00:00, so the flag becomes
                // true; at 08:30:00 it stays false.
                if (sdf.parse(sdf.format(currentDate)).before(cutoffTime)) {
                    isAfterCutoff = true;

                }
            }else {
                // Formatting and then reparsing the current date keeps only its time of day. A
                // stored login time of 09:15:00 with a current time of 10:00:00 sets the flag. An
                // unparsable login time throws and leaves the flag false.
                if (sdf.parse(sdf.format(currentDate)).after(sdf.parse(AppUtils.getSessionManager(this).getUserDetails().getLoginTime()))) {
                    isAfterCutoff = true;

                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
		heading_pic.setImageResource(R.drawable.ic_leave);
		
        // With a non-empty name, both header lines are filled; otherwise only the title is shown
        // and the department line keeps its layout text.
        if((AppUtils.getSessionManager(this).getUserDetails().getEmployeeName() != null) && (!AppUtils.getSessionManager(this).getUserDetails().getEmployeeName().equals(""))){
        	username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getEmployeeName()+" ("+AppUtils.getSessionManager(this).getUserDetails().getEmployeeTitle()+")");
        	department_designation.setText(AppUtils.getSessionManager(this).getUserDetails().getDepartment()+" ("+AppUtils.getSessionManager(this).getUserDetails().getDepartmentSuffix()+")");
        }else{
        	username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getEmployeeTitle());
        }

		databaseHelper = new DatabaseHelper(this);
		// The handle kept in database is closed in onDestroy.
		database = databaseHelper.getWritableDatabase();
		database = databaseHelper.getReadableDatabase();

		alertHelper = new DialogHelper(this);

		dateFromView = (TextView)findViewById(R.id.date_from);

		dateToView = (TextView)findViewById(R.id.date_to);

		leaveMessageView  = (TextView)findViewById(R.id.leave_message);

		leaveButton = (Button)findViewById(R.id.leavebtn);

		dateDifferenceView = (TextView)findViewById(R.id.date_difference1);
		festivalLeaveRadio = (RadioButton)findViewById(R.id.festiv_leave);
		halfDayCheck = (CheckBox)findViewById(R.id.half_day);
		casualLeaveRadio = (RadioButton)findViewById(R.id.casual_leave);
		leaveGroup = (RadioGroup)findViewById(R.id.leave_group);
		dateDifferenceView.setTypeface(tf);
		dateFromView.setTypeface(tf);

		dateToView.setTypeface(tf);

		leaveMessageView.setTypeface(tf);
		halfDayCheck.setTypeface(tf);

		leaveButton.setTypeface(tf);
		halfDayCheck.setVisibility(View.INVISIBLE);
		// Listeners are attached only after every view has been found and styled, and each
		// listener receives this activity.
		leaveGroup.setOnCheckedChangeListener(new LeaveTypeCheckListener(this));

		dateFromView.setOnClickListener(new FromDateClickListener(this));

		dateToView.setOnClickListener(new ToDateClickListener(this));

		leaveButton.setOnClickListener(new ApplyLeaveClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Closes the handle only if it is still open, and does so before super.onDestroy runs.
		if (database != null && database.isOpen()) {
			database.close();
		}
		super.onDestroy();
	}
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // Every menu item, including the up arrow enabled in onCreate, leads here. The intent
        // passes loadactivity=leave to HomeActivity, and finish removes this screen from the back
        // stack.
        Intent intent = new Intent(LeaveActivity.this,HomeActivity.class);
        intent.putExtra("loadactivity","leave");
        startActivity(intent);
        finish();

        return super.onOptionsItemSelected(item);
    }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:

                    // Back behaves like the toolbar and returns true to consume the key, so the
                    // default back handling does not also run; other keys go to super.
                    Intent intent = new Intent(LeaveActivity.this,HomeActivity.class);
                    intent.putExtra("loadactivity","leave");
                    startActivity(intent);
                    finish();
                 return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
