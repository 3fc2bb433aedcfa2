/*
 * Forwards debounced clicks on a to-do row's submit control to the view holder's SUBMIT method;
 * ButterKnife's base class drops rapid repeat clicks before doClick runs.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ToDoSubmitClickListener extends DebouncingOnClickListener {

    private ToDoAdapter$MyViewHolder$$ViewBinder binder;
    private ToDoAdapter$MyViewHolder holder;

    ToDoSubmitClickListener(ToDoAdapter$MyViewHolder$$ViewBinder toDoViewHolderBinder, ToDoAdapter$MyViewHolder toDohoder) {
        super();

        binder = toDoViewHolderBinder;
        holder = toDohoder;
    }

    @Override
    public void doClick(View view) {
        holder.SUBMIT(view);
    }
}
