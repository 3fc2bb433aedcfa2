/*
 * Click handler that opens HomeActivity with the "loadactivity" extra set to "tour", then finishes
 * the tour screen so Back does not return to it.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

final class HomeNavigationListener implements View.OnClickListener {
    private TourActivity activity;

    HomeNavigationListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("loadactivity", "tour");
        activity.startActivity(intent);
        activity.finish();
    }

}
