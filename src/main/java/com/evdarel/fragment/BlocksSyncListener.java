/*
 * When the response flag is "Y", rebuilds the local blocks table from the response's records. The
 * progress dialog is closed on success, on any other flag and on a JSON error.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BlocksSyncListener implements Response.Listener<JSONObject> {
	private FragmentDrawer drawer;
	private Dialog dialog;

	BlocksSyncListener(FragmentDrawer fragmentDrawer, Dialog dialog) {
		this.drawer = fragmentDrawer;
		this.dialog = dialog;
	}

	public final void onResponse(JSONObject response) {
		try {
			// A flag other than "Y" skips the rewrite. A missing flag or records key throws before
			// any transaction starts, so no rollback is needed.
			if (response.getString("flag").equals("Y")) {
				JSONArray records = response.getJSONArray("records");
				// A record missing a key throws inside the transaction, so the table keeps its
				// previous rows and the dialog is closed.
				this.drawer.database.beginTransaction();
				this.drawer.database.execSQL("delete from blocks");
				int i = 0;
				while (i < records.length()) {
					JSONObject record = records.getJSONObject(i);
					String id = record.getString("id");
					String blockName = record.getString("block_name");
					String blockNameOther = record.getString("block_name_oth");
					// The fourth column gets an empty string, so each row holds id, block_name,
					// block_name_oth and '' in that column order.
					this.drawer.database.execSQL("insert into blocks values(?,?,?,'')", new Object[]{id, blockName, blockNameOther});
					i++;
				}
				this.drawer.database.setTransactionSuccessful();
				this.drawer.database.endTransaction();
			}
			dialog.dismiss();
		} catch (JSONException e) {
			Log.e("taged", String.valueOf(new StringBuilder().append("data").append(e)));
			// Ending without marking success rolls back the delete and any earlier inserts. The
			// check keeps endTransaction from running when no transaction was opened.
			if (this.drawer.database.inTransaction()) {
				this.drawer.database.endTransaction();
			}
			dialog.dismiss();
		}
	}
}
