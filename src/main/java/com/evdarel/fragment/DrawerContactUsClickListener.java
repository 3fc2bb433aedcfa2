/*
 * Butter Knife click binding that sends a debounced tap to the drawer's contactusid handler along
 * with the tapped view, ignoring taps repeated in quick succession.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DrawerContactUsClickListener extends DebouncingOnClickListener {
	private FragmentDrawer$$ViewBinder binder;
	private FragmentDrawer drawer;

	DrawerContactUsClickListener(FragmentDrawer$$ViewBinder fragmentDrawer$$ViewBinder, FragmentDrawer fragmentDrawer) {
		this.binder = fragmentDrawer$$ViewBinder;
		this.drawer = fragmentDrawer;
	}

	@Override
	public final void doClick(View view) {
		drawer.contactusid(view);
	}
}
