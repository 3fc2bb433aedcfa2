/*
 * Volley error callback for the task request: it shows the network_error alert through the
 * fragment's networkAlert helper and then dismisses the loader dialog.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class ToDoErrorListener implements Response.ErrorListener {
    private ToDoFragment fragment;
    private Dialog dialog;

    ToDoErrorListener(ToDoFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Reading the texts from resources needs the fragment to still be attached.
        fragment.networkAlert.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(R.string.network_error), fragment.getResources().getString(R.string.alert));
        //  Dismiss the loader dialog....
        dialog.dismiss();
    }
}
