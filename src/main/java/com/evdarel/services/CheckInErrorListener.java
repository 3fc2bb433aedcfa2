package com.evdarel.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CheckInErrorListener implements Response.ErrorListener {

    private NetworkChangeReceiver receiver;

    CheckInErrorListener(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Only logs. The activity row stays stored, so the next connectivity broadcast sends it again.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }


}
