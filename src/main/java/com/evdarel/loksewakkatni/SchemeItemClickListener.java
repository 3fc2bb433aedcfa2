/*
 * Copies the tapped scheme onto the ticket activity and closes the picker.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

//sc item click
final class SchemeItemClickListener implements AdapterView.OnItemClickListener {
    private SchemeSpinnerClickListener parent;
    private Dialog dialog;

    SchemeItemClickListener(SchemeSpinnerClickListener schemespinnerclicklistener, Dialog dialog1) {
        parent = schemespinnerclicklistener;
        dialog = dialog1;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The same name fills both the visible field and pendingMessage, which the submit listener
        // sends as the scheme extra. Unlike the HQ picker, no separate code is kept.
        parent.activity.activityTypeView.setText((CharSequence) parent.activity.schemeNames.get(i));
        parent.activity.pendingMessage = (String) parent.activity.schemeNames.get(i);
        dialog.dismiss();
    }
}
