package com.evdarel.loksewakkatni;

import com.a.a.aa;
import com.a.a.o;
import com.a.a.y;
import com.a.a.z;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

final class ImageUploadRequest extends MultipartRequest {

    private CombineMapAndPicCapture capture;

    /**
     * Same argument order as CaptureUploadRequest; only the parent class is used.
     */
    ImageUploadRequest(CombineMapAndPicCapture compare, String url, z errorListener, aa listener, File file,
                       JSONObject jsonObject) {
        super(url, errorListener, listener, file, jsonObject);
        this.capture = compare;
    }

    /**
     * Passes the network response to MultipartRequest unchanged.
     */
    @Override
    protected final y a(o netWorkResponse) {
        return super.a(netWorkResponse);
    }


}
