package com.evdarel.fragment;

import android.os.Bundle;

/**
 * The drawer's listener: shows the screen with the given AppConstants id.
 */
public abstract interface FragmentMarker
{
    void showFragment(int position, Bundle args);
}
