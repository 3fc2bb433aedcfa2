package com.evdarel.model;

/**
 * One row of table activity: a field activity captured with note, photo and place. Constructor
 * arguments follow the column order id, userid, mobile_time, notes, image, username,
 * department_code, latitude, longitude, address, block_name, area, scheme, status.
 */
public final class ActivityRecord {
    private String userId;
    /** Device time as yyyy-MM-dd HH:mm:ss. */
    private String mobileTime;
    private String notes;
    /** Path of the photo file. */
    private String image;
    private String username;
    private String departmentCode;
    private String latitude;
    private String longitude;
    private String address;
    private String blockName;
    private String area;
    private String scheme;
    /** "OL" or "OF": whether a network was connected at capture. */
    private String status;

    /**
     * id is the table's autoincrement key and is not kept (new rows pass "").
     */
    public ActivityRecord(String id, String userId, String mobileTime, String notes, String image, String username, String departmentCode, String latitude, String longitude, String address, String blockName, String area, String scheme, String status) {
        this.userId = userId;
        this.mobileTime = mobileTime;
        this.notes = notes;
        this.image = image;
        this.username = username;
        this.departmentCode = departmentCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.blockName = blockName;
        this.area = area;
        this.scheme = scheme;
        this.status = status;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getMobileTime() {
        return mobileTime;
    }

    public final String getNotes() {
        return notes;
    }

    public final String getImage() {
        return image;
    }

    public final String getUsername() {
        return username;
    }

    public final String getDepartmentCode() {
        return departmentCode;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getAddress() {
        return address;
    }

    public final String getBlockName() {
        return blockName;
    }

    public final String getArea() {
        return area;
    }

    public final String getScheme() {
        return scheme;
    }

    public final String getStatus() {
        return status;
    }
}
