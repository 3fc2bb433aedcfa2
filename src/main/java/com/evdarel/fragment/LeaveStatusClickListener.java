/*
 * Handles a tap on a row of the status list in the dialog built by MyLeaveItemClickListener. It
 * reads the tapped entry from the fragment's leaves list and then closes that dialog.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class LeaveStatusClickListener implements AdapterView.OnItemClickListener {
    private MyLeaveItemClickListener listener;
    private Dialog dialog;

    LeaveStatusClickListener(MyLeaveItemClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The comparison result is not used; any selection only closes the dialog
        listener.fragment.leaves.get(position).toString().equals("Approve");
        dialog.dismiss();
    }
}
