package com.evdarel.loksewakkatni;

import com.a.a.aa;
import com.a.a.o;
import com.a.a.y;
import com.a.a.z;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

//capture and location upload
final class CaptureUploadRequest extends MultipartRequest {
    private CombineMapAndPicCapture capture;

    /**
     * Arguments go to MultipartRequest in this order: url, error listener, success listener, file,
     * JSON fields.
     */
    CaptureUploadRequest(CombineMapAndPicCapture combineMapAndPicCapture, String url, z errorListener, aa listener, File file, JSONObject jSONObject) {
        super(url, errorListener, listener, file, jSONObject);
        this.capture = combineMapAndPicCapture;
    }

    /**
     * Passes the response to MultipartRequest unchanged.
     */
    @Override
    protected final y a(o response) {
        return super.a(response);
    }
}
