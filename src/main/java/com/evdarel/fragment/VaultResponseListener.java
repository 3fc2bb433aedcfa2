/*
 * On a successful vault request, closes the progress dialog, stores the reply text in filterText,
 * and hands the JSON to handleRecordsResponse.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;

final class VaultResponseListener implements Response.Listener {
    private VaultFragment fragment;
    private Dialog dialog;

    public VaultResponseListener(VaultFragment fragment1, Dialog progressDialog) {
        fragment = fragment1;
        dialog =progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        dialog.dismiss();
        String responsed = json.toString();
        // VaultTimeoutRunnable acts only while filterText still shows no reply. Storing the reply
        // text here keeps it from loading local records over the server data.
        fragment.filterText = responsed;

        fragment.handleRecordsResponse(json);
    }
}
