package com.evdarel.loksewakkatni;

import org.json.JSONObject;

final class LogoutResponseListener implements com.a.a.aa {
    private LogoutActivity activity;

    LogoutResponseListener(LogoutActivity a) {this.activity = a;}

    @Override
    public final void a(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        this.activity.adType = jsonObject.toString();
        this.activity.parseAdResponse(jsonObject);
    }
}
