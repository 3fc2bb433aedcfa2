/*
 * Drives the home dashboard screen. When its view is created it applies the stored language, binds
 * its views, fills in the user's name, designation, office and reporting officer from the session,
 * and colours the refresh icon from the number of rows still waiting in the local SQLite tables.
 * It also loads a banner, either from the server or from a bundled image, and logs the user out
 * when the stored last login falls on a different day. Most tile clicks ask the hosting
 * HomeActivity to show another screen by an AppConstants key. The sync methods queue multipart
 * uploads of check-ins, activities and tours on the MyApps request queue, and hand progress
 * dialogs and record ids to the listener objects that handle the replies. The counters
 * activityCount, tourCount and pendingCount are set during view creation and reset by the sync
 * paths.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.squareup.picasso.Picasso;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.MainActivity;
import com.evdarel.loksewakkatni.MapTrackingForActivity;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.loksewakkatni.SessionPrefs;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.AppConstants;
import com.evdarel.model.CheckinRecord;
import com.evdarel.utils.MultipartRequest;
import com.evdarel.utils.ThreeFileMultipartRequest;
import com.evdarel.utils.SystemUtils;
import com.evdarel.utils.AppUtils;

import java.io.File;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewFragment extends Fragment {

	/**
	 * Holds the most recently created fragment until it is destroyed. Every newInstance call replaces it.
	 */
	private static HomeNewFragment instance = null;

	/**
	 * The fields stay null until ButterKnife.bind runs in onCreateView, which fills them through
	 * HomeNewFragment$$ViewBinder.
	 */
	@Bind(R.id.contact_us_layout) LinearLayout contact_us_layout;
	@Bind(R.id.leave_layout) LinearLayout leave_layout;
	@Bind(R.id.change_password_layout) LinearLayout change_password_layout;
	@Bind(R.id.directory_layout) LinearLayout directory_layout;
	@Bind(R.id.news_layout) LinearLayout news_layout;
	@Bind(R.id.help_layout) LinearLayout help_layout;
	@Bind(R.id.team_layout) LinearLayout team_layout;
	@Bind(R.id.tour_layout) LinearLayout tour_layout;
	@Bind(R.id.activity_layout) LinearLayout activity_layout;
	@Bind(R.id.diary_layout) LinearLayout diary_layout;
	@Bind(R.id.attedance_layout) LinearLayout attedance_layout;
	@Bind(R.id.download_layout) LinearLayout download_layout;
	@Bind(R.id.profile_layout) LinearLayout profile_layout;
	@Bind(R.id.task_layout) LinearLayout task_layout;
	@Bind(R.id.holiday_layout) LinearLayout holiday_layout;
	@Bind(R.id.user_pic) ImageView user_pic;
	@Bind(R.id.username_dashboard)TextView username_dashboard;
	@Bind(R.id.department_designation) TextView department_designation;
	@Bind(R.id.address_dashboard)TextView address_dashboard;
	@Bind(R.id.refresh_database) ImageView refresh_database;
	@Bind(R.id.currentTime)	TextView currentTime;
	@Bind(R.id.checkin_checkout_time_layout) LinearLayout checkin_checkout_time_layout;
	@Bind(R.id.checkin_time) TextView checkin_time;
	@Bind(R.id.checkout_time) TextView checkout_time;
	@Bind(R.id.checkin_btn) Button checkin_btn;
	@Bind(R.id.checkin_layout) LinearLayout checkin_layout;
	@Bind(R.id.banner_image) ImageView banner_image;
	@Bind(R.id.ro_name) TextView ro_name;
	
	
	/**
	 * Created in onCreateView; the offline branches of refreshDatabase, syncActivities and
	 * syncCheckins use it, so those methods must not run before the view exists.
	 */
	DialogHelper alerts;
	private ConnectivityManager connectivityManager;
	private NetworkInfo networkInfo;
	/**
	 * Opened in onCreateView and used for the raw queries in syncActivities and syncTours.
	 */
	SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	/**
	 * Row counts of the activity and tours tables at view creation, and a marker that is 0 or more
	 * for unsynced check-ins; a value above zero turns the refresh icon red when online.
	 */
	int activityCount=0;
	int tourCount=0;
	int pendingCount=0;
	/**
	 * Shared flags sent as isDelete: 1 when the record's file exists on disk, 0 when its path is
	 * replaced by an empty string. Each upload sets its flag again before use.
	 */
	private int checkinDeleteFlag = 1;
	private int activityDeleteFlag = 1;
	private int tourDeleteFlag = 1;
	private Locale locale;
	/**
	 * Replaced in onCreateView by the stored preference, which falls back to "en".
	 */
	private String language = "";
	String pendingText = "";
	

	/**
	 * Each call overwrites the static instance, so only the newest fragment is held there.
	 */
	public static HomeNewFragment newInstance(Bundle bundle) {
		instance = new HomeNewFragment();
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
	}

	/**
	 * Clears the static reference only when it still points at this fragment, so destroying an
	 * older fragment does not drop a newer one created by a later newInstance call.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters in the steps below: the locale is set first so that later getString calls
		// use it, views are bound before any setText, and the database is opened before
		// refreshCheckinTimes and the table counts.
		View view = inflater.inflate(R.layout.fragment_home_new_deshboard,
				container, false);

		SharedPreferences pref = this.getActivity().getSharedPreferences(
				"file_lang", Context.MODE_PRIVATE);
		// Language comes from the "file_lang" preferences under "key_lang", with "en" as the
		// default.
		language = pref.getString("key_lang", "en");

		locale = new Locale(language);
		Resources resources = this.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		Configuration conf = resources.getConfiguration();
		conf.locale = locale;
		// Updates the shared Resources configuration, so string lookups made later, such as
		// office_head_main and reporting_officer, come out in the chosen language.
		resources.updateConfiguration(conf, dm);

		// Writes back the value just read; on a first run with no key stored, this saves "en"
		// explicitly.
		SharedPreferences.Editor editor = this.getActivity()
				.getSharedPreferences("file_lang", Context.MODE_PRIVATE)
				.edit();
		editor.putString("key_lang", language);
		editor.apply();

		// Must come before the setText calls below, since every bound field is null until this
		// runs.
		ButterKnife.bind(this, view);
		// Shown as "name (username)"; for example a name "Asha" and a username "asha01" give "Asha
		// (asha01)".
		username_dashboard.setText(AppUtils.getSessionManager(getActivity())
				.getUserDetails().getName()
				+ " ("
				+ AppUtils.getSessionManager(getActivity()).getUserDetails()
						.getUsername() + ")");

		department_designation.setText(AppUtils.getSessionManager(getActivity())
				.getUserDetails().getDesignation()
				+ " ("
				+ AppUtils.getSessionManager(getActivity()).getUserDetails()
						.getDepartment() + ")");

		// The avtar drawable stays in place until Picasso finishes loading the photo URL.
		Picasso.with(getActivity())
				.load(AppUtils.getSessionManager(getActivity()).getUserDetails()
						.getPhotoUrl()).placeholder(R.drawable.avtar).into(user_pic);
		// The office address is shown only when the stored value is neither empty nor the literal
		// text "null"; otherwise the layout's own text stays.
		if (!AppUtils.getSessionManager(getActivity()).getUserDetails()
				.getOfficeAddress().equals("")
				&& !AppUtils.getSessionManager(getActivity()).getUserDetails()
						.getOfficeAddress().equals("null")
				&& !AppUtils.getSessionManager(getActivity()).getUserDetails()
						.getOfficeAddress().equals(null)) {
			address_dashboard.setText(getResources().getString(
					R.string.office_head_main)
					+ " : "
					+ AppUtils.getSessionManager(getActivity()).getUserDetails()
							.getOfficeAddress());
		}

		// The reporting officer is checked the same way as the office address, and is prefixed
		// with the reporting_officer string and a space.
		if (!AppUtils.getSessionManager(getActivity()).getUserDetails()
				.getReportingOfficer().equals("")
				&& !AppUtils.getSessionManager(getActivity()).getUserDetails()
						.getReportingOfficer().equals("null")
				&& !AppUtils.getSessionManager(getActivity()).getUserDetails()
						.getReportingOfficer().equals(null)) {
			ro_name.setText(getResources().getString(R.string.reporting_officer) +" "
					+ AppUtils.getSessionManager(getActivity()).getUserDetails()
							.getReportingOfficer());
		}
		
		alerts = new DialogHelper(getActivity());
		connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		networkInfo = connectivityManager.getActiveNetworkInfo();

		dbHelper = new DatabaseHelper(getActivity());
		database = dbHelper.getWritableDatabase();
		database = dbHelper.getReadableDatabase();

		// Needs bound views and may call syncAttendance("home") when no login time is known.
		refreshCheckinTimes();

		// Check activity in vault is available or not
		Cursor activityCursor = database.rawQuery("select * from activity",
				null);
		if (activityCursor != null && activityCursor.getCount() > 0) {
			// The count is assigned only when rows exist, so an empty table leaves activityCount
			// at 0.
			activityCount = activityCursor.getCount();
		}

		// Check tour in vault is available or not
		Cursor tourCursor = database.rawQuery("select * from tours", null);
		if (tourCursor != null && tourCursor.getCount() > 0) {
			tourCount = tourCursor.getCount();
		}
		// Both cursors are closed only after both counts have been read.
		if (activityCursor != null) {
			activityCursor.close();
		}
		if (tourCursor != null) {
			tourCursor.close();
		}

		DatabaseHelper db = new DatabaseHelper(getActivity());
		db.getReadableDatabase();
		// Unsynced online time logs raise pendingCount by one, not by the number of records; for
		// example, five pending records make pendingCount 1.
		List<CheckinRecord> records = db.getUnsyncedOnlineTimelogs();
		if(records.size()>0){
			pendingCount = pendingCount+1;
		}

		NetworkInfo activeNetwork = ((ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();

		// Offline gives a gray icon. Online, any of the three counts above zero gives red. Online
		// with all counts at zero leaves the layout's default icon.
		if (activeNetwork == null
				|| !activeNetwork
						.isConnected()) {
			refresh_database.setImageResource(R.drawable.ic_refresh_gray);
		} else {
			if (activityCount > 0) {
				refresh_database.setImageResource(R.drawable.ic_refresh_red);
			}
			
			if (pendingCount > 0) {
				refresh_database.setImageResource(R.drawable.ic_refresh_red);
			}
			
			if (tourCount > 0) {
				refresh_database.setImageResource(R.drawable.ic_refresh_red);
			}
		}
		
		// Show Banners
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Offline shows the bundled banner_footer image. Online posts {"txtAdType":"bottom"} to
		// BANNER_URL and leaves the reply to BannerResponseListener.
		if (activeNetworkInfo == null
				|| !activeNetworkInfo
						.isConnected()) {
			
			Picasso.with(getActivity())
		    .load(R.drawable.banner_footer)
		    .into(banner_image);
		} else {
			Map<String, String> params = new HashMap<String, String>();

			NetworkInfo banner_network_info = ((ConnectivityManager) getActivity()
					.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			JSONObject employeeObject = new JSONObject();
			try {
				employeeObject.put("txtAdType","bottom");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			if (banner_network_info != null
					&& banner_network_info.isConnected()) {
				try {
					JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST,
							ApiUrls.BANNER_URL, employeeObject,
							new BannerResponseListener(this),
							new ErrorLogListener(this));
					// The same timeout, retry count and backoff values from MyApps are used for
					// every request in this class.
					jsonReq.setRetryPolicy(new DefaultRetryPolicy(
							MyApps.timeoutMillis, MyApps.counter,
							MyApps.scaleFactor));
					MyApps.getInstance().addRequest(jsonReq, "tag");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Logs the user out when the day of the stored "lastlogin" differs from today: the login
		// time is cleared in the database, the login prefs are reset, the activity is finished and
		// MainActivity is started. If "lastlogin" is empty or in another format, parse throws a
		// ParseException, which is caught, and no logout happens.
		try {
			String currentDate = new SimpleDateFormat("yyyy-MM-dd",
					Locale.ENGLISH).format(Calendar.getInstance().getTime());
			String lastLogin = SessionPrefs.getPref(this.getActivity(),
					"lastlogin");

			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
			Date date = dateFormat.parse(lastLogin);
			// Only the yyyy-MM-dd part is compared, so any time on the current day keeps the
			// session.
			dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

			String cmpDate = dateFormat.format(date).toString();
			if (!cmpDate.equals(currentDate)) {
				dbHelper.clearLoginTime();
				SessionPrefs.setPref(this.getActivity(), "login", "out");
				SessionPrefs.setPref(this.getActivity(), "lastlogin", "");
				SessionPrefs.setPref(this.getActivity(), "lastlogout", "");

				getActivity().finish();
				Intent sms = new Intent(getActivity(), MainActivity.class);
				startActivity(sms);

			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The root view has to hold focus, or BackPressExitListener never receives key events.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		// lastBackPressTime is static, so a value stored there outlives this fragment instance.
		view.setOnKeyListener(new BackPressExitListener(this));
		return view;
	}
	

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Like the other tile handlers, this casts the host to HomeActivity and asks it to show the
	 * screen for an AppConstants key with no arguments. The fragment therefore has to be hosted by
	 * HomeActivity, or the cast fails on click.
	 */
	@OnClick(R.id.change_password_layout)
	public void changepwd(View view) {

		((HomeActivity) getActivity()).showFragment(AppConstants.CHANGE_PASSWORD, null);

	}

	@OnClick(R.id.leave_layout)
	public void leave(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.LEAVE, null);

	}

	@OnClick(R.id.contact_us_layout)
	public void contact(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.CONTACT, null);

	}

	@OnClick(R.id.directory_layout)
	public void directory(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.DIRECTORY, null);
	}

	@OnClick(R.id.news_layout)
	public void news(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.NEWS, null);

	}

	@OnClick(R.id.help_layout)
	public void help(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.HELP, null);
	}

	@OnClick(R.id.team_layout)
	public void team(View view) {
		// Users of type "E" get a toast instead of the team screen; every other type opens it.
		if (AppUtils.getSessionManager(getActivity()).getUserDetails()
				.getUserType().equals("E")) {
			Toast.makeText(getActivity(),
					"No Team Reporting You",
					Toast.LENGTH_LONG).show();
		} else {
			((HomeActivity) getActivity()).showFragment(AppConstants.TEAM, null);
		}
	}

	@OnClick(R.id.tour_layout)
	public void tour(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.TOUR, null);

	}

	@OnClick(R.id.office_address_layout)
	public void updateAddress(View view) {

		((HomeActivity) getActivity()).showFragment(
				AppConstants.UPDATE_ADDRESS, null);

	}

	@OnClick(R.id.activity_layout)
	public void activity(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.ACTIVITY, null);
	}

	@OnClick(R.id.diary_layout)
	public void diary(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.DIARY, null);
	}

	@OnClick(R.id.attedance_layout)
	public void attendance(View view) {

		((HomeActivity) getActivity()).showFragment(AppConstants.ATTENDANCE, null);

	}

	@OnClick(R.id.download_layout)
	public void downloadReport(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.DOWNLOAD_REPORT, null);
	}

	@OnClick(R.id.profile_layout)
	public void profile(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.PROFILE, null);
	}

	@OnClick(R.id.task_layout)
	public void task(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.TASK, null);
	}

	@OnClick(R.id.holiday_layout)
	public void holidayList(View view) {
		((HomeActivity) getActivity()).showFragment(AppConstants.HOLIDAY_LIST, null);

	}
	
	
	@OnClick(R.id.checkin_btn)
	public void checkinUser(View view) {
		// Opens the map screen with the extra FROM set to "LOGIN" rather than switching fragments.
		startActivity(new Intent(getActivity(),
				MapTrackingForActivity.class).putExtra("FROM", "LOGIN"));
	}

	/**
	 * Offline shows the network dialog. Online, pending check-ins are uploaded when pendingCount
	 * is above zero; otherwise attendance is fetched with the tag "synch".
	 */
	@OnClick(R.id.refresh_database)
	public void refreshDatabase(View view) {
		NetworkInfo activeNetwork = ((ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();

		if (activeNetwork == null
				|| !activeNetwork
						.isConnected()) {
			alerts.showCustomDialog(getActivity(), getResources()
					.getString(R.string.network_issue), getResources()
					.getString(R.string.alert));
		} else {
			if(pendingCount>0){
				syncCheckins();
			}else{
				syncAttendance("synch");
			}
		}
	}

	// Service for refresh data
	private void uploadCheckin(CheckinRecord chk) {

		System.out.println("Service checkin calling");

		NetworkInfo activeNetwork = ((ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();

		if (activeNetwork != null
				&& activeNetwork
						.isConnected()) {
			final ProgressDialog pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Syncing data");
			pDialog.setIndeterminate(true);
			pDialog.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.progress_dialog_circle));

			pDialog.setCancelable(false);
			pDialog.show();

			try {
				JSONObject customerJson = new JSONObject();
				customerJson.put("txtMobileTime", chk.getMobileTime());
				customerJson.put("txtLatitude", chk.getLatitude());
				customerJson.put("txtLongitude", chk.getLongitude());
				customerJson.put("txtUsername", chk.getUsername());
				customerJson.put("txtUserId", chk.getUserId());
				customerJson.put("txtStatus", chk.getStatus());
				customerJson.put("txtMobileDetails", chk.getMobileDetails());
				customerJson.put("txtActivityType", chk.getActivityType());
				customerJson.put("txtAddress",
						URLEncoder.encode(chk.getAddress(), "utf-8"));
				customerJson.put("txtAppVersion", SystemUtils.getAppVersion(getActivity()));
				String filePath = chk.getFilePath();
				File f = new File(filePath);
				// Reset on every call because the field is shared by all check-in uploads.
				checkinDeleteFlag = 1;
				if (!f.exists()) {
					filePath = "";
					checkinDeleteFlag = 0;
				}
				customerJson.put("isDelete", checkinDeleteFlag);

				// When the file is missing, filePath is empty and a File for "" is passed, with
				// isDelete 0 in the JSON.
				MultipartRequest multiPartRequest = new JsonFileRequest(this,
						ApiUrls.CHECKIN_URL, new NetworkErrorDialogListener(this,
								pDialog), new SyncResponseListener(this, pDialog,
								chk, filePath), new File(filePath), customerJson);

				multiPartRequest.setRetryPolicy(new DefaultRetryPolicy(
						MyApps.timeoutMillis, MyApps.counter,
						MyApps.scaleFactor));
				MyApps.getInstance().addRequest(multiPartRequest,
						"check in ");

			} catch (Exception e) {
				e.printStackTrace();
				pDialog.dismiss();
			}

		}
	}

	/**
	 * Shows the check-in button when no login time is stored, or the check-in and check-out times
	 * when one is. It then copies the newest login row for this user into the prefs, and formats
	 * both times for display.
	 */
	public final void refreshCheckinTimes() {

		// Visibility is decided from the pref value stored before the database read below, so a
		// time found in that read is not reflected in visibility until the next call.
		if (SessionPrefs.getPref(getActivity(), "lastlogin").equals(
				"")) {
			checkin_layout.setVisibility(View.VISIBLE);
			checkin_checkout_time_layout.setVisibility(View.GONE);
		} else {
			checkin_layout.setVisibility(View.GONE);
			checkin_checkout_time_layout.setVisibility(View.VISIBLE);
		}

		DatabaseHelper db = new DatabaseHelper(getActivity());
		Cursor checkins = db.queryLoginTime(
				AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
		// Only the last row returned is used: column 2 holds the login time and column 3 the
		// logout time.
		if (checkins.moveToLast()) {
			String loginTime = checkins.getString(2);
			String logoutTime = checkins.getString(3);

			SessionPrefs.setPref(getActivity(), "lastlogin",
					checkins.getString(2));
			SessionPrefs.setPref(getActivity(), "lastlogout",
					checkins.getString(3));
		}
		checkins.close();

		// When neither the prefs nor the database held a login time, the server is asked for
		// today's attendance.
		if (SessionPrefs.getPref(getActivity(), "lastlogin").equals(
				"")) {
			syncAttendance("home");
		}

		DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa",
				Locale.ENGLISH);

		currentTime.setText(dateFormat.format(Calendar.getInstance()
				.getTimeInMillis()));

		DateFormat inSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.ENGLISH);
		DateFormat outSdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

		String dateStr = SessionPrefs.getPref(getActivity(),
				"lastlogin");
		String stringTime = "";
		try {
			Date d = inSdf.parse(dateStr);
			// Converts from 24-hour input to 12-hour output; for example "… 14:05:00" becomes
			// "02:05 PM". An empty value fails to parse and leaves stringTime empty, so the field
			// shows only two spaces.
			stringTime = outSdf.format(d);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		checkin_time.setText(stringTime + "  ");

		// The check-out time shows "NA" when the stored logout is empty or the text "null".
		if (SessionPrefs.getPref(getActivity(), "lastlogout")
				.equals("")
				|| SessionPrefs.getPref(getActivity(),
						"lastlogout") == null
				|| SessionPrefs.getPref(getActivity(), "lastlogout")
						.equals("null")) {
			checkout_time.setText("NA");
		} else {
			String dateStrout = SessionPrefs.getPref(getActivity(),
					"lastlogout");
			String stringTimeout = "";
			try {
				Date d = inSdf.parse(dateStrout);
				stringTimeout = outSdf.format(d);

			} catch (ParseException e) {
				e.printStackTrace();
			}
			checkout_time.setText(stringTimeout);
		}

	}

	/**
	 * Posts txtUsername and today's date (yyyy-MM-dd) to checkInCheckOutUrl. The where tag is passed
	 * to both the response listener and the delayed check, and the call does nothing while
	 * offline.
	 */
	public final void syncAttendance(final String where) {
		final Map<String, String> params = new HashMap<String, String>();

		String attndate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
				.format(Calendar.getInstance().getTimeInMillis());
		// Passed to LoginDataResponseListener together with the dialog and the where tag.
		final DatabaseHelper db = new DatabaseHelper(getActivity());
		params.put("txtUsername",
				AppUtils.getSessionManager(getActivity()).getUserDetails()
						.getUsername());
		params.put("txtDate", attndate);

		NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();

		if (activeNetworkInfo != null
				&& activeNetworkInfo.isConnected()) {

			final ProgressDialog pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Loading..");
			pDialog.setIndeterminate(true);
			pDialog.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.progress_dialog_circle));
			pDialog.setCancelable(false);
			pDialog.show();

			try {
				JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST,
						ApiUrls.checkInCheckOutUrl, new JSONObject(params),
						new LoginDataResponseListener(this, pDialog, db, where),
						new DismissErrorListener(this, pDialog));
				jsonReq.setRetryPolicy(new DefaultRetryPolicy(
						MyApps.timeoutMillis, MyApps.counter,
						MyApps.scaleFactor));
				MyApps.getInstance().addRequest(jsonReq, "tag");

				// After 10000 ms SyncCheckRunnable runs with the same dialog and tag, whether or
				// not the reply has arrived.
				new Handler().postDelayed(new SyncCheckRunnable(this,
						pDialog, where), 10000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Offline shows an alert. With an empty activity table it resets the icon and the count.
	 * Otherwise it queues one multipart upload per row and resets activityCount once the requests
	 * are queued, not when replies come back.
	 */
	public final void syncActivities() {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (activeNetworkInfo == null
				|| !activeNetworkInfo.isConnected()) {
			alerts.showCustomDialog(getActivity(), "Please check your internet connection and try again.", "Alert !");
		} else {
			Cursor cursor = database.rawQuery("select * from activity", null);

			if (cursor == null || cursor.getCount() <= 0) {
				refresh_database.setBackgroundResource(R.drawable.ic_refresh);
				activityCount = 0;
				if (cursor != null) {
					cursor.close();
				}
			} else {
				// This dialog only spans the queuing loop and is dismissed right after it, because
				// the requests run asynchronously.
				final ProgressDialog pDialog1 = new ProgressDialog(
						getActivity());
				pDialog1.setMessage("Syncing record....");
				pDialog1.show();

				if (cursor.moveToFirst()) {
					do {
						// Columns are read by position 0 to 13, so the table's column order must
						// match these indexes.
						String id = cursor.getString(0);
						String userId = cursor.getString(1);
						String timeStamp = cursor.getString(2);
						String note = cursor.getString(3);
						String filePath = cursor.getString(4);
						String userName = cursor.getString(5);
						String department = cursor.getString(6);
						String latitude = cursor.getString(7);
						String longitude = cursor.getString(8);
						String address = cursor.getString(9);
						String block = cursor.getString(10);
						String area = cursor.getString(11);
						String scheme = cursor.getString(12);
						String status = cursor.getString(13);

						// Each row gets its own dialog, which is passed to both the error listener
						// and ActivitySyncResponseListener.
						final ProgressDialog pDialog = new ProgressDialog(
								getActivity());
						pDialog.setMessage("Synching Data..");
						pDialog.show();
						pDialog.setCancelable(false);
						JSONObject customerJson = new JSONObject();
						try {
							customerJson.put("txtUsername", userName);
							customerJson.put("txtUserId", userId);
							customerJson.put("txtDepartment", department);
							customerJson.put("txtNote", URLEncoder.encode(note,
									"utf-8"));
							customerJson.put("txtLatitude", latitude);
							customerJson.put("txtLongitude", longitude);
							customerJson.put("txtStatus", status);
							customerJson.put("txtBlock", block);
							customerJson.put("txtArea",
									URLEncoder.encode(area, "utf-8"));
							customerJson.put("txtAddress", address);
							customerJson.put("txtScheme",
									URLEncoder.encode(scheme, "utf-8"));
							customerJson.put("txtTime", timeStamp);

							File f = new File(filePath);
							if (f.exists()) {
								activityDeleteFlag = 1;
							} else {
								filePath = "";
								activityDeleteFlag = 0;
							}
							customerJson.put("isDelete", activityDeleteFlag);
						} catch (Exception e) {
							Log.e("print", "testing" + e);
							e.printStackTrace();
							pDialog.dismiss();
							// Inside do-while, continue jumps to cursor.moveToNext(), so a failing
							// row is skipped and the next one is still sent.
							continue;
						}
						System.out.println("vault sych ...."
								+ customerJson.toString());
						// The response listener gets the row id and the file path, which is empty
						// when the file was missing.
						MultipartRequest multiPartRequest = new FileUtf8Request(
								this, ApiUrls.ACTIVITY_URL,
								new StatusErrorListener(this, pDialog),
								new ActivitySyncResponseListener(this, id,
										filePath, pDialog), new File(filePath),
								customerJson);
						multiPartRequest.setRetryPolicy(new DefaultRetryPolicy(
								MyApps.timeoutMillis, MyApps.counter,
								MyApps.scaleFactor));
						MyApps.getInstance().addRequest(multiPartRequest,
								"loginpost");
					} while (cursor.moveToNext());
				}
				pDialog1.dismiss();
				cursor.close();
				activityCount = 0;
			}
		}

	}

	/**
	 * Offline shows an alert. Otherwise it reads the unsynced time logs, copies 12 fields of each
	 * into a new CheckinRecord and queues one upload per record through uploadCheckin.
	 */
	public final void syncCheckins() {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (activeNetworkInfo == null
				|| !activeNetworkInfo
						.isConnected()) {
			alerts.showCustomDialog(getActivity(), getResources()
					.getString(R.string.network_issue), getResources()
					.getString(R.string.alert));
		} else {
			DatabaseHelper checkinDbHelper = new DatabaseHelper(getActivity());
			checkinDbHelper.getReadableDatabase();
			List<CheckinRecord> checkins = checkinDbHelper.getUnsyncedTimelogs();

			if (checkins.size() > 0) {
				int i = 0;
				for (i = 0; i < checkins.size(); i++) {
					CheckinRecord chk = new CheckinRecord();
					chk.setId(checkins.get(i).getId());
					chk.setUserId(checkins.get(i).getUserId());
					chk.setUsername(checkins.get(i).getUsername());
					chk.setMobileTime(checkins.get(i).getMobileTime());
					chk.setActivityType(checkins.get(i).getActivityType());
					chk.setStatus(checkins.get(i).getStatus());
					chk.setMobileDetails(checkins.get(i).getMobileDetails());
					chk.setFilePath(checkins.get(i).getFilePath());
					chk.setLatitude(checkins.get(i).getLatitude());
					chk.setLongitude(checkins.get(i).getLongitude());
					chk.setNote(checkins.get(i).getNote());
					chk.setAddress(checkins.get(i).getAddress());		
					uploadCheckin(chk);
					// This is set on every pass, but the reset to ic_refresh after the loop runs
					// in the same UI pass and is the background that remains.
					refresh_database.setBackgroundResource(R.drawable.ic_refresh_red1);
				}
				
				// The toast appears as soon as the uploads are queued, before any reply arrives.
				Toast.makeText(getActivity(), getResources().getString(R.string.record_synced), Toast.LENGTH_LONG).show();
				
				// After the loop i equals the list size, so pendingCount becomes 0 whenever there
				// was at least one record.
				if (checkins.size() == i) {
					pendingCount = 0;
				}
				refresh_database.setBackgroundResource(R.drawable.ic_refresh);
			}else{
				refresh_database.setBackgroundResource(R.drawable.ic_refresh);
			}

		}
	}

	/**
	 * Offline shows an alert. Otherwise it queues one three-file multipart upload per row of the
	 * tours table. A row reached while the connection has dropped is skipped without a message,
	 * and tourCount is reset to 0 after the loop over a non-empty cursor.
	 */
	public final void syncTours() {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (activeNetworkInfo == null
				|| !activeNetworkInfo.isConnected()) {
			alerts.showCustomDialog(getActivity(), getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
		} else {

			Cursor cursor = database.rawQuery("select * from tours", null);

			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						// Columns 0 to 13 are read by position; columns 10 to 12 are the three
						// file paths.
						String id = cursor.getString(0);
						String userId = cursor.getString(1);
						String userName = cursor.getString(2);
						String date = cursor.getString(3);
						String block = cursor.getString(4);
						String village = cursor.getString(5);
						String lat = cursor.getString(6);
						String lng = cursor.getString(7);
						String address = cursor.getString(8);
						String note = cursor.getString(9);
						String filePath = cursor.getString(10);
						String filePath2 = cursor.getString(11);
						String filePath3 = cursor.getString(12);
						String status = cursor.getString(13);

						NetworkInfo networkInfoo = ((ConnectivityManager) getActivity()
								.getSystemService(Context.CONNECTIVITY_SERVICE))
								.getActiveNetworkInfo();
						if (networkInfoo == null
								|| !networkInfoo.isConnected()) {

						} else {
							final ProgressDialog pDialog1 = new ProgressDialog(
									getActivity());
							pDialog1.setMessage("Synching Data..");
							pDialog1.setIndeterminate(true);
							pDialog1
									.setIndeterminateDrawable(getResources()
											.getDrawable(
													R.drawable.progress_dialog_circle));

							pDialog1.show();
							pDialog1.setCancelable(false);
							JSONObject customerJson = new JSONObject();
							try {
								customerJson.put("txtUserId", userId);
								customerJson.put("txtUsername", userName);
								customerJson.put("txtNote",
										URLEncoder.encode(note, "utf-8"));
								customerJson.put("txtLatitude", lat);
								customerJson.put("txtLongitude", lng);
								customerJson.put("txtAddress", address);
								customerJson.put("txtBlock", block);
								customerJson.put("txtVillage",
										URLEncoder.encode(village, "utf-8"));
								customerJson.put("txtStatus", status);
								customerJson.put("txtMobileTime", date);
								File f = new File(filePath);
								// Only the first file decides isDelete; the second and third paths
								// are just blanked when their files are missing.
								tourDeleteFlag = 1;
								if (!f.exists()) {
									filePath = "";
									tourDeleteFlag = 0;
								}

								File f1 = new File(filePath2);
								if (!f1.exists()) {
									filePath2 = "";
								}
								File f2 = new File(filePath3);
								if (!f2.exists()) {
									filePath3 = "";
								}

								customerJson.put("isDelete", tourDeleteFlag);
							} catch (Exception e) {
								e.printStackTrace();
								pDialog1.dismiss();
								continue;
							}
							System.out.println("vault sych ...."
									+ customerJson.toString());
							// Sends all three files to TOUR_URL, with a File for "" in place of
							// any missing one. The row id and all three final paths go to
							// TourSyncResponseListener.
							ThreeFileMultipartRequest multiPartRequest = new MultiFileUtf8Request(
									this, ApiUrls.TOUR_URL,
									new NetworkErrorListener(this, pDialog1),
									new TourSyncResponseListener(this, pDialog1,
											id, filePath, filePath2, filePath3),
									new File(filePath), new File(filePath2),
									new File(filePath3), customerJson);
							multiPartRequest
									.setRetryPolicy(new DefaultRetryPolicy(
											MyApps.timeoutMillis,
											MyApps.counter,
											MyApps.scaleFactor));
							MyApps.getInstance().addRequest(multiPartRequest,
									"loginpost");
						}
					} while (cursor.moveToNext());
					tourCount = 0;
				}
				cursor.close();
			} else if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Static, so the value is shared by every instance and survives recreation of the fragment.
	 */
	static long lastBackPressTime;

	

}
