/*
 * Click handler for the welcome screen's Next button. It moves to the next slide, or calls
 * launchMain once the index is past the last slide.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

final class WelcomeNextClickListener implements View.OnClickListener {
    private WelcomeActivity activity;

    WelcomeNextClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int current = WelcomeActivity.getNextItem(activity, 1);
        // The index is compared with the slide count; with 3 slides, a returned index of 3 has no
        // page, so the main screen launches.
        if (current < activity.slideLayouts.length) {
            activity.viewPager.setCurrentItem(current);
        } else {
            activity.launchMain();
        }
    }

}
