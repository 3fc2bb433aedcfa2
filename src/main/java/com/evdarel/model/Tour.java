package com.evdarel.model;

/**
 * One tour row of the tour list: a server tour ("OL") or one stored offline in table tours
 * ("OF"). Pictures are URLs for "OL" rows and local file paths for "OF" rows; "" means none.
 */
public final class Tour {
    private String id;
    private String notes;
    /** Time shown on the row, e.g. "hh:mm aa". */
    private String time;
    /** Date shown on the row. */
    private String date;
    /** Tour date as yyyy-MM-dd; pictures 2 and 3 can be added only on that day. */
    private String dateyear;
    /** "OL" (from the server) or "OF" (stored offline). */
    private String flag;
    private String tourpic1;
    private String tourpic2;
    private String tourpic3;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTourId() {
        return id;
    }

    public final String getNotes() {
        return notes;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final String getNote() {
        return notes;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getTourDate() {
        return dateyear;
    }

    public final void setDateyear(String dateyear) {
        this.dateyear = dateyear;
    }

    public final String getType() {
        return flag;
    }

    public final void setFlag(String flag) {
        this.flag = flag;
    }

    public final String getPicPath() {
        return tourpic1;
    }

    public final String getLocalImagePath() {
        return tourpic1;
    }

    public final void setTourpic1(String tourpic1) {
        this.tourpic1 = tourpic1;
    }

    public final String getPic1Path() {
        return tourpic2;
    }

    public final String getPic2Path() {
        return tourpic2;
    }

    public final void setTourpic2(String tourpic2) {
        this.tourpic2 = tourpic2;
    }

    public final String getPic3Path() {
        return tourpic3;
    }

    public final void setTourpic3(String tourpic3) {
        this.tourpic3 = tourpic3;
    }
}
