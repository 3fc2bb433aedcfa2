/*
 * Click handler for message items that takes no action, so tapping a message row does nothing.
 */
package com.evdarel.fragment;

import android.view.View;

import com.evdarel.utils.OnItemClickListener;

final class MessageItemClickListener implements OnItemClickListener {
    private MessageFragment fragment;

    MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
    }
}
