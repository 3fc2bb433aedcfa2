/*
 * Volley success callback for the task request: it dismisses the loader, stores the response text
 * in filterText and passes the JSONObject to fragment.onTasksResponse.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;

final class ToDoSuccessListener implements Response.Listener {
    private ToDoFragment fragment;
    private Dialog dialog;

    ToDoSuccessListener(ToDoFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject responseObject = (JSONObject) response;
        dialog.dismiss();

        fragment.filterText = responseObject.toString();
        //  Send response object for parsing json data....
        fragment.onTasksResponse(responseObject);
    }
}
