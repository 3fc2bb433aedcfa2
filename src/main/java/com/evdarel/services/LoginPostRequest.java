package com.evdarel.services;

import com.a.a.aa;
import com.a.a.y;
import com.a.a.z;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

/**
 * Multipart request used for activity uploads. Response parsing is left to MultipartRequest.
 */
final class LoginPostRequest extends MultipartRequest
{
    private NetworkChangeReceiver receiver;

    LoginPostRequest(NetworkChangeReceiver networkChangeReceiver, String string, z errorListener, aa responseListener
            , File file, JSONObject jsonObject)
    {
        super(string,errorListener,responseListener,file,jsonObject);
        this.receiver = networkChangeReceiver;
    }

    @Override
    protected final y a(com.a.a.o response)
    {
        // Decoding failures are only printed. The returned result always comes from the superclass
        // parse.
        String responseString;
        try
        {
            responseString = new String(response.b, "UTF-8");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return super.a(response);
    }


}
