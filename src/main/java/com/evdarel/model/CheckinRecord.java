/*
 * Carries one check-in or check-out as plain strings between its table row and the upload. The
 * full constructor takes every value except id, so a new record has a null id until setId or
 * setRecordId fills it. A record built only by the constructor therefore cannot name the row to
 * delete after upload. Several getter and setter pairs are second names for one field, so setting
 * any of them changes what all of that field's getters return.
 */
package com.evdarel.model;

/**
 * One row of table new_timelog: a check-in or check-out with its place, photo and sync state. All
 * values are text and unchecked.
 */
public final class CheckinRecord {
    /** Row id (autoincrement), used to delete the row once uploaded. */
    private String id;
    private String userId;
    private String username;
    /** Device time as yyyy-MM-dd HH:mm:ss. */
    private String mobileTime;
    /** "IN" or "OUT". */
    private String activityType;
    /**
     * Coordinates are kept as the text given; nothing here checks that they are numeric.
     */
    private String latitude;
    private String longitude;
    private String address;
    /** "OL" or "OF": whether a network was connected at capture; sent as txtStatus. */
    private String statusLog;
    private String mobileDetails;
    /** Path of the photo file (column employee_img). */
    private String filePath;
    /** "Off" until the row is uploaded. */
    private String syncStatus;
    /** Free-text remark; not a table column. */
    private String remark;

    /**
     * Leaves all fields null, to be filled one setter at a time.
     */
    public CheckinRecord() {
    }

    /**
     * Parameters do not follow field order: status log and mobile details come before the
     * coordinates, and address comes last, after remark. All are Strings, so swapped arguments
     * compile without error.
     */
    public CheckinRecord(String userId, String username, String mobileTime, String activityType, String statusLog, String mobileDetails, String latitude, String longitude, String filePath, String syncStatus, String remark, String address) {
        this.userId = userId;
        this.username = username;
        this.mobileTime = mobileTime;
        this.activityType = activityType;
        this.statusLog = statusLog;
        this.mobileDetails = mobileDetails;
        this.latitude = latitude;
        this.longitude = longitude;
        this.filePath = filePath;
        this.syncStatus = syncStatus;
        this.remark = remark;
        this.address = address;
    }

    public final String getId() {
        return id;
    }

    /**
     * Must be set before the row can be found by id; the full constructor never sets it.
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * setRecordId below writes the same id as setId, and getTimelogId reads it too.
     */
    public final String getRecordId() {
        return id;
    }

    public final void setRecordId(String id) {
        this.id = id;
    }

    public final String getTimelogId() {
        return id;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUsername() {
        return username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getMobileTime() {
        return mobileTime;
    }

    public final void setMobileTime(String mobileTime) {
        this.mobileTime = mobileTime;
    }

    public final String getActivityType() {
        return activityType;
    }

    public final void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getStatusLog() {
        return statusLog;
    }

    public final void setStatusLog(String statusLog) {
        this.statusLog = statusLog;
    }

    /**
     * Same field as getStatusLog, holding "OL" or "OF".
     */
    public final String getStatus() {
        return statusLog;
    }

    public final void setStatus(String statusLog) {
        this.statusLog = statusLog;
    }

    public final String getMobileDetails() {
        return mobileDetails;
    }

    public final void setMobileDetails(String mobileDetails) {
        this.mobileDetails = mobileDetails;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The employee image, image and photo names all read and write filePath; getPhotoPath has no
     * matching setter.
     */
    public final String getEmployeeImg() {
        return filePath;
    }

    public final void setEmployeeImg(String filePath) {
        this.filePath = filePath;
    }

    public final String getImagePath() {
        return filePath;
    }

    public final void setImagePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getPhotoPath() {
        return filePath;
    }

    /**
     * Holds "Off" until upload; any other value is stored unchecked.
     */
    public final String getSyncStatus() {
        return syncStatus;
    }

    public final void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public final String getRemark() {
        return remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * getNote and setNote read and write the remark field.
     */
    public final String getNote() {
        return remark;
    }

    public final void setNote(String remark) {
        this.remark = remark;
    }

    public final String getDepartment() {
        return remark;
    }

    public final void setDepartment(String remark) {
        this.remark = remark;
    }
}
