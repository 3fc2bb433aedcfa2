package com.evdarel.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only logs. The tour row stays stored and is sent again on the next broadcast.
 */
final class TourErrorListener implements Response.ErrorListener
{
    private NetworkChangeReceiver receiver;
    private String uploadKey;

    TourErrorListener(NetworkChangeReceiver receiver, String uploadKey)
    {
        this.receiver = receiver;
        this.uploadKey = uploadKey;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        NetworkChangeReceiver.uploading.remove(uploadKey);
        volleyError.printStackTrace();
    }
}
