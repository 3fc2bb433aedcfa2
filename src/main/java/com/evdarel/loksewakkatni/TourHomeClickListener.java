/*
 * Home button handler for CombineMapAndPicCaptureTour. It opens HomeActivity with loadactivity set
 * to "tour", then finishes the tour screen.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

final class TourHomeClickListener implements View.OnClickListener {
    private CombineMapAndPicCaptureTour tour;

    TourHomeClickListener(CombineMapAndPicCaptureTour tour){
        this.tour = tour;
    }

    @Override
    public final void onClick (View view){
        Intent home = new Intent(tour, HomeActivity.class);
        home.putExtra("loadactivity", "tour");
        tour.startActivity(home);
        tour.finish();
    }
}
