/*
 * Draws a horizontal divider drawable under every visible item of a RecyclerView. The drawable is
 * loaded once in the constructor and reused for each child on every draw pass.
 */
package com.evdarel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdarel.loksewakkatni.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerItemDecoration(Context c) {
        divider = c.getResources().getDrawable(R.drawable.recycler_horizontal_divider);
    }

    /**
     * Drawn over the children, so a divider is not hidden by an item. Each band spans the list's
     * inner width and starts below the child's bottom margin; with bottom 200, margin 8 and an
     * intrinsic height of 2, it covers 208 to 210.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }//onDrawOver
}//DividerItemDecoration
