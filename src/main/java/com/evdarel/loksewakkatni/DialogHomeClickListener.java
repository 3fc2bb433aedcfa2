/*
 * Dialog button handler for CombineMapAndPicCaptureTour. It dismisses the dialog, opens
 * HomeActivity with loadactivity set to "tour" and finishes the tour screen.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class DialogHomeClickListener implements View.OnClickListener {
    private CombineMapAndPicCaptureTour tour;
    private Dialog dialog;

    DialogHomeClickListener(CombineMapAndPicCaptureTour tour, Dialog dialog){
        this.tour = tour;
        this.dialog = dialog;
    }

    @Override
    public final void onClick (View view){
        // The dialog is dismissed before finish so it is not left attached to an activity that is
        // finishing.
        dialog.dismiss();
        Intent home = new Intent(tour, HomeActivity.class);
        home.putExtra("loadactivity", "tour");
        tour.startActivity(home);
        tour.finish();
    }
}
