package com.evdarel.services;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.ThreeFileMultipartRequest;

import java.io.File;

import org.json.JSONObject;

/**
 * Uploads a tour with gauge, image and sign files. Any of these may have an empty path when the
 * file is missing.
 */
final class TourUploadRequest extends ThreeFileMultipartRequest
{
    private NetworkChangeReceiver receiver;

    TourUploadRequest(NetworkChangeReceiver receiver, String url, Response.ErrorListener errorListener, Response.Listener responseListener,
                      File file, File imageFile, File signFile, JSONObject params)
    {
        super(url, errorListener, responseListener, file, imageFile, signFile, params);
        this.receiver = receiver;
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response)
    {
        // Decoding failures are only printed. The result always comes from the superclass parse.
        String responseString;
        try
        {
            responseString = new String(response.data, "UTF-8");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return super.parseNetworkResponse(response);
    }


}
