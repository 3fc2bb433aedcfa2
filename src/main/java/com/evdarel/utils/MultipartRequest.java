package com.evdarel.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the JSON data and one file as one multipart request, with a header that asks for a JSON
 * reply. The one-file sibling of ThreeFileMultipartRequest: parts "data" and "_FILE".
 */
public class MultipartRequest extends Request<Object> {
    private final File file;
    private final Response.Listener listener;
    private JSONObject data;
    private org.apache.http.entity.mime.MultipartEntityBuilder multipartBuilder = org.apache.http.entity.mime.MultipartEntityBuilder.create();

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener listener,
                            File file, JSONObject data) {
        super(Request.Method.POST, url, errorListener);
        this.listener = listener;
        this.data = data;
        this.file = file;
        multipartBuilder.addTextBody("data", this.data.toString());
        multipartBuilder.addBinaryBody("_FILE", this.file, org.apache.http.entity.ContentType.create("image/jpg"), this.file.getName());
        multipartBuilder.setMode(org.apache.http.entity.mime.HttpMultipartMode.BROWSER_COMPATIBLE);
        multipartBuilder.setLaxMode().setBoundary("xx").setCharset(Charset.forName("UTF-8"));
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new String(response.data));
        } catch (Exception e) {
            // A body that is not valid JSON is reported as an error
            throw new RuntimeException(e);
        }
        return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        Map headers = super.getHeaders();
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap();
        }
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return multipartBuilder.build().getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            multipartBuilder.build().writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream bos, building the multipart request.");
            // A missing file is sent on purpose (callers pass an empty path with isDelete 0), so
            // only a file that exists but cannot be read fails the request.
            if (file.exists()) throw new RuntimeException(e);
        }
        return bos.toByteArray();
    }
}
