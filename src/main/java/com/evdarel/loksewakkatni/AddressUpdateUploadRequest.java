package com.evdarel.loksewakkatni;

import android.app.Dialog;

import java.io.File;

import org.json.JSONObject;

import com.a.a.aa;
import com.a.a.o;
import com.a.a.z;
import com.evdarel.utils.MultipartRequest;

/**
 * Multipart upload for the address update that also closes the progress dialog.
 */
final class AddressUpdateUploadRequest extends MultipartRequest {
    private AddressUpdateActivity activity;
    private Dialog dialog;

    AddressUpdateUploadRequest(AddressUpdateActivity activity, String url, z errorListener, aa listener, File file, JSONObject jsonBody, Dialog dialog) {
        super(url, errorListener, listener, file, jsonBody);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected final com.a.a.y a(o response) {
        dialog.dismiss();
        return super.a(response);
    }

}
