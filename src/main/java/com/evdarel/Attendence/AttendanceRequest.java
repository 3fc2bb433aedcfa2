package com.evdarel.Attendence;

import com.a.a.a.o;
import com.a.a.aa;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class AttendanceRequest extends o {
    private CalendarCustomView calendarView;
    AttendanceRequest(CalendarCustomView calendarView, int method, String url, JSONObject body, aa listener, z errorListener) {
        // The method is always 1 here, whatever value is passed as method.
        super(1, url, body, listener, errorListener);
        this.calendarView = calendarView;
    }

    /**
     * Headers sent with every attendance request: a JSON content type and a timezone value.
     */
    public final Map i() {
        Map headers;
        (headers = new HashMap()).put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", android.support.a.a.a());
        return headers;
    }
}
