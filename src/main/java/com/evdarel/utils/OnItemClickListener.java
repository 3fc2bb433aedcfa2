/*
 * Callback that receives the tapped item view and its position.
 */
package com.evdarel.utils;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
