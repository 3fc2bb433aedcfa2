/*
 * Shows the team records for one date as a list fetched from the team-data URL. onCreateView binds
 * the views, opens the local database, fills the header texts from the session user, makes today
 * the selected date and calls loadTeamData. loadTeamData and loadTeamByUser both clear the member
 * lists, post a username and date while a wait dialog is shown, and hand that dialog to their
 * listeners. showTeamRecords takes a reply, appends its records to teamMembers and swaps in a new
 * adapter. Two replies handled without a clear between them would duplicate rows.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.DividerItemDecoration;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTeamFragment extends Fragment {
    @Bind(R.id.calendar_date)
    TextView calendar_date;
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
     * currentDate shows displayDate and keeps selectedDate in its tag, so the request-format date
     * travels with the label.
     */
    TextView currentDate;
    int yearOffset;
    int monthOffset;
    int dayOffset;
    String manager;
    String designation;
    String userType;
    String formattedDate;
    DialogHelper helper;
    /**
     * position, department, mobile and employeeId are overwritten from the first userlist row
     * matching userName in loadTeamData, and they keep their last values when no row matches.
     */
    String position = "";
    String department = "";
    String mobile = "";
    /**
     * userName selects the lookup in loadTeamData; while it is empty, the session user's own team
     * is requested.
     */
    String userName = "";
    private ArrayList pendingRecords = new ArrayList();
    String searchText = "";
    /**
     * teamMembers is the list the adapter reads; it is cleared before each request and filled by
     * showTeamRecords.
     */
    private List teamMembers = new ArrayList();
    private List selectedMembers = new ArrayList();
    private SQLiteDatabase writableDb;
    private DatabaseHelper databaseHelper;
    private ArrayList records;
    private LinearLayout dateButtonLayout;
    private RecyclerView teamList;
    private MyTeamFragment$MyTeamAdapter teamAdapter;
    private LinearLayoutManager layoutManager;
    private String displayDate;
    /**
     * Holds only the fragment most recently built by newInstance, until that fragment is destroyed.
     */
    private static MyTeamFragment instance;
    DatePickerDialog datePicker;
    /**
     * selectedDate uses the yyyy-MM-dd pattern and is sent as txtDate by both load methods.
     */
    String selectedDate;
    String selectedName;

    private String employeeId = "";

    /**
     * Builds the fragment with bundle as its arguments and records it in instance, replacing any
     * earlier one.
     */
    public static MyTeamFragment newInstance(Bundle bundle) {
        instance = new MyTeamFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps the reference in place when an older fragment is destroyed
        // after newInstance has already stored a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_myteam_layout, container, false);
        ButterKnife.bind(this, rootView);

        // This must run before loadTeamData, which reads through databaseHelper.
        databaseHelper = new DatabaseHelper(getActivity());
        writableDb = databaseHelper.getWritableDatabase();

        dateButtonLayout = (LinearLayout) rootView.findViewById(R.id.get_date_button);
        currentDate = (TextView) rootView.findViewById(R.id.current_date);

        teamList = (RecyclerView) rootView.findViewById(R.id.list_team);
        layoutManager = new LinearLayoutManager(getActivity());
        teamList.setLayoutManager(layoutManager);
        teamList.addItemDecoration(new DividerItemDecoration(getActivity()));

        helper = new DialogHelper(getActivity());

        Calendar currentCalendar = Calendar.getInstance();


        Calendar min = (Calendar) currentCalendar.clone();
        min.add(Calendar.MONTH, -2);

        Calendar max = (Calendar) currentCalendar.clone();
        max.add(Calendar.MONTH, 2);

        heading.setText("Team : " + AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
        // Locale.ENGLISH keeps month names and AM/PM in English whatever the device language; hh
        // is the 12-hour clock.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));
        formattedDate = android.text.format.DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTimeInMillis()).toString();
        // Replaces the "Team :" text set above, so the heading shows the my_team string.
        heading.setText(getResources().getString(R.string.my_team));
        heading_pic.setImageResource(R.drawable.team);
        // A null or empty name falls back to the username alone and leaves department_designation
        // unchanged; otherwise it fills both the name (username) line and the department
        // (designation) line.
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getName() != null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartment() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation() + ")");
        } else {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        }
        calendar_date_layout.setOnClickListener(new TeamDateClickListener(MyTeamFragment.this));

        Log.i("Default Date", String.valueOf(android.text.format.DateFormat.format("EEE, MMM d, yyyy", currentCalendar)));
        formattedDate = android.text.format.DateFormat.format("yyyy-MM-dd", currentCalendar).toString();


        Calendar now = Calendar.getInstance();
        // Both strings come from the same instant, so the label and the request date agree.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(now.getTimeInMillis()));
        displayDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(new Date(now.getTimeInMillis()));
        currentDate.setText(displayDate);
        currentDate.setTag(selectedDate);
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The date button is wired only when a connection exists at creation; offline, tapping it
        // does nothing, even if the connection returns later.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            dateButtonLayout.setOnClickListener(new TeamDateButtonClickListener(MyTeamFragment.this));
        }
        // This call comes after selectedDate is set, because the request body reads it.
        loadTeamData();

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Taking focus lets the root view receive key events, which go to TeamBackKeyListener.
        rootView.setOnKeyListener(new TeamBackKeyListener(MyTeamFragment.this));
        return rootView;
    }

    public final void loadTeamData() {
        teamMembers.clear();
        selectedMembers.clear();
        pendingRecords.clear();
        // Only the first matching row is read, and the cursor is closed in finally even if a
        // column read throws.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // look up the selected user's details by name
        String query = "select * from userlist where name=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        try {
            if (c.moveToNext()) {
                // Columns are read by index (0, 2, 3, 4), so the values depend on the column order
                // of userlist.
                employeeId = c.getString(0);
                position = c.getString(2);
                department = c.getString(3);
                mobile = c.getString(4);
            }
        } finally {
            c.close();
        }
        JSONObject jsonBody = new JSONObject();
        try {
            // With userName empty, the session username is sent; otherwise employeeId is sent as
            // last read from userlist.
            jsonBody.put("txtUsername", userName.equals("") ? AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() : employeeId);
            jsonBody.put("txtDate", selectedDate);
        } catch (Exception ex) {
            // A failure while building the body is logged, and the request is still sent with
            // whatever fields were already set.
            ex.printStackTrace();
            //create a sttringwriter:
            Writer writer = new StringWriter();
            //create a printwriter
            PrintWriter printWriter = new PrintWriter(writer);
            //print the exception to the printwriter
            ex.printStackTrace(printWriter);
            //obtain the string from the writer
            String trace = writer.toString();
            MyApps.writeErrorLog(trace);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // When offline, nothing is sent and the lists cleared above stay empty.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            try {
                final Dialog dialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                dialog.setCancelable(false);
                dialog.show();
                // Replies go to TeamResponseListener and failures to TeamErrorListener, each with
                // the dialog; loadTeamByUser uses a different pair.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.TEAM_DATA_URL, jsonBody, new TeamResponseListener(MyTeamFragment.this, dialog), new TeamErrorListener(MyTeamFragment.this, dialog));
                // DefaultRetryPolicy takes the initial timeout in milliseconds, the retry count
                // and the backoff multiplier, here from MyApps.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(jsonRequest, "teamdata");
                // This is posted on the calling thread's looper every time, so TeamTimeoutRunnable
                // runs 10000 ms later with the same dialog, whether or not a reply has arrived.
                new Handler().postDelayed(new TeamTimeoutRunnable(MyTeamFragment.this, dialog), 10000);
            } catch (Exception ex) {
                ex.printStackTrace();
                //create a sttringwriter:
                Writer writer = new StringWriter();
                //create a printwriter
                PrintWriter printWriter = new PrintWriter(writer);
                //print the exception to the printwriter
                ex.printStackTrace(printWriter);
                //obtain the string from the writer
                String trace = writer.toString();
                MyApps.writeErrorLog(trace);
            }
        }
    }

    /**
     * Requests the team of the given username for selectedDate without the local userlist lookup.
     * Unlike loadTeamData, it posts no timeout runnable and uses the "getdata" tag.
     */
    public final void loadTeamByUser(String name) {
        teamMembers.clear();
        selectedMembers.clear();
        pendingRecords.clear();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("txtUsername", name);
            jsonBody.put("txtDate",selectedDate);
        } catch (Exception ex) {
            ex.printStackTrace();
            //create a sttringwriter:
            Writer writer = new StringWriter();
            //create a printwriter
            PrintWriter printWriter = new PrintWriter(writer);
            //print the exception to the printwriter
            ex.printStackTrace(printWriter);
            //obtain the string from the writer
            String trace = writer.toString();
            MyApps.writeErrorLog(trace);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            try {
                final Dialog dialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                dialog.setCancelable(false);
                dialog.show();
                // Replies go to TeamRefreshListener and failures to TeamNetworkErrorListener, each
                // with the dialog.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.TEAM_DATA_URL, jsonBody, new TeamRefreshListener(MyTeamFragment.this, dialog), new TeamNetworkErrorListener(MyTeamFragment.this, dialog));
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(jsonRequest, "getdata");

            } catch (Exception ex) {
                ex.printStackTrace();
                //create a sttringwriter:
                Writer writer = new StringWriter();
                //create a printwriter
                PrintWriter printWriter = new PrintWriter(writer);
                //print the exception to the printwriter
                ex.printStackTrace(printWriter);
                //obtain the string from the writer
                String trace = writer.toString();
                MyApps.writeErrorLog(trace);
            }
        }
    }

    /**
     * Takes a reply with a flag field. Flag Y appends each entry of records to teamMembers and
     * shows them; any other flag shows the no-record image and toasts the reply's message.
     */
    public final void showTeamRecords(JSONObject result) {
        System.out.println("reult.." + result);
        try {

            // A missing flag, records or message key throws, and the catch below writes the trace
            // to the error log.
            if (result.getString("flag").equals("Y")) {
                no_record_found.setVisibility(View.GONE);
                records = new ArrayList();
                JSONArray recordsArray = result.getJSONArray("records");

                // Example: a records array of three objects adds three rows. Nothing here clears
                // teamMembers, so this relies on the clear done before the request.
                for (int i = 0; i < recordsArray.length(); i++) {
                    teamMembers.add(recordsArray.getJSONObject(i));
                }
                // A new adapter is built on each reply with the current selectedDate and
                // displayDate, and it shares the teamMembers list.
                teamAdapter = new MyTeamFragment$MyTeamAdapter(MyTeamFragment.this, getActivity(), teamMembers, selectedDate, displayDate);
                teamList.setAdapter(teamAdapter);
                teamAdapter.notifyDataSetChanged();


            } else {
                no_record_found.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), result.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            //create a sttringwriter:
            Writer writer = new StringWriter();
            //create a printwriter
            PrintWriter printWriter = new PrintWriter(writer);
            //print the exception to the printwriter
            ex.printStackTrace(printWriter);
            //obtain the string from the writer
            String trace = writer.toString();
            MyApps.writeErrorLog(trace);
        }
    }
}
