/*
 * Handles a click on a team leave row by posting that row's id to the same leave-status endpoint
 * the personal list uses. onClick reads the id from the JSON item, checks for a connection, shows
 * a progress dialog and queues a TeamLeaveStatusRequest. The request's response and error
 * listeners share that dialog and dismiss it.
 */
package com.evdarel.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

final class TeamLeaveStatusClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is built, so at click time it must still point at the same row of
     * adapter.items.
     */
    private int position;
    private TeamLeaveAdapter adapter;

    TeamLeaveStatusClickListener(TeamLeaveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        try {
            TeamLeaveAdapter teamLeaveAdapter = adapter;
            Context context = adapter.activity;
            // Read before the connection check; a missing "id" throws JSONException, which is
            // printed, and no request is made.
            String id = ((JSONObject) adapter.items.get(position)).getString("id");

            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            boolean isInternetAvailable = (networkInfo != null && networkInfo.isConnected());
            // With no connected network the click has no effect and no message is shown.
            if (isInternetAvailable) {
                Log.e("calldata", "datafound");
                final ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("Loading..");

                dialog.setIndeterminate(true);
                dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_dialog_circle));
                dialog.show();
                //	send details to server
                JSONObject requestJson = new JSONObject();
                requestJson.put("txtId", id);

                JsonObjectRequest jsonRequest = new TeamLeaveStatusRequest(teamLeaveAdapter, Request.Method.POST, ApiUrls.LEAVE_STATUS_URL, requestJson,
                        new TeamLeaveStatusResponseListener(teamLeaveAdapter, dialog, context),
                        new TeamLeaveStatusErrorListener(teamLeaveAdapter, dialog));
                // Retry settings come from MyApps, and the request joins the shared queue under
                // the tag "tag".
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(jsonRequest, "tag");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
