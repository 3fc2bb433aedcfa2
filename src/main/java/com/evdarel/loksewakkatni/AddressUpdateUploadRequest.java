/*
 * Multipart upload request for the address screen that closes the progress dialog as soon as a
 * network response reaches parsing, then leaves parsing to MultipartRequest.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

final class AddressUpdateUploadRequest extends MultipartRequest {
    private AddressUpdateActivity activity;
    private Dialog dialog;

    AddressUpdateUploadRequest(AddressUpdateActivity activity, String url, Response.ErrorListener errorListener, Response.Listener listener, File file, JSONObject jsonBody, Dialog dialog) {
        super(url, errorListener, listener, file, jsonBody);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response) {
        // Dismissing here, before the parent parses the response, means the dialog is already gone
        // when the listeners run their own dismiss calls.
        dialog.dismiss();
        return super.parseNetworkResponse(response);
    }

}
