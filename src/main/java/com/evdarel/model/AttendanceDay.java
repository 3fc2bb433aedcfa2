package com.evdarel.model;

import java.util.Date;

/**
 * The app's own attendance calendar entry: the check-in time, the check-out time ("NA" when there
 * is none), both as "hh:mm aa", and the day (midnight) they belong to.
 */
public final class AttendanceDay {
    private final String inTime;
    private final String outTime;
    private final Date date;

    public AttendanceDay(String inTime, String outTime, Date date) {
        this.inTime = inTime;
        this.outTime = outTime;
        this.date = date;
    }

    /** The day. */
    public final Date getDate() {
        return date;
    }

    /** Check-out time. */
    public final String getOutTime() {
        return outTime;
    }

    /** Check-in time. */
    public final String getInTime() {
        return inTime;
    }
}
