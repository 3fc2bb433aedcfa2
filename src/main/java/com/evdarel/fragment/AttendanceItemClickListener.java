/*
 * Reloads attendance whenever any list item is tapped. The position and id are ignored, so every
 * row triggers the same fetchAttendance call.
 */
package com.evdarel.fragment;

import android.view.View;
import android.widget.AdapterView;

final class AttendanceItemClickListener implements AdapterView.OnItemClickListener {
    public AttendanceItemClickListener(AttendanceFragment attendanceFragment) {
        fragment = attendanceFragment;
    }

    private AttendanceFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.fetchAttendance();
    }
}
