/*
 * Keeps the welcome screen's dot indicator and Next button label in step with the visible slide.
 */
package com.evdarel.loksewakkatni;

import android.widget.Button;

final class WelcomePageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    private WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.addDots(position);
        // The last slide is at length - 1; with 4 slides, position 3 shows "Let's Start" and
        // positions 0 to 2 show "Next".
        if (position == activity.slideLayouts.length - 1) {
            activity.nextButton.setText("Let's Start");
        } else {
            activity.nextButton.setText("Next");
        }
    }

}
