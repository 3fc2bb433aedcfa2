package com.evdarel.services;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

/**
 * Multipart request used for activity uploads. Response parsing is left to MultipartRequest.
 */
final class LoginPostRequest extends MultipartRequest
{
    private NetworkChangeReceiver receiver;

    LoginPostRequest(NetworkChangeReceiver networkChangeReceiver, String string, Response.ErrorListener errorListener, Response.Listener responseListener
            , File file, JSONObject jsonObject)
    {
        super(string,errorListener,responseListener,file,jsonObject);
        this.receiver = networkChangeReceiver;
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response)
    {
        // Decoding failures are only printed. The returned result always comes from the superclass
        // parse.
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
