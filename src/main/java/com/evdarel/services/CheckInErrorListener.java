package com.evdarel.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CheckInErrorListener implements Response.ErrorListener {

    private NetworkChangeReceiver receiver;
    private String uploadKey;

    CheckInErrorListener(NetworkChangeReceiver receiver, String uploadKey) {
        this.receiver = receiver;
        this.uploadKey = uploadKey;
    }

    /**
     * Only logs. The activity row stays stored, so the next connectivity broadcast sends it again.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        NetworkChangeReceiver.uploading.remove(uploadKey);
        error.printStackTrace();
    }


}
