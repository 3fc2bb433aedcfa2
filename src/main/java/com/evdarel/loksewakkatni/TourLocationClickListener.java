/*
 * Click handler on the tour screen. It collects the current location into activity.tourData and
 * shows it as latitude,longitude, so 23.1 and 79.9 display as 23.1,79.9.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import com.evdarel.utils.LocationInfoCollector;

final class TourLocationClickListener implements View.OnClickListener {
    private TourActivity activity;

    TourLocationClickListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.tourData = LocationInfoCollector.collectLocationInfo(activity);
        activity.text_location.setText(activity.tourData.getLatitude() + "," + activity.tourData.getLongitude());
    }
}
