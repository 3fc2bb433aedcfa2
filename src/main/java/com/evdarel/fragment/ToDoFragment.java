/*
 * Shows the logged-in user's tasks for one date, fetched as JSON from a server into a
 * RecyclerView, with an image shown when the server reports none. onCreateView binds the views,
 * fills the header from the session user, sets searchDate, creates the network alert and an
 * adapter over taskItems, then calls loadTasks. loadTasks posts the session username and
 * searchDate, shows a wait dialog and schedules a timeout runnable, and onTasksResponse appends
 * the returned records. loadTasks relies on taskAdapter and networkAlert, and both are created in
 * onCreateView before it is first called.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.adapter.ToDoAdapter;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToDoFragment extends android.support.v4.app.Fragment {
    private LinearLayoutManager layoutManager;
    private ToDoAdapter taskAdapter;
    private List taskItems = new ArrayList();
    private int itemCount = 0;
    @Bind(R.id.listview)
    RecyclerView listview;
    String userName;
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
    DatePickerDialog datePicker;
    int pageIndex, lastPosition;
    String searchDate, filterText = "";
    /**
     * Not assigned; newInstance returns each fragment without keeping it.
     */
    private static ToDoFragment instance = null;
    String dateText, isoDate, displayDate;
    int rowCount;
    @Bind(R.id.no_record_found)
    ImageView no_record_found;
    DialogHelper networkAlert;

    public ToDoFragment() {
    }

    /**
     * The bundle is stored as the fragment's arguments, which the system keeps when it recreates
     * the fragment.
     */
    public static ToDoFragment newInstance(Bundle args) {
        ToDoFragment fragment = new ToDoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears taskItems first, so each load replaces the list instead of adding to it. The adapter
     * holds this same list, so it is notified after the clear and again once the response fills it.
     */
    public final void loadTasks() {
        taskItems.clear();
        taskAdapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        try {

            // The username comes from the session, not from the fragment arguments.
            jsonObject.put("txtLoginUsername", AppUtils.getSessionManager(getActivity()).getUser().getUsername());
            jsonObject.put("txtSearchDate", searchDate);
            // 0000000 is an octal int literal in Java, so index is sent as the number 0.
            jsonObject.put("index", 0000000);
        } catch (Exception e) {
            e.printStackTrace();
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String exceptionAsString = sw.toString();
            MyApps.writeErrorLog(exceptionAsString);
        }
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            try {
                // The dialog is shown first and then made non-cancelable, and it is handed to both
                // listeners and to the timeout runnable.
                final Dialog dialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                dialog.show();
                dialog.setCancelable(false);
                JsonObjectRequest dataRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.taskUrl, jsonObject,
                        new ToDoSuccessListener(this, dialog),
                        new ToDoErrorListener(this, dialog));
                // Volley's retry policy takes the timeout in milliseconds, the retry count and the
                // backoff multiplier, all from app-wide settings.
                dataRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(dataRequest, "task");
                // The Handler is tied to the calling thread's looper; the runnable is posted every
                // time and not removed on a reply, so it runs 10000 ms (10 seconds) after the
                // request either way.
                final Handler handler = new Handler();
                final Runnable runnable = new ToDoTimeoutRunnable(ToDoFragment.this, dialog);
                handler.postDelayed(runnable, 10000);
            } catch (Exception e) {
                e.printStackTrace();
                java.io.StringWriter sw = new java.io.StringWriter();
                e.printStackTrace(new java.io.PrintWriter(sw));
                String exceptionAsString = sw.toString();
                MyApps.writeErrorLog(exceptionAsString);
            }
        } else {

            // Offline, no request or dialog is created; only the alert appears, and the list stays
            // cleared.
            networkAlert.showCustomDialog(getActivity(), getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
        }

    }

    /**
     * Only flag "Y" adds records; any other flag shows the no-record image. Parse errors are
     * printed and sent to the error log, and the adapter is refreshed either way.
     */
    public final void onTasksResponse(JSONObject task) {
        Log.e("result..", "testing" + task);
        try {
            String flag = String.valueOf(task.getString("flag"));
            if (flag.equals("Y")) {
                // A "Y" flag hides the no-record image even when records is empty, so an array of
                // length 0 gives an empty list with no image.
                no_record_found.setVisibility(View.GONE);
                JSONArray data = task.getJSONArray("records");
                for (int i = 0; i < data.length(); i++) {
                    taskItems.add(data.getJSONObject(i));
                    Log.e("Data", "new Data" + data.getJSONObject(i));
                }
            } else {
                no_record_found.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            MyApps.writeErrorLog(sw.toString());
        }
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1343) {
            getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_todo, container, false);
        // Binding comes first because listview and the header views are used right below.
        ButterKnife.bind(this, rootView);
        networkAlert=new DialogHelper(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(layoutManager);

        Calendar c = Calendar.getInstance();
        c = Calendar.getInstance();
        c.add(Calendar.MONTH, -2);
        Calendar cM = Calendar.getInstance();
        cM.add(Calendar.MONTH, 2);
        Calendar cal = Calendar.getInstance();
        // The header date uses English month names whatever the device locale.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));
        searchDate = DateFormat.format("dd-MM-yyyy", Calendar.getInstance().getTimeInMillis()).toString();
        heading.setText(getResources().getString(R.string.task));
        heading_pic.setImageResource(R.drawable.ic_task);
        if (AppUtils.getSessionManager(getActivity()).getUser().getName() != null && !AppUtils.getSessionManager(getActivity()).getUser().getName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUser().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUser().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUser().getDepartment() + " (" + AppUtils.getSessionManager(getActivity()).getUser().getDesignation() + ")");
        } else {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUser().getUsername());
        }
        calendar_date_layout.setOnClickListener(new ToDoDateClickListener(this));
        Log.i("Default Date", (DateFormat.format("EEE, MMM d, yyyy", cal).toString()));
        // This yyyy-MM-dd value replaces the dd-MM-yyyy one above and is what loadTasks sends as
        // txtSearchDate.
        searchDate = DateFormat.format("yyyy-MM-dd", cal).toString();
        // The adapter is built over taskItems with a refresh listener holding this fragment; it
        // has to exist before loadTasks, which calls notifyDataSetChanged on it straight away.
        taskAdapter = new ToDoAdapter(getActivity(), taskItems,new ToDoRefreshListener(this));
        listview.setAdapter(taskAdapter);
        loadTasks();
        // Focus lets the root view receive key events for the back-key listener set next.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new ToDoBackKeyListener(this));

        return rootView;

    }
}
