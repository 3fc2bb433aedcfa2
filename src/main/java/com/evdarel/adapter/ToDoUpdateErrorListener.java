/*
 * On a failed to-do update it only closes the progress dialog; no message is shown and
 * adapter.updateResult keeps its value.
 */
package com.evdarel.adapter;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ToDoUpdateErrorListener implements Response.ErrorListener {

    private ToDoAdapter$MyViewHolder holder;
    private Dialog dialog;

    ToDoUpdateErrorListener(ToDoAdapter$MyViewHolder toDohoder, Dialog dialog) {
        this.holder = toDohoder;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();

    }
}
