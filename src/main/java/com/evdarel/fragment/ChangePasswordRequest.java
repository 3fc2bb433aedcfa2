/*
 * JSON POST request for the password change. It replaces Volley's default headers with a JSON
 * content type and the device's time zone id.
 */
package com.evdarel.fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.evdarel.utils.AppUtils;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class ChangePasswordRequest extends JsonObjectRequest {
    private ChangepasswordFragment fragment;

    ChangePasswordRequest(ChangepasswordFragment changepasswordFragment, int method, String url, JSONObject object,
            Response.Listener listener, Response.ErrorListener errorListener) {
        // The method argument is not passed on; the request is sent as POST in every case.
        super(Request.Method.POST, url, object, listener, errorListener);
        fragment = changepasswordFragment;
    }

    @Override
    public Map getHeaders() {
        Map params = new HashMap();

        params.put("Content-Type", "application/json; charset=utf-8");
        params.put("timezone", AppUtils.timeZoneId());

        return params;
    }
}
