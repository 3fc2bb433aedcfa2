/*
 * Multipart upload of one file plus JSON parameters through MultipartRequest. parseNetworkResponse
 * simply delegates to the parent, so success and error reach the given listeners exactly as
 * MultipartRequest delivers them.
 */
package com.evdarel.fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

final class JsonFileRequest extends MultipartRequest {
    private HomeNewFragment fragment;

    JsonFileRequest(HomeNewFragment fragment, String urlString, Response.ErrorListener errorListener, Response.Listener responseListener, File file, JSONObject parameters) {
        super(urlString, errorListener, responseListener, file, parameters);
        this.fragment = fragment;
    }

    @Override
    protected final Response parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
