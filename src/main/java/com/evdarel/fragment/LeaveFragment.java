/*
 * Shows the signed-in user's leave records and, for users whose type is not "E", a team tab, each
 * in its own RecyclerView under a shared header. onCreateView binds the views, fills the header
 * from the session user, sets up both lists and starts loadMyLeaves. loadMyLeaves and
 * loadTeamLeaves post the user name to the same list URL and differ only in the txtUserType value,
 * target list and request tag. updateStatus posts a record id and status to a separate URL. Each
 * request is sent only with an active connection, shows a non-cancellable progress dialog, and
 * hands that dialog to its response and error listeners and to a task run ten seconds later.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.adapter.LeaveAdapter;
import com.evdarel.adapter.TeamLeaveAdapter;
import com.evdarel.loksewakkatni.LeaveActivity;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;

import com.evdarel.utils.AppUtils;
import com.evdarel.utils.RecyclerItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveFragment extends Fragment {
    /**
     * Each newInstance call overwrites this, so it holds the most recently created fragment
     * until that fragment is destroyed.
     */
    private static LeaveFragment instance;
    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null before that
     * call.
     */
    @Bind(R.id.listrecycle)
    RecyclerView listrecycle;
    @Bind(R.id.listrecycle_team)
    RecyclerView listrecycle_team;
    @Bind(R.id.username_dashboard)
    TextView username_dashboard;
    @Bind(R.id.department_designation)
    TextView department_designation;
    @Bind(R.id.heading)
    TextView heading;
    @Bind(R.id.heading_pic)
    ImageView heading_pic;
    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;
    @Bind(R.id.my_header)
    LinearLayout my_header;
    @Bind(R.id.team_header)
    LinearLayout team_header;
    @Bind(R.id.my_leave)
    TextView my_leave;
    @Bind(R.id.team_leave)
    TextView team_leave;
    @Bind(R.id.calendar_date)
    TextView calendar_date;
    DialogHelper helper;
    String leaveResponse = "";
    String responseText = "";
    String teamLeaveResponse = "";
    LeaveAdapter leaveAdapter;
    TeamLeaveAdapter teamLeaveAdapter;
    /**
     * Passed to LeaveAdapter in onCreateView and cleared in place at the start of every
     * loadMyLeaves call.
     */
    List myLeaves = new ArrayList<>();
    /**
     * Cleared in place at the start of every loadTeamLeaves call.
     */
    List teamLeaves = new ArrayList<>();
    private LinearLayoutManager myLayoutManager, teamLayoutManager;
    private ArrayList leaves;
    /**
     * The system re-creates fragments through a public no-argument constructor, so this must stay
     * even though it is empty.
     */
    public LeaveFragment() {
    }

    /**
     * Arguments go through setArguments rather than a constructor so the system keeps them when it
     * re-creates the fragment.
     */
    public static LeaveFragment newInstance(Bundle args) {
        instance = new LeaveFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the fragment still recorded clears the field; an older fragment destroyed after a
        // newer newInstance would otherwise drop the newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick(R.id.leavebtn11)
    public void Leave(View view) {
        Intent intent = new Intent(getActivity(), LeaveActivity.class);
        // Request code 1343 is the code under which LeaveActivity's result comes back to this
        // fragment.
        startActivityForResult(intent, 1343);
    }

    /**
     * The list is emptied before the connectivity check, so with no network the call leaves
     * myLeaves empty and sends nothing. JSONException can arise only from the put calls.
     */
    public final void loadMyLeaves(final Context context) throws JSONException {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        myLeaves.clear();
        // getActiveNetworkInfo returns null when no network is active, so both checks are needed
        // before a request is sent.
        if (netInfo != null && netInfo.isConnected()) {
            Log.e("calldata", "datafound");
            final ProgressDialog pDialog = new ProgressDialog(context);
            pDialog.setMessage("Loading..");
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
            // The dialog cannot be dismissed by the user; it is the same object given to both
            // listeners and to the delayed task below.
            pDialog.setCancelable(false);
            pDialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("txtUserName", AppUtils.getSessionManager(getActivity()).getUser().getUserName());
            // "I" here and "T" in loadTeamLeaves are the only difference in the request body
            // between the two list calls.
            jsonObject.put("txtUserType", "I");
            JsonObjectRequest jsonObjReq = new OwnLeaveJsonRequest(this, Request.Method.POST,
                    ApiUrls.LEAVE_LIST_URL, jsonObject,
                    new LeaveResponseListener(this, pDialog),
                    new OwnLeaveErrorListener(this, pDialog));
            // Volley's policy takes an initial timeout in milliseconds, a retry count and a
            // backoff multiplier that lengthens the timeout on each retry; all three come from
            // MyApps.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
            MyApps.getInstance().addRequest(jsonObjReq, "leavelist");
            // A no-argument Handler posts to the calling thread's Looper, so this must run on a
            // thread that has one. The task runs after 10000 ms whether or not a response has
            // arrived.
            new Handler().postDelayed(new LeaveTimeoutTask(this, pDialog), 10000);
        }
    }

    /**
     * Unlike the two list loads, this reads the connectivity service from the passed context
     * rather than getActivity(), and it clears no list.
     */
    public final void updateStatus(final Context context, final String id, final String status) throws JSONException {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            Log.e("calldata", "datafound");
            final ProgressDialog pDialog = new ProgressDialog(context);
            pDialog.setMessage("Loading..");
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
            pDialog.show();
            pDialog.setCancelable(false);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("txtId", id);
            jsonObject.put("txtStatus", status);
            JsonObjectRequest jsonObjReq = new LeaveJsonRequest(this, Request.Method.POST,
                    ApiUrls.LEAVE_STATUS_URL, jsonObject, new LeaveStatusResponseListener(this, pDialog, context)
                    , new LeaveErrorListener(this, pDialog));
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
            //Adding the request along with its tag
            MyApps.getInstance().addRequest(jsonObjReq, "updatestatus");
            // Same ten-second follow-up as the list loads, given this request's dialog.
            new Handler().postDelayed(new LeaveStatusCheckRunnable(this, pDialog), 10000);
        }
    }

    /**
     * Mirrors loadMyLeaves with type "T", the teamLeaves list and the "teamleavelist" tag, so
     * teamLeaves is likewise emptied even when offline.
     */
    public final void loadTeamLeaves(final Context context) throws JSONException {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        teamLeaves.clear();
        if (netInfo != null && netInfo.isConnected()) {
            Log.e("calldata", "datafound");
            final ProgressDialog pDialog = new ProgressDialog(context);
            pDialog.setMessage("Loading..");
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
            pDialog.setCancelable(false);
            pDialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("txtUserName", AppUtils.getSessionManager(getActivity()).getUser().getUserName());
            jsonObject.put("txtUserType", "T");
            JsonObjectRequest jsonObjReq = new TeamLeaveJsonRequest(this, Request.Method.POST,
                    ApiUrls.LEAVE_LIST_URL, jsonObject,
                    new TeamLeaveResponseListener(this, pDialog), new ProgressErrorListener(this, pDialog));
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
            MyApps.getInstance().addRequest(jsonObjReq, "teamleavelist");
            new Handler().postDelayed(new TeamLeaveTimeoutTask(this, pDialog), 10000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_leave, container, false);
        // Binding must come before any access to the view fields below, which are null until this
        // call.
        ButterKnife.bind(this, view);
        leaves = new ArrayList<>();
        leaves.clear();
        helper = new DialogHelper(getActivity());
        // The view opens on the my-leave tab: team header hidden, my header shown, my_leave orange
        // and team_leave gray.
        team_header.setVisibility(View.GONE);
        my_header.setVisibility(View.VISIBLE);
        calendar_date_layout.setVisibility(View.INVISIBLE);
        // Produces day, abbreviated month, four-digit year and a 12-hour time with an AM/PM
        // marker; Locale.ENGLISH keeps the month and marker in English whatever the device locale.
        String date = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis());
        calendar_date.setText(date);
        heading.setText(getResources().getString(R.string.leave_head));
        heading_pic.setImageResource(R.drawable.ic_leave);
        // With a non-empty full name the header shows "full name (user name)" and "department
        // (suffix)"; otherwise it shows only the user name and department_designation keeps its
        // layout text.
        if (AppUtils.getSessionManager(getActivity()).getUser().getFullName() != null &&
                !AppUtils.getSessionManager(getActivity()).getUser().getFullName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUser().getFullName() + " (" +
                    AppUtils.getSessionManager(getActivity()).getUser().getUserName() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUser().getDepartmentName() + " (" +
                    AppUtils.getSessionManager(getActivity()).getUser().getDepartmentSuffix() + ")");
        } else
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUser().getUserName());
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        my_leave.setTypeface(custom_font);
        team_leave.setTypeface(custom_font);
        team_leave.setBackgroundColor(getResources().getColor(R.color.gray));
        my_leave.setBackgroundColor(getResources().getColor(R.color.orange));
        myLayoutManager = new LinearLayoutManager(getActivity());
        listrecycle.setLayoutManager(myLayoutManager);
        teamLayoutManager = new LinearLayoutManager(getActivity());
        listrecycle_team.setLayoutManager(teamLayoutManager);
        // The adapter is attached before loadMyLeaves runs, using the same list that call clears.
        leaveAdapter = new LeaveAdapter(getActivity(), myLeaves);
        listrecycle.setAdapter(leaveAdapter);
        try {
            loadMyLeaves(getActivity());
        } catch (JSONException e) {
            // A failure building the request body is only printed; the view is still returned
            // without data.
            e.printStackTrace();
        }
        my_leave.setOnClickListener(new MyLeaveTabListener(this));
        // Users of type "E" never see the team tab; the click listener set just below is attached
        // either way.
        if (AppUtils.getSessionManager(getActivity()).getUser().getUserType().equals("E")) {
            team_leave.setVisibility(View.GONE);
        }
        team_leave.setOnClickListener(new TeamTabClickListener(this));
        listrecycle.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new TeamLeaveItemClickListener(this)));
        listrecycle_team.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new LeaveItemClickListener(this)));
        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // receives no key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new LeaveBackKeyListener(this));
        return view;
    }

}
