/*
 * Shows the logged-in user's leave entries in a RecyclerView and lets the user open LeaveActivity
 * to add one. onCreateView binds the views and attaches a LeaveAdapter over leaveItems. When the
 * device reports an active connection, it also posts the session user's name and type to the
 * leave-list URL while a progress dialog is shown. The fragment and that dialog are handed to
 * LeaveSuccessListener and MyLeaveErrorListener. Row taps are routed to MyLeaveItemClickListener,
 * and key events on the root view go to MyLeaveBackKeyListener.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.adapter.LeaveAdapter;
import com.evdarel.loksewakkatni.LeaveActivity;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;

import com.evdarel.utils.AppUtils;
import com.evdarel.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLeaveFragment extends Fragment {

    @Bind(R.id.listrecycle)
    RecyclerView listrecycle;
    /**
     * This is the list object the adapter is built over, so rows appear only if it is changed in
     * place and the adapter is notified, not if the field is replaced.
     */
    List leaveItems = new ArrayList();
    ArrayList leaves;
    LeaveAdapter leaveAdapter;
    private LinearLayoutManager layoutManager;


    @OnClick(R.id.leavebtn11)
    public void Leave(View v) {
        // Request code 1343 marks this launch so its returned result can be told apart from other
        // activity results.
        startActivityForResult(new Intent(getActivity(), LeaveActivity.class), 1343);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_leave, container, false);
        ButterKnife.bind(this, rootview);

        //remove data from non static variables
        leaves = new ArrayList();
        leaves.clear();


        //set adapter to leav recycler view
        layoutManager = new LinearLayoutManager(getActivity());
        listrecycle.setLayoutManager(layoutManager);
        // The adapter is attached before any request is sent, so the list starts empty and stays
        // empty when there is no connection.
        leaveAdapter = new LeaveAdapter(getActivity(), leaveItems);
        listrecycle.setAdapter(leaveAdapter);

        try {
            final FragmentActivity c = getActivity();
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // When offline, no request is sent, no dialog is shown and no message appears: the
            // screen just shows the empty list.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                Log.e("calldata", "datafound");

                final ProgressDialog pDialog = new ProgressDialog(c);
                // Showing progress dialog before making http request
                pDialog.setMessage("Loading..");

                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
                pDialog.show();
                // Cancelling is turned off after show, so the user cannot dismiss the dialog while
                // the request is pending.
                pDialog.setCancelable(false);

                JSONObject jsonBody = new JSONObject();
                jsonBody.put("txtUserName", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
                jsonBody.put("txtUserType", AppUtils.getSessionManager(getActivity()).getUserDetails().getUserType());
                JsonObjectRequest jsonReq = new LeaveRequest(MyLeaveFragment.this, Request.Method.POST, ApiUrls.LEAVE_LIST_URL, jsonBody, new LeaveSuccessListener(MyLeaveFragment.this, pDialog), new MyLeaveErrorListener(MyLeaveFragment.this, pDialog));
                // Volley retry policy: the initial timeout in milliseconds, the retry count and
                // the backoff multiplier, all taken from MyApps.
                jsonReq.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(jsonReq, "tag");
            }
        } catch (JSONException e) {
            // Only JSONObject.put throws JSONException here; the trace is printed, no request is
            // sent, and the listener setup below still runs.
            e.printStackTrace();
        }
        listrecycle.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new MyLeaveItemClickListener(MyLeaveFragment.this)));

        // Focus is taken so this view receives key events; they are passed to
        // MyLeaveBackKeyListener.
        rootview.setFocusableInTouchMode(true);
        rootview.requestFocus();
        rootview.setOnKeyListener(new MyLeaveBackKeyListener(MyLeaveFragment.this));
        return rootview;
    }


}
