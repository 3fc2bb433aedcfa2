package com.evdarel.services;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

final class CheckInRequest extends MultipartRequest
{
    private NetworkChangeReceiver receiver;

    /**
     * The file may have an empty path when the record's file is missing on disk.
     */
    CheckInRequest(NetworkChangeReceiver networkChangeReceiver, String string, Response.ErrorListener errorListener, Response.Listener responseListener
            , File file, JSONObject jsonObject)
    {
        super(string,errorListener,responseListener,file,jsonObject);
        this.receiver = networkChangeReceiver;
    }

    /**
     * Parsing is passed unchanged to MultipartRequest.
     */
    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response)
    {
        return super.parseNetworkResponse(response);
    }
}
