/*
 * Handles the server's reply to a to-do update: it closes the dialog, records the reply, shows the
 * server message and tells the adapter's callback when the flag is Y.
 */
package com.evdarel.adapter;

import android.app.Dialog;
import android.widget.Toast;

import org.json.JSONObject;

import com.android.volley.Response;

final class ToDoUpdateResponseListener implements Response.Listener {

    private ToDoAdapter$MyViewHolder holder;
    private Dialog dialog;

    ToDoUpdateResponseListener(ToDoAdapter$MyViewHolder toDohoder, Dialog dialog) {
        this.holder = toDohoder;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object update) {
        JSONObject jsonObject = (JSONObject) update;

        dialog.dismiss();
        holder.adapter.updateResult = jsonObject.toString();
        System.out.println("result.." + jsonObject);
        try {
            // The message is toasted in both branches, but onTaskUpdated runs only for flag Y.
            if (!jsonObject.getString("flag").equals("Y")) {
                Toast.makeText(holder.adapter.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(holder.adapter.activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            holder.adapter.callback.onTaskUpdated();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
