package com.evdarel.utils;

import com.a.a.ag;
import com.a.a.o;
import com.a.a.r;
import com.a.a.y;
import com.android.volley.Response;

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
 * reply. The one-file sibling of MultipartRequest2: parts "data" and "_FILE".
 */
public class MultipartRequest extends r {
    private final File file;
    private final Response.Listener listener;
    private JSONObject data;
    private org.apache.http.entity.mime.MultipartEntityBuilder multipartBuilder = org.apache.http.entity.mime.MultipartEntityBuilder.create();

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener listener,
                            File file, JSONObject data) {
        super(1, url, errorListener);
        this.listener = listener;
        this.data = data;
        this.file = file;
        multipartBuilder.addTextBody("data", this.data.toString());
        multipartBuilder.addBinaryBody("_FILE", this.file, org.apache.http.entity.ContentType.create("image/jpg"), this.file.getName());
        multipartBuilder.setMode(org.apache.http.entity.mime.HttpMultipartMode.BROWSER_COMPATIBLE);
        multipartBuilder.setLaxMode().setBoundary("xx").setCharset(Charset.forName("UTF-8"));
    }

    @Override
    protected y a(o response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new String(response.b));
        } catch (Exception e) {
            // A body that is not valid JSON is reported as an error
            throw new RuntimeException(e);
        }
        return y.a(jsonObject, com.a.a.a.j.a(response));
    }

    @Override
    protected void b(Object response) {
        listener.onResponse(response);
    }

    @Override
    public Map i() {
        Map headers = super.i();
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap();
        }
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    public String l() {
        return multipartBuilder.build().getContentType().getValue();
    }

    @Override
    public byte[] m() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            multipartBuilder.build().writeTo(bos);
        } catch (IOException e) {
            ag.c("IOException writing to ByteArrayOutputStream bos, building the multipart request.");
            // A missing file is sent on purpose (callers pass an empty path with isDelete 0), so
            // only a file that exists but cannot be read fails the request.
            if (file.exists()) throw new RuntimeException(e);
        }
        return bos.toByteArray();
    }
}
