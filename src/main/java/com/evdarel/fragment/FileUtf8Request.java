/*
 * Multipart upload of one file plus JSON parameters through MultipartRequest, with HomeNewFragment
 * kept as a reference. Turning the reply into a result is left to the parent class.
 */
package com.evdarel.fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

final class FileUtf8Request extends MultipartRequest {
    private HomeNewFragment fragment;

    FileUtf8Request(HomeNewFragment fragment, String urlString, Response.ErrorListener errorListener, Response.Listener responseListener, File file, JSONObject parameters) {
        super(urlString, errorListener, responseListener, file, parameters);
        this.fragment = fragment;
    }

    @Override
    protected final Response parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the body as UTF-8; the text itself is not used.
            String temp = new String(response.data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parent's parsing result is returned unchanged, so the listener receives whatever
        // MultipartRequest produces; a decoding failure above is only printed.
        return super.parseNetworkResponse(response);
    }
}
