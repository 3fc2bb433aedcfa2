/*
 * Loads and shows the diary records for one date, either for the logged-in user or for another
 * user picked by name. onCreateView binds the views, opens the local database, sets the date and
 * header, and creates the DCRAdapter over dcrList. It then sends a user-list request and calls
 * fetchAttendance straight away. fetchAttendance clears the lists, turns the typed name into
 * userId and detail fields through the userlist table, and posts the attendance request behind a
 * wait dialog. showAttendance and storeUsers each take a JSON response and fill dcrList, or the
 * userlist table and the search suggestions.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.adapter.DCRAdapter;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.UserInfo;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.DividerItemDecoration;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the diary records of one user for one date. Users for whom getUsertype() is not "E" can pick another
 * user by name from the locally stored userlist table.
 */
public class AttendanceFragment extends Fragment {

	private final static String TAG = "AttendanceFragment";

	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private LinearLayoutManager layoutManager;
    private DCRAdapter adapter;
	private static AttendanceFragment instance;

	@Bind(R.id.calendar_date)
	TextView calendar_date;
	
	@Bind(R.id.search_layout)
	LinearLayout search_layout;

	@Bind(R.id.search_activity_login)
	AutoCompleteTextView search_activity_login;
	
	@Bind(R.id.callUserDcr)
	ImageView callUserDcr;

	@Bind(R.id.userNameDcr)
	TextView userNameDcr;

	@Bind(R.id.userDesignation)
	TextView userDesignation;

	@Bind(R.id.userMobile)
	TextView userMobile;

	@Bind(R.id.userDepartment)
	TextView userDepartment;

	@Bind(R.id.userDetailLayout)
	RelativeLayout userDetailLayout;

	@Bind(R.id.list_dcr)
	RecyclerView list_dcr;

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
	
	@Bind(R.id.no_record_found)
	ImageView no_record_found;
	
	/**
	 * Every call replaces the static instance, so it refers to the last fragment created here
	 * until that fragment is destroyed.
	 */
	public static AttendanceFragment newInstance(Bundle bundle) {
		instance = new AttendanceFragment();
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the fragment held in the static field clears it, so destroying an older fragment
		// leaves a newer instance in place.
		if (instance == this) {
			instance = null;
		}
	}

	DatePickerDialog datePicker;
	/**
	 * Holds the date sent as txtDate. onCreateView sets it twice and the second value wins, so the
	 * first request uses the yyyy-MM-dd form.
	 */
	String requestDate;
    /**
     * The username found for the last matched search name. It keeps its old value when a later
     * name has no row in userlist.
     */
    private String userId = "";
    private UserInfo userInfo;
    private ArrayList userList;
    /**
     * This is the same list object that DCRAdapter receives, so the code changes it in place and
     * then calls notifyDataSetChanged rather than replacing it.
     */
    private List dcrList = new ArrayList<>();
    int position,count,index;
    String dcrStatus,dcrType,dcrDate,dcrRemarks;
    DialogHelper helper;
    private String isoDate;
    String lastQuery = "";
    private List tempList = new ArrayList<>();
    /**
     * These three detail values are filled by the userlist lookup in fetchAttendance and shown by
     * showAttendance. They keep their old values when no row matches.
     */
    String mobileNumber = "";
    String userDepartmentName = "";
    String userDesignationName = "";
    String searchName = "";
    ArrayList records;
    private ArrayList entries = new ArrayList();
    
