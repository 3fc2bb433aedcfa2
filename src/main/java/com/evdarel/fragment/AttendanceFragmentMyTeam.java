/*
 * Shows a team attendance list for one day. onCreateView inflates the layout and binds views, then
 * opens the local database. It wires a RecyclerView to a DCRAdapter that shares the
 * attendanceRecords list, fills the header from the session user and starts fetchAttendance.
 * fetchAttendance empties the lists and resolves the user from the userlist table. If a network is
 * connected, it posts a JSON body while a wait dialog is shown, and hands both the fragment and
 * the dialog to the success and error listener objects. handleResponse takes a parsed response,
 * appends the kept records to attendanceRecords and refreshes the adapter.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import org.json.JSONObject;

public class AttendanceFragmentMyTeam extends Fragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * attendanceRecords is the same list object given to DCRAdapter, so the adapter only redraws
     * after a change to it when notifyDataSetChanged is called.
     */
    private List attendanceRecords = new ArrayList<>(), pendingList = new ArrayList<>();
    private ArrayList recordBuffer;
    /**
     * Filled from column 0 of the first matching userlist row. When no row matches, it keeps
     * whatever value it held before, starting as empty.
     */
    private String userId = "";
    DialogHelper alertHelper;
    private DCRAdapter dcrAdapter;
    @Bind(R.id.calendar_date)
    TextView calendar_date;

    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;

    @Bind(R.id.department_designation)
    TextView department_designation;


    @Bind(R.id.heading)
    TextView heading;
    @Bind(R.id.heading_pic)
    ImageView heading_pic;
    /**
     * The yyyy-MM-dd day posted as txtDate by fetchAttendance.
     */
    String date;
    int year, month, day;

    String selectedUser,lastLabel,lastDate;
    DatePickerDialog datePicker;
    String pickedDate;
    private  SQLiteDatabase database;
    private DatabaseHelper databaseHelper;
    private String dashboardD;



    @Bind(R.id.username_dashboard)
    TextView username_dashboard;
    String userDepartment = "", userDesignation = "", userBranch = "";


    private String username = "";
    private String selectedDate = "";
    private String displayDate = "";


    @Bind(R.id.no_record_found)
    ImageView no_record_found;


    /**
     * While this stays empty, fetchAttendance posts the username taken from the arguments. Once it
     * is non-empty, it posts the userId found by name in userlist.
     */
    String userName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.attendance_fragment_myteam, container, false);

        // Must run before any @Bind field is used. Otherwise calendar_date and the other fields
        // are still null at the setText calls below.
        ButterKnife.bind(this, rootView);
        alertHelper = new DialogHelper(getActivity());
        databaseHelper = new DatabaseHelper(getActivity());
        database = databaseHelper.getWritableDatabase();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_dcr);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        dcrAdapter = new DCRAdapter(getActivity(), attendanceRecords);
        recyclerView.setAdapter(dcrAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        // Requires arguments to have been set. getArguments() returning null would throw here. A
        // missing key only yields a null string.
        username = getArguments().getString("Username");
        selectedDate = getArguments().getString("Date");
        displayDate = getArguments().getString("Dateshow");
        Typeface typeFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Amazon-Ember-Regular.ttf");

        Calendar fromDate = Calendar.getInstance();
        dashboardD = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(fromDate.getTimeInMillis()));
        Calendar myDate = Calendar.getInstance();
        myDate.add(Calendar.MONTH, -2);
        myDate.add(Calendar.DAY_OF_MONTH, 0);

        Calendar cal = Calendar.getInstance();
        // Locale.ENGLISH keeps English month abbreviations and AM/PM markers whatever the device
        // locale is.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));
        date = DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTimeInMillis()).toString();

        heading.setText(getResources().getString(R.string.my_team));
        heading_pic.setImageResource(R.drawable.team);
        // A non-empty name gives "name (username)" and "department (designation)". Otherwise only
        // the username is shown, and the department line keeps its layout text.
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getName() != null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartment() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation() + ")");
        } else {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        }
        calendar_date_layout.setOnClickListener(new MyTeamDateClickListener(this));


        Log.i("Default Date", DateFormat.format("EEE, MMM d, yyyy", cal).toString());
        // Replaces the earlier value with the day held by cal. This is the date the first
        // fetchAttendance call below sends.
        date = DateFormat.format("yyyy-MM-dd", cal).toString();
        fetchAttendance();
        // The root must be focusable and hold focus to receive key events, which
        // MyTeamBackKeyListener then handles.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new MyTeamBackKeyListener(this));

        return rootView;
    }

    private ArrayList pendingRecords = new ArrayList<>();

    public final void fetchAttendance() {


        // Clearing and notifying first empties the visible list while the request is pending.
        // handleResponse only appends, so without this step old rows would stay alongside new
        // ones.
        attendanceRecords.clear();
        pendingList.clear();
        pendingRecords.clear();
        dcrAdapter.notifyDataSetChanged();

        // select * means the column indexes read below depend on the userlist table's column
        // order. An empty userName matches only rows whose name is the empty string.
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("select * from userlist where name=?", new String[]{String.valueOf(userName)});

        // Only the first matching row is read. With no match, userId and the department,
        // designation and branch fields keep their previous values.
        if (cursor.moveToNext()) {
            userId =cursor.getString(0);
            userDepartment =cursor.getString(2);
            userDesignation =cursor.getString(3);
            userBranch =cursor.getString(4);
        }
        cursor.close();


            JSONObject params = new JSONObject();
            try {

                // Example: with userName "", txtUsername is the username argument. With a
                // non-empty userName that has no userlist match, txtUsername is the old userId,
                // which may still be "".
                params.put("txtUsername", (userName.equals("") ? username : userId));
                params.put("txtDate", date);

            } catch (Exception e) {
                e.printStackTrace();
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                // The full stack trace goes to the app's error log via MyApps.writeErrorLog.
                MyApps.writeErrorLog(errors.toString());
            }
            ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // With no connected network, nothing is sent, no dialog opens and no message appears,
            // so the list stays empty after the clear above.
            if (networkInfo != null && networkInfo.isConnected()) {
                try {
                    // The dialog cannot be dismissed by the user, and this code does not close it.
                    // Both listeners receive it.
                    final Dialog pd = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                    pd.setCancelable(false);
                    pd.show();
                    JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.ATTENDANCE_MY_TEAM_URL, params,
                            new AttendanceTeamSuccessListener(this, pd), new AttendanceTeamErrorListener(this,pd));
                    // DefaultRetryPolicy takes the initial timeout in milliseconds, the maximum
                    // number of retries and the backoff multiplier, here all taken from MyApps.
                    jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));

                    // Adding request to request queue
                    MyApps.getInstance().addRequest(jsObjRequest, "getdata");
                } catch (Exception e) {
                    e.printStackTrace();
                    StringWriter errors = new StringWriter();
                    e.printStackTrace(new PrintWriter(errors));
                    MyApps.writeErrorLog(errors.toString());
                }
            }

    }


    /**
     * Expects a "flag" field. "Y" appends records; any other value shows the no-record image and
     * toasts "message". A missing flag throws inside the try, gets logged, and still reaches the
     * adapter refresh.
     */
    public final void handleResponse(JSONObject result, String singleRecord) {
        System.out.println("reult.."+result);
        try {
            if (result.getString("flag").equals("Y")) {
                no_record_found.setVisibility(View.GONE);
                recordBuffer = new ArrayList();
                singleRecord.equals("");
                JSONArray records = result.getJSONArray("records");
                if (records != null) {
                    for (int i = 0; i < records.length(); i++) {
                        // org.json returns "null" from getString for a JSON null, so records with
                        // a null acttype are skipped. Example: [{acttype:"IN"},{acttype:null}]
                        // adds only the first. A record with no acttype key throws and ends the
                        // loop, but rows added before it stay.
                        if (!"null".equals(records.getJSONObject(i).getString("acttype"))) {
                            attendanceRecords.add(records.getJSONObject(i));
                        }
                    }
                } else {
                    no_record_found.setVisibility(View.VISIBLE);
                }
            } else {
                no_record_found.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), result.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());
        }
        // Sits outside the try so the list redraws even when parsing failed partway through.
        dcrAdapter.notifyDataSetChanged();
    }

}
