/*
 * Replaces the local settings table with the contact settings from the server when the reply's
 * flag is "Y". Each record supplies an id, operator contact, technical contact, SMS number and
 * WhatsApp number. JSON errors go to logcat and to the app error log.
 */
package com.evdarel.loksewakkatni;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

final class SettingsResponseListener implements Response.Listener {
    private WelcomeActivity activity;

    SettingsResponseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject mainObject = (JSONObject) response;
        try {
            if (mainObject.getString("flag").equals("Y")) {
                // The delete runs before the records array is read, so a "Y" reply lacking records
                // or with a bad record leaves the table empty or partly filled.
                activity.database.execSQL("delete from settings");
                JSONArray jArray = mainObject.getJSONArray("records");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject object1 = jArray.getJSONObject(i);
                    String id = object1.getString("id");
                    String op_contact = object1.getString("op_contact");
                    String tech_contact = object1.getString("tech_contact");
                    String tech_sms = object1.getString("tech_sms");
                    String tech_wa = object1.getString("tech_wa");
                    Log.e("schecm", "department" + tech_wa);
                    // Five values bind by position to the settings table's five columns, so the
                    // order id, op_contact, tech_contact, tech_sms, tech_wa must match the table
                    // definition.
                    activity.database.execSQL("insert into settings values(?,?,?,?,?)", new Object[]{id, op_contact, tech_contact, tech_sms, tech_wa});
                }
            }

        } catch (JSONException e) {
            Log.e("catch", "byme" + e);
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            MyApps.writeErrorLog(sw.toString());
        }
    }

}
