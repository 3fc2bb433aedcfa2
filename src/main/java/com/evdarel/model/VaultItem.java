package com.evdarel.model;

/**
 * The app's own vault/tour list row, read and written through its fields: notes, first picture
 * (URL when source is "OL", local path when "OF"), date, time, tour id, second picture, third
 * picture, and source: "OL" (from the server) or "OF" (stored on the device).
 */
public final class VaultItem {
    public String notes;
    public String picture1;
    public String date;
    public String time;
    public String tourId;
    public String picture2;
    public String picture3;
    public String source;
}
