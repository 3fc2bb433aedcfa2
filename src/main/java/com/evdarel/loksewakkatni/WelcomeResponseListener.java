package com.evdarel.loksewakkatni;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces the local block_village table with the server records.
 */
final class WelcomeResponseListener implements Response.Listener {
    private WelcomeActivity activity;

    WelcomeResponseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject v_mainObject = (JSONObject) response;
        try {
            if (v_mainObject.getString("flag").equals("Y")) {
                JSONArray v_jArray = v_mainObject.getJSONArray("records");
                activity.database.execSQL("delete from block_village");
                for (int i = 0; i < v_jArray.length(); i++) {
                    JSONObject v_object1 = v_jArray.getJSONObject(i);
                    activity.database.execSQL("insert into block_village values(?,?,?,?,?,?)", new Object[]{
                            v_object1.getString("id"), v_object1.getString("block_name"),
                            v_object1.getString("block_name_oth"), v_object1.getString("area"),
                            v_object1.getString("area_eng"), v_object1.getString("status")});
                }
            }
        } catch (JSONException e) {
            Log.e("taged", "data" + e);
        }
    }
}
