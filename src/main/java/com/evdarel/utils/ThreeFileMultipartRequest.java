/*
 * Volley POST request that uploads a JSON object and three image files as one multipart body,
 * built with HttpMime's MultipartEntityBuilder. The constructor adds every part once.
 * getBodyContentType and getBody each call build() on that same builder, and the fixed boundary
 * keeps the header and the body matching. The response bytes are parsed as JSON in
 * parseNetworkResponse and passed to the listener in deliverResponse.
 */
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

public class ThreeFileMultipartRequest extends Request<Object> {
    private final File file1;
    private final File file2;
    private final File file3;
    private final Response.Listener listener;
    private JSONObject data;
    private org.apache.http.entity.mime.MultipartEntityBuilder multipartBuilder = org.apache.http.entity.mime.MultipartEntityBuilder.create();

    /**
     * Creates a multipart POST request carrying the JSON data and three JPEG files.
     *
     * @param url           the request URL
     * @param errorListener listener that receives request errors
     */
    public ThreeFileMultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener listener,
                             File file1, File file2, File file3, JSONObject data) {
        super(Request.Method.POST, url, errorListener);
        this.listener = listener;
        this.data = data;
        this.file1 = file1;
        this.file2 = file2;
        this.file3 = file3;
        // data and all three files must be non-null, since the constructor calls toString and
        // getName on them.
        multipartBuilder.addTextBody("data", this.data.toString());
        // The server receives the files under the part names "_FILE", "_FILE2" and "_FILE3". Each
        // part uses its own file name as the upload filename.
        multipartBuilder.addBinaryBody("_FILE", this.file1, org.apache.http.entity.ContentType.create("image/jpg"), this.file1.getName());
        multipartBuilder.addBinaryBody("_FILE2", this.file2, org.apache.http.entity.ContentType.create("image/jpg"), this.file2.getName());
        multipartBuilder.addBinaryBody("_FILE3", this.file3, org.apache.http.entity.ContentType.create("image/jpg"), this.file3.getName());
        multipartBuilder.setMode(org.apache.http.entity.mime.HttpMultipartMode.BROWSER_COMPATIBLE);
        // The boundary is fixed as "xx" rather than generated, so every build() call produces the
        // same boundary in both the content type and the body.
        multipartBuilder.setLaxMode().setBoundary("xx").setCharset(Charset.forName("UTF-8"));
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        JSONObject jsonObject = null;
        try {
            // The body is decoded with the platform's default charset.
            String jsonString = new String(response.data);
            jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            // A body that is not valid JSON is reported as an error
            throw new RuntimeException(e);
        }
        // The cache entry is derived from the response headers.
        return (Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response)));
    }

    @Override
    protected final void deliverResponse(Object response) {
        // parseNetworkResponse only returns a JSONObject, so this cast holds.
        JSONObject jsonObject = (JSONObject) response;
        listener.onResponse(jsonObject);
    }

    @Override
    public final Map getHeaders() throws AuthFailureError {
        // Volley's default headers are an immutable empty map, so an empty result is replaced by a
        // HashMap before put.
        Map headers = super.getHeaders();
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap();
        }
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    public final String getBodyContentType() {
        // The content type carries the boundary, which must match the one written by getBody.
        return multipartBuilder.build().getContentType().getValue();
    }

    /**
     * Returns the multipart body to be sent.
     */
    @Override
    public final byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // The files are read from disk at this point, not in the constructor, so they must
            // still exist when Volley sends the request.
            multipartBuilder.build().writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream bos, building the multipart request.");
            // A missing file is sent on purpose (callers pass an empty path with isDelete 0), so
            // only a failure while all three files exist fails the request.
            if (file1.exists() && file2.exists() && file3.exists()) throw new RuntimeException(e);
        }
        // After a caught failure, whatever bytes were written before it are still sent.
        return bos.toByteArray();
    }


}
