/*
 * Returns true from onSingleTapUp, so the gesture detector reports the tap that
 * RecyclerItemClickListener turns into an item click.
 */
package com.evdarel.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    private RecyclerItemClickListener owner;

    TapGestureListener(RecyclerItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
