/*
 * Navigation drawer toggle that rebuilds the activity's options menu whenever the drawer opens or
 * closes. It also fades a toolbar while the drawer slides.
 */
package com.evdarel.fragment;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.evdarel.loksewakkatni.R;

final class DrawerToggleListener extends ActionBarDrawerToggle {
	private FragmentDrawer drawer;
	private Toolbar toolbar;

	/**
	 * Both accessibility strings given to the base toggle are R.string.app_name. The first toolbar
	 * goes to the base toggle for its icon, and toolbar2 is the one whose alpha changes.
	 */
	DrawerToggleListener(FragmentDrawer fragmentDrawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawer, int closeDrawer, Toolbar toolbar2) {
		super(activity, drawerLayout, toolbar, R.string.app_name, R.string.app_name);

		this.drawer = fragmentDrawer;
		this.toolbar = toolbar2;
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		// The options menu is rebuilt after the base handling, here and in onDrawerClosed.
		drawer.getActivity().invalidateOptionsMenu();
	}

	@Override
	public final void onDrawerSlide(View drawerView, float slideOffset) {
		super.onDrawerSlide(drawerView, slideOffset);
		// slideOffset runs from 0 when closed to 1 when open, so alpha goes from 1.0 to 0.5. At
		// half open, an offset of 0.5 gives an alpha of 0.75.
		toolbar.setAlpha(1.0f - (slideOffset / 2.0f));
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		drawer.getActivity().invalidateOptionsMenu();
	}
}
