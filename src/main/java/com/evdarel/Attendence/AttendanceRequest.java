/*
 * Volley JSON request for the attendance endpoint that sends a JSON body, with a JSON content type
 * and the device time zone id as headers.
 */
package com.evdarel.Attendence;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.evdarel.utils.AppUtils;

final class AttendanceRequest extends JsonObjectRequest {
    private CalendarCustomView calendarView;
    AttendanceRequest(CalendarCustomView calendarView, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        // The method is always POST here, whatever value is passed as method.
        super(Request.Method.POST, url, body, listener, errorListener);
        this.calendarView = calendarView;
    }

    public final Map getHeaders() throws AuthFailureError {
        Map headers;
        (headers = new HashMap()).put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", AppUtils.timeZoneId());
        return headers;
    }
}
