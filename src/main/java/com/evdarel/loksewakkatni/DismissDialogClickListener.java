/*
 * Click listener whose onClick closes the Dialog given to its constructor, so any view it is set
 * on works as a close button for that dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements android.view.View.OnClickListener {
    private MainActivity activity;
    private Dialog dialog;

    DismissDialogClickListener(MainActivity a, Dialog d) {this.activity = a;this.dialog = d;}

    @Override
    public final void onClick(View v) {this.dialog.dismiss();}
}
