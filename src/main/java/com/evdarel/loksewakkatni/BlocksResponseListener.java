/*
 * Replaces the local blocks table with the block list from the server. This happens only when the
 * reply's flag is "Y"; a JSON error is logged and stops the import wherever it occurred.
 */
package com.evdarel.loksewakkatni;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

final class BlocksResponseListener implements Response.Listener {
    private WelcomeActivity activity;

    BlocksResponseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {

        JSONObject v_mainObject = (JSONObject) response;
        try {
            if (v_mainObject.getString("flag").equals("Y")) {
                JSONArray v_jArray = v_mainObject.getJSONArray("records");
                // The old rows are deleted only after the flag check and the records lookup
                // succeed, so a reply without records keeps the old data. A bad record later in
                // the loop, however, throws after this delete and leaves the table only partly
                // filled.
                activity.database.execSQL("delete from blocks");
                for (int i = 0; i < v_jArray.length(); i++) {
                    JSONObject v_object1 = v_jArray.getJSONObject(i);
                    String id = v_object1.getString("id");
                    String block_name = v_object1.getString("block_name");
                    String block_name_oth = v_object1.getString("block_name_oth");
                    // Values bind by position: id, name, other-language name, then an empty string
                    // for the fourth column, so this order must match the blocks table's columns.
                    activity.database.execSQL("insert into blocks values(?,?,?,'')", new Object[]{id, block_name, block_name_oth});
                }
            }

        } catch (JSONException e) {
            Log.e("taged", "data" + e);
        }
    }

}
