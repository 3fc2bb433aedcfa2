/*
 * Dialog button handler that just dismisses the dialog whose button was pressed, whatever the
 * button id.
 */
package com.evdarel.fragment;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private DialogHelper fragment;

    DismissClickListener(DialogHelper fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
