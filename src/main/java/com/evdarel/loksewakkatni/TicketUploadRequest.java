/*
 * Multipart Volley request that uploads a file together with JSON parameters for
 * CombineMapAndPicCaptureTourAnother. When the server answers, it sets RESULT_OK, dismisses the
 * progress dialog, finishes the activity and then lets MultipartRequest build the response.
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

final class TicketUploadRequest extends MultipartRequest {
    private CombineMapAndPicCaptureTourAnother another;

    TicketUploadRequest(CombineMapAndPicCaptureTourAnother another, String url, Response.ErrorListener mErrorListener, Response.Listener mListener, File file, JSONObject jsonparams){
        super(url, mErrorListener, mListener, file, jsonparams);
        this.another = another;
    }

    @Override
    protected final Response parseNetworkResponse(NetworkResponse response) {
        try
        {
            // Decoding as UTF-8 may throw. The catch takes the same three steps, so the activity
            // finishes with RESULT_OK whether or not decoding succeeds.
            String parseHeader = new String(response.data, "UTF-8");
            another.setResult(Activity.RESULT_OK);
            another.progressDialog.dismiss();
            another.finish();
        }catch (Exception e){
            e.printStackTrace();
            another.setResult(Activity.RESULT_OK);
            another.progressDialog.dismiss();
            another.finish();
        }
        // The superclass still parses the response, so its listeners receive it after finish has
        // already been called.
        return super.parseNetworkResponse(response);
    }
}
