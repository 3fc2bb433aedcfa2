package com.evdarel.fragment;

import com.evdarel.adapter.TaskUpdateListener;

/**
 * Reloads the task list whenever a task reports an update.
 */
final class ToDoRefreshListener implements TaskUpdateListener {
    private ToDoFragment fragment;

    ToDoRefreshListener(ToDoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTaskUpdated() {
        fragment.loadTasks();
    }
}
