package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

final class ToDoSuccessListener implements com.a.a.aa {
    private ToDoFragment fragment;
    private Dialog dialog;

    ToDoSuccessListener(ToDoFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void a(Object response) {
        JSONObject responseObject = (JSONObject) response;
        dialog.dismiss();

        fragment.filterText = responseObject.toString();
        //  Send response object for parsing json data....
        fragment.onTasksResponse(responseObject);
    }
}
