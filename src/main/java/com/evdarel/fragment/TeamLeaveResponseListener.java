/*
 * Handles the reply for the team leave list. It closes the progress dialog and stores the raw JSON
 * in teamLeaveResponse, which TeamLeaveTimeoutTask checks. When flag is "Y", it appends every
 * object in records to teamLeaves and refreshes teamLeaveAdapter.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Listeners
final class TeamLeaveResponseListener implements Response.Listener {
	private ProgressDialog pDialog;
	private LeaveFragment fragment;

	TeamLeaveResponseListener(LeaveFragment paramLeaveFragment,
			ProgressDialog pDialog) {
		this.fragment = paramLeaveFragment;
		this.pDialog = pDialog;
	}

	@Override
	public final void onResponse(Object data) {
		JSONObject paramJSONObject = (JSONObject) data;
		this.pDialog.dismiss();
		this.fragment.teamLeaveResponse = paramJSONObject.toString();
		Log.e("result", "volley" + paramJSONObject);
		try {
			// Any other flag leaves the list unchanged. New records are added after the entries
			// already in teamLeaves.
			if (paramJSONObject.getString("flag").equals("Y")) {
				JSONArray localJSONArray = paramJSONObject
						.getJSONArray("records");
				for (int i = 0; i < localJSONArray.length(); i++)
					this.fragment.teamLeaves
							.add(localJSONArray.getJSONObject(i));
				this.fragment.teamLeaveAdapter.notifyDataSetChanged();
			}
			return;
		} catch (JSONException localJSONException) {
			Log.e("taged", "data"+localJSONException);
			StringWriter errors = new StringWriter();
			localJSONException.printStackTrace(new PrintWriter(errors));

			MyApps.writeErrorLog(errors.toString());
			return;
		}
	}
}
