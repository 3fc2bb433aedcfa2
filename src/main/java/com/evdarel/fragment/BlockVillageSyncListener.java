/*
 * When the response flag is "Y", replaces every row of the local block_village table with the
 * response's records. The progress dialog is then closed, whether the data was applied, skipped or
 * failed to parse.
 */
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

	public final void onResponse(JSONObject response) {
		try {
			// Any flag other than "Y" leaves the table as it is and only closes the dialog. A
			// missing flag key throws a JSONException, which goes to the catch.
			if (response.getString("flag").equals("Y")) {
				// As in the blocks sync, records is read before the delete and the rows are replaced
				// in a transaction, so a missing key leaves the table as it was.
				JSONArray records = response.getJSONArray("records");
				this.drawer.database.beginTransaction();
				this.drawer.database.execSQL("delete from block_village");
				int i = 0;
				while (i < records.length()) {
					JSONObject record = records.getJSONObject(i);
					String id = record.getString("id");
					String blockName = record.getString("block_name");
					String blockNameOther = record.getString("block_name_oth");
					String area = record.getString("area");
					String areaEng = record.getString("area_eng");
					String status = record.getString("status");
					// Six bound values go in the same order as the fields read above, so the
					// table's columns must be id, block_name, block_name_oth, area, area_eng and
					// status, in that order.
					this.drawer.database.execSQL("insert into block_village values(?,?,?,?,?,?)", new Object[]{id, blockName, blockNameOther, area, areaEng, status});
					i++;
				}
				this.drawer.database.setTransactionSuccessful();
				this.drawer.database.endTransaction();
			}
			dialog.dismiss();
		} catch (JSONException e) {
			Log.e("catch", String.valueOf(new StringBuilder().append("byme").append(e)));
			// Ending the transaction without setTransactionSuccessful rolls back the delete and
			// any inserts already made. The check is false when the error came before
			// beginTransaction, for example a missing flag.
			if (this.drawer.database.inTransaction()) {
				this.drawer.database.endTransaction();
			}
			dialog.dismiss();
		}
	}
}
