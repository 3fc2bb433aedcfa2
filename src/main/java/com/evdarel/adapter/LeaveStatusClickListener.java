/*
 * Handles a click on a leave row by posting that row's id to the leave-status endpoint. onClick
 * reads the id from the adapter's JSON item, checks for an active connection, shows a progress
 * dialog and queues a LeaveStatusRequest. The same dialog goes to LeaveStatusResponseListener and
 * LeaveStatusErrorListener, and whichever of them runs dismisses it.
 */
package com.evdarel.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

final class LeaveStatusClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is built, so at click time it must still index the same row of
     * adapter.items.
     */
    private int position;
    private LeaveAdapter adapter;

    LeaveStatusClickListener(LeaveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        try {
            LeaveAdapter leaveAdapter = adapter;
            Context context = adapter.activity;
            // Runs before the connection check: an item without an "id" key throws JSONException,
            // which is printed below, and no request is sent.
            String id = ((JSONObject) adapter.items.get(position)).getString("id");

            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            boolean isInternetAvailable = (networkInfo != null && networkInfo.isConnected());
            // Without a connected network the click does nothing and shows no message.
            if (isInternetAvailable) {
                //set up dialog
                final ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("Loading..");
                dialog.show();
                dialog.setIndeterminate(true);
                dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_dialog_circle));
                // send details to server
                JSONObject requestJson = new JSONObject();
                requestJson.put("txtId", id);

                JsonObjectRequest jsonRequest = new LeaveStatusRequest(leaveAdapter, Request.Method.POST, ApiUrls.LEAVE_STATUS_URL, requestJson,
                        new LeaveStatusResponseListener(leaveAdapter, dialog, context),
                        new LeaveStatusErrorListener(leaveAdapter, dialog));
                // Timeout, retry count and backoff multiplier come from MyApps, and the request
                // joins the shared queue under the tag "tag".
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(jsonRequest, "tag");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
