package android.support.design;

import java.util.Date;

/**
 * The app's own attendance calendar entry (obfuscated name, not a design-library class): the
 * check-in time, the check-out time ("NA" when there is none), both as "hh:mm aa", and the day
 * (midnight) they belong to.
 */
public final class c {
    private final String inTime;
    private final String outTime;
    private final Date date;

    public c(String inTime, String outTime, Date date) {
        this.inTime = inTime;
        this.outTime = outTime;
        this.date = date;
    }

    /** The day. */
    public final Date a() {
        return date;
    }

    /** Check-out time. */
    public final String b() {
        return outTime;
    }

    /** Check-in time. */
    public final String c() {
        return inTime;
    }
}
