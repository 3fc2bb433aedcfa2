/*
 * Butterknife's DebouncingOnClickListener calls doClick for a click that gets through its
 * debounce, and this listener passes the view on to LogoutActivity.checkoutUser.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CheckoutClickListener extends DebouncingOnClickListener
{
    private LogoutActivity activity;
    private LogoutActivity$$ViewBinder binder;

    CheckoutClickListener(final LogoutActivity$$ViewBinder backrground, final LogoutActivity activity) {
        this.binder = backrground;
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        // Only the activity is used here, and the clicked view is passed through unchanged.
        this.activity.checkoutUser(view);
    }
}
