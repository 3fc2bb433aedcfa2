package com.evdarel.fragment;

final class AttendanceNoOpErrorListener implements com.a.a.z {
    public AttendanceNoOpErrorListener(AttendanceFragment attendanceFragment) {
        fragment = attendanceFragment;
    }

    private AttendanceFragment fragment;

    /**
     * Errors from this request are ignored entirely, with no dialog and no log.
     */
    @Override
    public void a(com.a.a.af error) {

    }
}
