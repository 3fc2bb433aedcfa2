package com.evdarel.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Used for check-in uploads. It only logs, so the stored timelog remains for the next broadcast.
 */
final class LoginErrorListener implements Response.ErrorListener {

    private NetworkChangeReceiver receiver;
    private String uploadKey;

    LoginErrorListener(NetworkChangeReceiver receiver, String uploadKey) {
        this.receiver = receiver;
        this.uploadKey = uploadKey;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        NetworkChangeReceiver.uploading.remove(uploadKey);
        error.printStackTrace();
    }
}
