/*
 * Shows the members of a team for one date, fetched from a server as JSON and listed in a
 * RecyclerView. onCreateView inflates the layout, binds the header views, fills them from the
 * session user, sets searchDate to today and wires the date, row and back-key listeners before
 * calling loadTeamMembers. loadTeamMembers reads the user's row from the local userlist table,
 * builds a request body with a user identifier and searchDate, and posts it only when a network is
 * connected. The request's listeners receive this fragment and the wait dialog, and
 * onTeamMembersResponse turns a reply into list rows. memberItems, searchDate and the user fields
 * are shared between these steps, so loadTeamMembers needs onCreateView to have set dbHelper,
 * loggedInUser and searchDate first.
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
import com.evdarel.adapter.TeamMemberAdapter;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.DividerItemDecoration;
import com.evdarel.utils.RecyclerItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamMemberFragment extends android.support.v4.app.Fragment {
    private RecyclerView teamList;
    private LinearLayoutManager layoutManager;
    private TeamMemberAdapter adapter;
    private ArrayList teamRecords;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase writableDb;
    private LinearLayout dateButtonLayout;
    private String userId = "";
    TextView currentDate;
    String loginName = "", designation = "", department = "", username = "";
    private ArrayList memberList = new ArrayList();
    private String loggedInUser = "";
    List memberItems = new ArrayList();
    String isoDate;
    String displayDate;
    int pageIndex, lastPosition;
    String searchDate;
    String userName, userEmail, userRole;
    @Bind(R.id.calendar_date)
    TextView calendar_date;
    @Bind(R.id.heading)
    TextView heading;
    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;
    @Bind(R.id.username_dashboard)
    TextView username_dashboard;
    @Bind(R.id.department_designation)
    TextView department_designation;
    @Bind(R.id.heading_pic)
    ImageView heading_pic;
    DatePickerDialog datePicker;
    String dateText;
    int rowCount;

    public TeamMemberFragment() {

    }

    // Load team details
    public final void loadTeamMembers() {
        // All three lists are emptied first so a reload does not append to the previous result;
        // memberItems is the list the adapter is built over.
        memberItems.clear();
        pendingItems.clear();
        memberList.clear();
        // Only the first row whose name equals username is read; with no match, userId, loginName,
        // designation and department keep their earlier values. Columns are read by position, so
        // this relies on userlist keeping the id at index 0 and login name, designation and
        // department at 2, 3 and 4.
        String selectQuery = "select * from userlist where name=?";
        SQLiteDatabase db;
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{username});
        if (cursor.moveToNext()) {
            userId = cursor.getString(0);
            loginName = cursor.getString(2);
            designation = cursor.getString(3);
            department = cursor.getString(4);
        }
        cursor.close();

        JSONObject jsonObject = new JSONObject();
        try {
            // A non-empty username sends the id found in userlist; an empty one falls back to
            // loggedInUser taken from the fragment arguments.
            if (!username.equals("")) {
                jsonObject.put("txtUsername", userId);
            } else
                jsonObject.put("txtUsername", loggedInUser);

            jsonObject.put("txtDate", searchDate);
        } catch (Exception e) {
            e.printStackTrace();
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String exceptionAsString = sw.toString();
            MyApps.writeErrorLog(exceptionAsString);
        }
        // With no connected network nothing is sent and no message appears here; the offline alert
        // is shown by onCreateView instead.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            try {
                // The user cannot dismiss the dialog, and it is handed to both the success and the
                // error listener together with this fragment.
                final Dialog dialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                dialog.setCancelable(false);
                dialog.show();
                JsonObjectRequest dataRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.teamMemberUrl, jsonObject,
                        new TeamMemberSuccessListener(this, dialog),
                        new TeamMemberErrorListener(this, dialog));
                // Volley's DefaultRetryPolicy takes the timeout in milliseconds, the retry count
                // and the backoff multiplier, all taken here from app-wide settings.
                dataRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                // Queued under the tag "getdata" through the application's shared request helper.
                MyApps.getInstance().addRequest(dataRequest, "getdata");
            } catch (Exception e) {
                e.printStackTrace();
                java.io.StringWriter sw = new java.io.StringWriter();
                e.printStackTrace(new java.io.PrintWriter(sw));
                String exceptionAsString = sw.toString();
                MyApps.writeErrorLog(exceptionAsString);
            }
        }
    }

    private List pendingItems = new ArrayList();

    /**
     * Only flag "Y" counts as success; any other flag shows the server's message. Each success
     * builds a new adapter over memberItems. Parse errors are printed and sent to the error log,
     * and the current adapter, if any, is still refreshed.
     */
    public final void onTeamMembersResponse(JSONObject result, String mName, String mDesignation, String mDepartment, String mMail) {
        System.out.println("reult.." + result);

        try {
            String flag = String.valueOf(result.getString("flag"));
            if (flag.equals("Y")) {
                teamRecords = new ArrayList();
                if (!mDesignation.equals("")) {
                    ((TextView) null).setText(mName);
                    ((TextView) null).setText(mMail);
                    ((TextView) null).setText(mDepartment);
                    ((TextView) null).setText(mDesignation);
                }
                JSONArray data = result.getJSONArray("records");
                // Each record object is appended as it is; after loadTeamMembers has cleared
                // memberItems, a records array of 3 objects yields exactly 3 rows.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject team = data.getJSONObject(i);
                    memberItems.add(team);
                }
                // Setting the adapter on teamList replaces any earlier one; teamList has no
                // adapter at all until this first success.
                adapter = new TeamMemberAdapter(getActivity(), memberItems);
                teamList.setAdapter(adapter);


            } else {
                Toast.makeText(getActivity(), result.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            MyApps.writeErrorLog(sw.toString());
        }
        // adapter stays null until a first successful reply, so a failed first reply refreshes
        // nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_myteam_layout, container, false);
        dbHelper = new DatabaseHelper(getActivity());
        // Binding must come before any @Bind field is used; calendar_date, heading and the header
        // views are all read below.
        ButterKnife.bind(this, rootView);
        // writableDb is kept in a field, while the lookup in loadTeamMembers opens its own
        // readable database from the same dbHelper.
        writableDb = dbHelper.getWritableDatabase();
        dateButtonLayout = (LinearLayout) rootView.findViewById(R.id.get_date_button);
        currentDate = (TextView) rootView.findViewById(R.id.current_date);
        teamList = (RecyclerView) rootView.findViewById(R.id.list_team);

        // The font is loaded from assets each time the view is created and is applied only to
        // currentDate.
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Amazon-Ember-Regular.ttf");
        currentDate.setTypeface(myCustomFont);

        // Get userName from the fragment arguments
        loggedInUser = getArguments().getString("Username");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -2);
        Calendar cM = Calendar.getInstance();
        cM.add(Calendar.DATE, 0);
        Calendar cal = Calendar.getInstance();
        // The header shows the current date and time with English month names and a 12-hour clock,
        // whatever the device locale.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));
        searchDate = DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTimeInMillis()).toString();

        // DashBoard Action Bar settings

        heading.setText(getResources().getString(R.string.my_team));
        heading_pic.setImageResource(R.drawable.team);
        // With a non-empty session name, the header shows "name (username)" and "department
        // (designation)"; otherwise only the username is set and department_designation keeps its
        // layout text.
        if (AppUtils.getSessionManager(getActivity()).getUser().getName() != null && !AppUtils.getSessionManager(getActivity()).getUser().getName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUser().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUser().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUser().getDepartment() + " (" + AppUtils.getSessionManager(getActivity()).getUser().getDesignation() + ")");
        } else {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUser().getUsername());
        }


        // Taps on the calendar icon go to a listener that holds this fragment.
        calendar_date_layout.setOnClickListener(new TeamMemberDateClickListener(this));

        Log.i("Default Date", (DateFormat.format("EEE, MMM d, yyyy", cal).toString()));
        // searchDate, sent as txtDate, ends up as today's date in yyyy-MM-dd form, since cal was
        // read from the clock just above.
        searchDate = DateFormat.format("yyyy-MM-dd", cal).toString();
        layoutManager = new LinearLayoutManager(getActivity());
        teamList.setLayoutManager(layoutManager);
        teamList.addItemDecoration(new DividerItemDecoration(getActivity()));

        // Row taps are routed through RecyclerItemClickListener to a listener that holds this
        // fragment.
        teamList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new TeamMemberItemClickListener(this)));
        final Calendar calendar = Calendar.getInstance();

        // currentDate shows a short dd-MMM-yy date while its tag keeps the yyyy-MM-dd form, so
        // code that reads the tag gets the sortable date.
        isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
        displayDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
        currentDate.setText(displayDate);
        currentDate.setTag(isoDate);

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // The date button gets its listener only when a network is connected at creation; offline
        // it stays without one for the life of this view and an alert is shown instead.
        if (networkInfo != null && networkInfo.isConnected()) {
            dateButtonLayout.setOnClickListener(new TeamMemberDateButtonClickListener(this));
        } else {
            DialogHelper helper=new DialogHelper(getActivity());
            helper.showCustomDialog(getActivity(), getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
        }
        // fetch data from server
        loadTeamMembers();
        // The root view must be focusable and focused to receive key events, so the back-key
        // listener set next can see them.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new TeamMemberBackKeyListener(this));

        return rootView;
    }
}
