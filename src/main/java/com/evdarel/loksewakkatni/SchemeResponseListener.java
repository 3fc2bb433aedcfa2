/*
 * Replaces the local scheme table with the scheme list from the server when the reply's flag is
 * "Y". A JSON error is written to logcat and to the app error log.
 */
package com.evdarel.loksewakkatni;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

final class SchemeResponseListener implements Response.Listener {
    private WelcomeActivity activity;

    SchemeResponseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject mainObject = (JSONObject) response;
        try {
            if (mainObject.getString("flag").equals("Y")) {
                // The table is emptied before the records array is read. A "Y" reply without
                // records therefore clears the table and then throws into the catch.
                activity.database.execSQL("delete from scheme");
                JSONArray jArray = mainObject.getJSONArray("records");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject object1 = jArray.getJSONObject(i);
                    String id = object1.getString("id");
                    String scheme = object1.getString("scheme");
                    String scheme_oth = object1.getString("scheme_oth");
                    String status = object1.getString("status");
                    String department_code = object1.getString("department_code");
                    Log.e("schecm", "department" + department_code);
                    // Values bind by position: id, department code, scheme, other-language scheme,
                    // an empty string, then status, so this order must match the scheme table's
                    // columns.
                    activity.database.execSQL("insert into scheme values(?,?,?,?,'',?)", new Object[]{id, department_code, scheme, scheme_oth, status});
                }

            }

        } catch (JSONException e) {
            // A failure partway through the loop keeps the rows inserted so far, since the delete
            // and inserts are separate statements.
            Log.e("catch", "byme" + e);
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            MyApps.writeErrorLog(sw.toString());
        }
    }

}
