/*
 * Click listener created by ContactUsReplyFragment$$ViewBinder. It forwards each click that passes
 * the debounce filter to the fragment's btnClick, together with the clicked view.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContactUsReplyClickListener extends DebouncingOnClickListener {
    private ContactUsReplyFragment$$ViewBinder binder;
    private ContactUsReplyFragment fragment;

    ContactUsReplyClickListener(ContactUsReplyFragment$$ViewBinder contactUsReplyFragment$$ViewBinder,
            ContactUsReplyFragment contactUsReplyFragment) {
        binder = contactUsReplyFragment$$ViewBinder;
        fragment = contactUsReplyFragment;
    }

    /**
     * Called by DebouncingOnClickListener, which filters out rapid repeat clicks before this
     * method runs.
     */
    @Override
    public void doClick(View view) {
        fragment.btnClick(view);
    }
}
