/*
 * Butter Knife click binding that passes a debounced tap to the drawer's changepasswordid handler,
 * with the clicked view as the argument, so fast repeat taps are dropped.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChangePasswordClickListener extends DebouncingOnClickListener {
	private FragmentDrawer$$ViewBinder binder;
	private FragmentDrawer drawer;

	ChangePasswordClickListener(FragmentDrawer$$ViewBinder fragmentDrawer$$ViewBinder, FragmentDrawer fragmentDrawer) {
		this.binder = fragmentDrawer$$ViewBinder;
		this.drawer = fragmentDrawer;
	}

	@Override
	public final void doClick(View view) {
		drawer.changepasswordid(view);
	}
}