    public void fetchAttendance()
    {
        // Clears the list and refreshes the adapter before any request goes out, so the old
        // records vanish even when there is no network and nothing is sent. The adapter must
        // already exist.
        dcrList.clear();
    	tempList.clear();
    	entries.clear();
    	adapter.notifyDataSetChanged();
    	
    	searchName = search_activity_login.getText().toString();
    	
      	SQLiteDatabase db = dbHelper.getReadableDatabase();
       	// The lookup matches the exact text in the search box. With duplicate names, only the
       	// first row returned is used.
       	Cursor cursor = db.rawQuery("select * from userlist where name=?", new String[] { searchName });
        
        if(cursor.moveToNext())
        {
        	// Columns are read by position: 0, 2, 3 and 4 are taken as the id, mobile, department
        	// and designation.
        	userId = cursor.getString(0);
        	mobileNumber = cursor.getString(2);
        	userDepartmentName = cursor.getString(3);
        	userDesignationName = cursor.getString(4);
        }
        cursor.close();

        JSONObject jsonReq = new JSONObject();
        try {

                // An empty search box sends getUsername() for the current login; otherwise it sends the
                // username found in userlist.
                jsonReq.put("txtUsername", searchName.equals("") ? AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() : userId);
                jsonReq.put("txtDate", requestDate);

        } catch (Exception e) {
                // If building the request fails, the error is logged and the request is still sent
                // with whatever fields were set.
                e.printStackTrace();
                StringWriter errorStackTrace = new StringWriter();
                e.printStackTrace(new PrintWriter(errorStackTrace));
                MyApps.writeErrorLog(errorStackTrace.toString());
        }

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active connected network, no request is made and no dialog appears, so the list
        // stays empty.
        if (netInfo != null && netInfo.isConnected())
        {
                try {
                	
                	userDetailLayout.setVisibility(View.GONE);
                	// The dialog cannot be cancelled by the user. It goes to both listeners and to
                	// AttendanceTimeoutRunnable, which is posted 10000 ms (10 s) later.
                	Dialog mDialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
               		mDialog.setCancelable(false);
               		mDialog.show();
                	
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    														ApiUrls.ATTENDANCE_URL, jsonReq,
                                                                            new AttendanceResponseListener(this, mDialog),
                                                                            new AttendanceErrorListener(this, mDialog));
                            
                            // ---------------------- Time Out -------------------------
                            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                            		MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                            // Goes onto the app's shared request queue under the tag "getdata",
                            // the same tag used by the user-list request in onCreateView.
                            MyApps.getInstance().addRequest(jsonObjectRequest, "getdata");

                            // Time out for progress Dialog
                            new Handler().postDelayed(new AttendanceTimeoutRunnable(this, mDialog), 10000L);
                                
                } catch (Exception e) {
                        e.printStackTrace();
                        StringWriter errorStackTrace = new StringWriter();
                        e.printStackTrace(new PrintWriter(errorStackTrace));
                        MyApps.writeErrorLog(errorStackTrace.toString());
                }
        }
    }

    // Fills the diary list from the attendance response
    public void showAttendance(JSONObject response, String selectedName, String selectedUserId)
    {
         try {

                 // Any flag other than "Y" shows the no-record image and adds nothing to the list.
                 if (response.getString("flag").equals("Y")) 
                 {
                	 // Hides the no-record image before parsing, so a success response with zero
                	 // usable records shows an empty list without that image.
                	 no_record_found.setVisibility(View.GONE);
                	 records = new ArrayList<String>();
                	 
                	 // The user detail panel is shown only when a user id was passed in. An empty
                	 // name falls back to getName().
                	 if(!(selectedUserId.equals("")))
                	 {
                		 	userDetailLayout.setVisibility(View.VISIBLE);
              	         
                		 	if(selectedName.equals(""))
                		 		userNameDcr.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName());
                		 	else
                		 		userNameDcr.setText(selectedName);
                	         
               	             // The designation, department and mobile come from the fields set by
               	             // the last fetchAttendance lookup, not from this response.
               	             userDesignation.setText(userDesignationName);
           	    			 userDepartment.setText(userDepartmentName);
           	    			 userMobile.setText(mobileNumber);
       		 }
                		
                	 JSONArray array = response.getJSONArray("records");

                	 if(array!=null)
                	 {
                		 		for(int i=0;i<array.length();i++)
                		 		{
                               	     	// A JSON null acttype reads back as the text "null", so
                               	     	// such records are dropped. For example, three records
                               	     	// with one null acttype add two rows.
                               	     	if (!"null".equals(array.getJSONObject(i).getString("acttype"))) 
                		 		 		{		dcrList.add(array.getJSONObject(i));
                              	     	}
                		 		}
                	 }
                	 else
                	 {
                		 no_record_found.setVisibility(View.VISIBLE);
                	 }
                 } 
                 else 
                 {
                	 no_record_found.setVisibility(View.VISIBLE);
                 }

         } catch (Exception e) {
                 // A missing "flag" or "records" key, or a bad record, throws here. The rows added
                 // before the failure stay in the list.
                 e.printStackTrace();
                 StringWriter errorStackTrace = new StringWriter();
                 e.printStackTrace(new PrintWriter(errorStackTrace));
                 MyApps.writeErrorLog(errorStackTrace.toString());
         }
         
         // Runs after the try block, so the adapter is refreshed with whatever was added even when
         // parsing failed part way.
         adapter.notifyDataSetChanged();
    }
	
	
	public void storeUsers(JSONObject response) throws JSONException
	{
		JSONArray users = response.getJSONArray("records");
		
		// userList gets a fresh list that is not filled here. Only users_list feeds the
		// suggestions.
		userList = new ArrayList<String>();
		ArrayList<String> users_list = new ArrayList<String>();

		// Every stored user is deleted before the new ones are inserted. If a later getString
		// throws, the table is left holding only the users inserted so far, and the suggestions
		// are not updated.
		database.execSQL("delete from userlist");

		for(int i=0;i<users.length();i++)
		{
			// userInfo is overwritten on each pass, so afterwards it holds only the last user in
			// the response.
			userInfo = new UserInfo();
			userInfo.setUsername(users.getJSONObject(i).getString("username"));
			userInfo.setName(users.getJSONObject(i).getString("name"));

			UserInfo user = new UserInfo(
					users.getJSONObject(i).getString("name"),
					users.getJSONObject(i).getString("username"),
					users.getJSONObject(i).getString("mobile_no"),
					users.getJSONObject(i).getString("department_code"),
					users.getJSONObject(i).getString("designation")
				);
			SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// The username goes into the id column, which fetchAttendance reads back as userId
			// when sending txtUsername.
			values.put("id", user.getUsername());
			values.put("name", user.getName());
			values.put("mobile", user.getMobile());
			values.put("department", user.getDepartment());
			values.put("designation", user.getDesignation());
			writableDatabase.insert("userlist", null, values);
			writableDatabase.close();
			
			// Suggestion names are added in response order, one per inserted row, so the dropdown
			// matches the table contents.
			users_list.add(users.getJSONObject(i).getString("name"));
		}
		
		// This local adapter is for the search dropdown only and hides the field of the same name
		// that drives the diary list.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,users_list);
		
		search_activity_login.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_dcr_layout, container, false);
		// Binding must happen before any bound view is used below, or those fields are still null.
		ButterKnife.bind(this,rootView);
		
		dbHelper = new DatabaseHelper(getActivity());
        // Kept open in the database field for storeUsers, which uses it to clear userlist.
        database = dbHelper.getWritableDatabase();
        
        layoutManager = new LinearLayoutManager(getActivity());
  		list_dcr.setLayoutManager(layoutManager);
  		
  		helper = new DialogHelper(getActivity());
		
		Calendar c = Calendar.getInstance();
	    c.add(Calendar.MONTH, -2);   // two month prior
	    
	    // The font is loaded from the app's assets folder and applied only to the four user-detail
	    // text views.
	    Typeface face=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Roboto-Light.ttf");
  		userNameDcr.setTypeface(face);
  		userMobile.setTypeface(face);
  		userDepartment.setTypeface(face);
  		userDesignation.setTypeface(face);
  		
  		//REQUEST TODAY'S DATE AS DEFAULT
  		Calendar.getInstance().add(Calendar.DATE, 0);
  		
  		// Shows today's date in English as a two-digit day, three-letter month and four-digit
  		// year.
  		calendar_date.setText(
	    		new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
	    		.format(Calendar.getInstance().getTimeInMillis()));
  		
  		requestDate = DateFormat.format("dd-MM-yyyy",Calendar.getInstance().getTimeInMillis()).toString();
  		
  		heading.setText(getResources().getString(R.string.diary));
		heading_pic.setImageResource(R.drawable.ic_diary);
		
		// When getName() is non-empty the header shows "name (username)" and "designation (department code)"; otherwise it shows getUsername()
		// alone.
		if(!(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() == null) && !(AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")))
		{
			username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName()+" ("+AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername()+")");
			department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation()+" ("+AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartmentCode()+")");
		}
		else
		{
			username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
	    }	
		
		calendar_date_layout.setOnClickListener(new AttendanceDateClickListener(this));
		

		// Holds the current time for the log line and for the yyyy-MM-dd requestDate that replaces
		// the earlier value.
		final Calendar instance = Calendar.getInstance();
		
        // When the search box is hidden, its text stays empty, so fetchAttendance always sends
        // getUsername().
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getUsertype().equals("E")) 
        {
            search_layout.setVisibility(View.GONE);
            search_activity_login.setVisibility(View.GONE);
        } 
        else 
        {
        	search_layout.setVisibility(View.VISIBLE);
            search_activity_login.setVisibility(View.VISIBLE);
        }
        
        Log.i(TAG, DateFormat.format("EEE, MMM d, yyyy", instance).toString());
        
        requestDate = DateFormat.format("yyyy-MM-dd", instance).toString();
        
        final Calendar cal = Calendar.getInstance();
        isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(cal.getTimeInMillis()));
        
        // The adapter is created before fetchAttendance is called below, because fetchAttendance
        // notifies it first thing.
        adapter = new DCRAdapter(getActivity(),dcrList);
        list_dcr.setAdapter(adapter);
        list_dcr.addItemDecoration(new DividerItemDecoration(getActivity()));
        
        JSONObject jsonReq = new JSONObject();
        try {

                // The user-list request carries only the logged-in username.
                jsonReq.put("txtUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());

        } catch (Exception e) {
                e.printStackTrace();
                StringWriter errorStackTrace = new StringWriter();
                e.printStackTrace(new PrintWriter(errorStackTrace));
                MyApps.writeErrorLog(errorStackTrace.toString());
        }

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {
                try {
                    // The user list is requested without a progress dialog.
                    // AttendanceResponseHandler handles the result.
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    		Request.Method.POST,ApiUrls.USER_LIST_URL, jsonReq, 
                    		new AttendanceResponseHandler(this),
                            new AttendanceNoOpErrorListener(this));
                            
                            // ---------------------- Time Out -------------------------
                    	    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    			MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                            // Both requests share the "getdata" tag and the retry settings taken
                            // from MyApps.
                            MyApps.getInstance().addRequest(jsonObjectRequest, "getdata");

                } catch (Exception e) {
                        e.printStackTrace();
                        StringWriter errorStackTrace = new StringWriter();
                        e.printStackTrace(new PrintWriter(errorStackTrace));
                        MyApps.writeErrorLog(errorStackTrace.toString());
                }
        }
        
        
        // This runs without waiting for the user list. On the first load the search box is empty,
        // so getUsername() is sent.
        fetchAttendance();
        
        // Suggestions from the stored names appear only after at least two characters are typed.
        search_activity_login.setThreshold(2);
        // A picked suggestion goes to AttendanceItemClickListener, which is given this fragment.
        search_activity_login.setOnItemClickListener(new AttendanceItemClickListener(this));


		// The root view must hold focus to receive key events for AttendanceBackKeyListener.
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
		rootView.setOnKeyListener(new AttendanceBackKeyListener(this));

		return rootView;
	}
}
