package com.evdarel.fragment;

import android.util.Log;

import org.json.JSONObject;

/**
 * On a directory search response, closes the search dialog and hands the JSON text to the
 * fragment.
 */
final class EducationResponseListener  implements com.a.a.aa  {
    private UserDirectoryFragment fragment;

    EducationResponseListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }

    @Override
    public void a(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("responce for education",""+json);
        String responsed = json.toString();
        fragment.searchDialog.dismiss();

        fragment.handleDirectoryResponse(responsed);
    }
}
