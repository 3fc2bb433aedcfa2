/*
 * Logs a successful directory reply, closes the search dialog, and passes the reply as text to
 * handleDirectoryResponse.
 */
package com.evdarel.fragment;

import android.util.Log;

import org.json.JSONObject;

import com.android.volley.Response;

final class EducationResponseListener  implements Response.Listener  {
    private UserDirectoryFragment fragment;

    EducationResponseListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("responce for education",""+json);
        String responsed = json.toString();
        // Dismissed before handling, so the dialog closes even if handleDirectoryResponse throws.
        fragment.searchDialog.dismiss();

        fragment.handleDirectoryResponse(responsed);
    }
}
