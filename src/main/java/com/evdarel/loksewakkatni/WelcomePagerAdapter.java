/*
 * ViewPager adapter that inflates the welcome slides from WelcomeActivity's slideLayouts. Each
 * page's view also serves as its key.
 */
package com.evdarel.loksewakkatni;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class WelcomePagerAdapter extends android.support.v4.view.PagerAdapter {
    private LayoutInflater inflater;
    private WelcomeActivity activity;

    public WelcomePagerAdapter(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The page count follows slideLayouts, so adding a layout id there adds a slide with no
        // change here.
        return this.activity.slideLayouts.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the view itself as the key, so identity comparison is enough to
        // match a page to its object.
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // "layout_inflater" is the system service name for LayoutInflater; the inflater is fetched
        // again on each call.
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        // Inflated with attachToRoot false and then added by hand, so the returned object is the
        // slide view itself rather than the container.
        View view = this.inflater.inflate(this.activity.slideLayouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }

}
