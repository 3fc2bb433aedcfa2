package com.evdarel.adapter;

import android.app.Dialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class ToDoNoNetworkRunnable implements Runnable {

    private ToDoAdapter$MyViewHolder holder;
    private Dialog dialog;

    ToDoNoNetworkRunnable(ToDoAdapter$MyViewHolder toDohoder, Dialog dialog) {
        this.holder = toDohoder;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // No response arrived yet: cancel the request and warn about the slow connection
        if( holder.adapter.updateResult == "" ) {
            dialog.dismiss();

            // Cancels every queued request tagged "taskupdate", so a reply that arrives later is
            // not delivered.
            MyApps.getInstance().cancelAll("taskupdate");

            holder.adapter.alertHelper.showAlert(holder.adapter.activity,
                    "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ",
                    holder.adapter.activity.getResources().getString(R.string.alert));
        }
    }
}
