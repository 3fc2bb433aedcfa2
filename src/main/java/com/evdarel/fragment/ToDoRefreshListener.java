/*
 * Reloads the to-do tasks through fragment.loadTasks each time a task update is reported.
 */
package com.evdarel.fragment;

import com.evdarel.adapter.TaskUpdateCallback;

final class ToDoRefreshListener implements TaskUpdateCallback {
    private ToDoFragment fragment;

    ToDoRefreshListener(ToDoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTaskUpdated() {
        fragment.loadTasks();
    }
}
