/*
 * Forwards debounced clicks on a to-do row's expand control to the view holder's EXPAND method;
 * the ButterKnife base class filters rapid repeat clicks before calling doClick.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ToDoExpandClickListener extends DebouncingOnClickListener {

    private ToDoAdapter$MyViewHolder$$ViewBinder binder;
    private ToDoAdapter$MyViewHolder holder;

    ToDoExpandClickListener(ToDoAdapter$MyViewHolder$$ViewBinder toDoViewHolderBinder, ToDoAdapter$MyViewHolder toDohoder) {
        super();
        binder = toDoViewHolderBinder;
        holder = toDohoder;
    }

    @Override
    public void doClick(View view) {
        holder.EXPAND(view);
    }
}
