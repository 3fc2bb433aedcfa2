/*
 * Volley success callback for LogoutActivity: it casts the response to a JSONObject, stores the
 * object's text in adType, then passes the object to parseAdResponse.
 */
package com.evdarel.loksewakkatni;

import org.json.JSONObject;

import com.android.volley.Response;

final class LogoutResponseListener implements Response.Listener {
    private LogoutActivity activity;

    LogoutResponseListener(LogoutActivity a) {this.activity = a;}

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        this.activity.adType = jsonObject.toString();
        this.activity.parseAdResponse(jsonObject);
    }
}
