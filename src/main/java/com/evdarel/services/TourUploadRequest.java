package com.evdarel.services;

import com.a.a.aa;
import com.a.a.y;
import com.a.a.z;
import com.evdarel.utils.MultipartRequest2;

import java.io.File;

import org.json.JSONObject;

/**
 * Uploads a tour with gauge, image and sign files. Any of these may have an empty path when the
 * file is missing.
 */
final class TourUploadRequest extends MultipartRequest2
{
    private NetworkChangeReceiver receiver;

    TourUploadRequest(NetworkChangeReceiver receiver, String url, z errorListener, aa responseListener,
                      File file, File imageFile, File signFile, JSONObject params)
    {
        super(url, errorListener, responseListener, file, imageFile, signFile, params);
        this.receiver = receiver;
    }

    @Override
    protected final y a(com.a.a.o response)
    {
        // Decoding failures are only printed. The result always comes from the superclass parse.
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
