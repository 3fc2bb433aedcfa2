/*
 * Records the contact reason the user taps in the reason dialog. The string at the tapped position
 * becomes the activity's selected issue and is shown in its issue field, and then the dialog
 * closes.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class ContactReasonItemClickListener implements AdapterView.OnItemClickListener {
    private ContactReasonClickListener parentListener;
    private String[] items;
    private Dialog dialog;

    ContactReasonItemClickListener(ContactReasonClickListener parentListener, String[] items, Dialog dialog) {
        this.parentListener = parentListener;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        parentListener.activity.selectedIssue = items[position];
        parentListener.activity.typeOfIssue.setText(items[position]);

        dialog.dismiss();
    }
}
