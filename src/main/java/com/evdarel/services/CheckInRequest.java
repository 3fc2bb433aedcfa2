package com.evdarel.services;

import com.a.a.aa;
import com.a.a.y;
import com.a.a.z;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

final class CheckInRequest extends MultipartRequest
{
    private NetworkChangeReceiver receiver;

    /**
     * The file may have an empty path when the record's file is missing on disk.
     */
    CheckInRequest(NetworkChangeReceiver networkChangeReceiver, String string, z errorListener, aa responseListener
            , File file, JSONObject jsonObject)
    {
        super(string,errorListener,responseListener,file,jsonObject);
        this.receiver = networkChangeReceiver;
    }

    /**
     * Parsing is passed unchanged to MultipartRequest.
     */
    @Override
    protected final y a(com.a.a.o response)
    {
        return super.a(response);
    }
}
