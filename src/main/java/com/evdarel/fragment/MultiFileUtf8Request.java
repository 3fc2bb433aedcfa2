/*
 * Multipart upload of three files (file, file2 and backUpFile) plus JSON parameters through
 * ThreeFileMultipartRequest, with HomeNewFragment kept as a reference.
 */
package com.evdarel.fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.ThreeFileMultipartRequest;

import java.io.File;

import org.json.JSONObject;

final class MultiFileUtf8Request extends ThreeFileMultipartRequest {
    private HomeNewFragment fragment;

    MultiFileUtf8Request(HomeNewFragment fragment, String urlString, Response.ErrorListener errorListener, Response.Listener responseListener, File file, File file2, File backUpFile, JSONObject parameters) {
        super(urlString, errorListener, responseListener, file, file2, backUpFile, parameters);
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
        // Parsing of the reply is left entirely to ThreeFileMultipartRequest; an exception from
        // the decoding step above is only printed and does not stop the request.
        return super.parseNetworkResponse(response);
    }
}
