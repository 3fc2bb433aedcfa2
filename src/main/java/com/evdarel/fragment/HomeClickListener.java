/*
 * Butter Knife click binding that passes a debounced tap to the drawer's HOME handler with the
 * clicked view. Quick repeat taps are ignored.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeClickListener extends DebouncingOnClickListener {
	private FragmentDrawer$$ViewBinder binder;
	private FragmentDrawer drawer;

	HomeClickListener(FragmentDrawer$$ViewBinder fragmentDrawer$$ViewBinder, FragmentDrawer fragmentDrawer) {
		this.binder = fragmentDrawer$$ViewBinder;
		this.drawer = fragmentDrawer;
	}

	@Override
	public final void doClick(View view) {
		drawer.HOME(view);
	}
}
