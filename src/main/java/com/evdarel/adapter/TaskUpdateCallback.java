package com.evdarel.adapter;

public interface TaskUpdateCallback {

    public void onTaskUpdated();
}
