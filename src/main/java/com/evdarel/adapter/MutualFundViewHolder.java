/*
 * Holds the two text views of one mutual fund row, cached in the row's tag.
 */
package com.evdarel.adapter;

import android.widget.TextView;

final class MutualFundViewHolder {

    TextView title;
    TextView idText;

    MutualFundViewHolder() {
    }

}
