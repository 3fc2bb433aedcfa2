/*
 * Butter Knife click binding that sends a debounced tap to the drawer's howtouseid handler, with
 * the tapped view, so rapid repeat taps are dropped.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HowToUseClickListener extends DebouncingOnClickListener {
	private FragmentDrawer$$ViewBinder binder;
	private FragmentDrawer drawer;

	HowToUseClickListener(FragmentDrawer$$ViewBinder fragmentDrawer$$ViewBinder, FragmentDrawer fragmentDrawer) {
		this.binder = fragmentDrawer$$ViewBinder;
		this.drawer = fragmentDrawer;
	}

	@Override
	public final void doClick(View view) {
		drawer.howtouseid(view);
	}
}
