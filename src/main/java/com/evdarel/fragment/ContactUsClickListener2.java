package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by Butter Knife so fast repeat taps are ignored; forwards to
 * FragmentDrawer.contactusid.
 */
final class ContactUsClickListener2 extends DebouncingOnClickListener {
	private FragmentDrawer$$ViewBinder binder;
	private FragmentDrawer drawer;

	ContactUsClickListener2(FragmentDrawer$$ViewBinder fragmentDrawer$$ViewBinder, FragmentDrawer fragmentDrawer) {
		this.binder = fragmentDrawer$$ViewBinder;
		this.drawer = fragmentDrawer;
	}

	@Override
	public final void doClick(View view) {
		drawer.contactusid(view);
	}
}
