/*
 * Reads the fields of the tour screen and passes them to CombineMapAndPicCaptureTour as string
 * extras. When auto-rotate or airplane mode is on, a GPS retry alert is shown instead.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

/**
 * Opens the map and photo capture screen with the tour details, but only when
 * TourActivity.validateInputs returns true.
 */
final class TourNextClickListener implements View.OnClickListener {
    private TourActivity activity;

    TourNextClickListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (TourActivity.validateInputs(activity)) {

            // Either setting blocks navigation even when the inputs are valid, and the alert asks
            // the user to try again.
            if (activity.autoRotateEnabled ||  activity.airplaneModeOn) {
                activity.photoFragment.showAlert(activity, activity.getResources().getString(R.string.gps_retry), activity.getResources().getString(R.string.alert));
            } else {
                Intent intent = new Intent(activity, CombineMapAndPicCaptureTour.class);
                // vikashkhand carries the stored selectedVillage, while the other extras copy the
                // current text of the widgets.
                intent.putExtra("vikashkhand", activity.selectedVillage);
                intent.putExtra("grampanchyat", activity.spin_grampanchayat.getText().toString());
                // This is whatever TourLocationClickListener last displayed, such as 23.1,79.9.
                intent.putExtra("location", activity.text_location.getText().toString());
                intent.putExtra("note", activity.message.getText().toString());
                activity.startActivity(intent);
            }



        }
    }
}
