package com.evdarel.fragment;

import android.app.Dialog;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BlockVillageSyncListener implements Response.Listener<JSONObject> {
	private FragmentDrawer drawer;
	private Dialog dialog;

	BlockVillageSyncListener(FragmentDrawer fragmentDrawer, Dialog dialog) {
		this.drawer = fragmentDrawer;
		this.dialog = dialog;
	}

	public final void onResponse(JSONObject object) {
		JSONObject response = object;
		try {
			if (response.getString("flag").equals("Y")) {
				// Unlike the blocks sync, the delete runs before records is read, so a missing
				// records key still empties the table.
				this.drawer.database.execSQL("delete from block_village");
				JSONArray records = response.getJSONArray("records");
				int i = 0;
				while (i < records.length()) {
					JSONObject record = records.getJSONObject(i);
					String id = record.getString("id");
					String blockName = record.getString("block_name");
					String blockNameOther = record.getString("block_name_oth");
					String area = record.getString("area");
					String areaEng = record.getString("area_eng");
					String status = record.getString("status");
					// A positional insert of six values, so their order must match the table's
					// columns.
					this.drawer.database.execSQL("insert into block_village values(?,?,?,?,?,?)", new Object[]{id, blockName, blockNameOther, area, areaEng, status});
					i++;
				}
			}
			// Reached only without a JSONException; a bad record leaves the dialog open and keeps
			// the rows inserted so far.
			dialog.dismiss();
		} catch (JSONException e) {
			Log.e("catch", String.valueOf(new StringBuilder().append("byme").append(e)));
		}
	}
}
