package com.evdarel.model;

/**
 * Plain mutable record in which every field is a String, so dates, times and coordinates are not
 * format-checked. equals is not overridden, so two records with the same id are still distinct in
 * collections.
 */
public final class CheckinRecord {
    private String id;
    private String userId;
    private String date;
    private String checkInTime;
    /**
     * checkOutTime may stay null while the other fields are set; nothing ties the two times
     * together.
     */
    private String checkOutTime;
    private String latitude;
    private String longitude;
    private String address;
    private String remarks;
    private String status;
    private String createdAt;
    private String updatedAt;

    /**
     * Leaves every field null until it is set.
     */
    public CheckinRecord() {
    }

    /**
     * All twelve parameters are Strings, so a wrong order still compiles. Keep to: id, userId,
     * date, checkInTime, checkOutTime, latitude, longitude, address, remarks, status, createdAt,
     * updatedAt.
     */
    public CheckinRecord(String id, String userId, String date, String checkInTime, String checkOutTime, String latitude, String longitude, String address, String remarks, String status, String createdAt, String updatedAt) {
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.checkInTime = checkInTime;
        this.checkOutTime = checkOutTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.remarks = remarks;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getCheckInTime() {
        return checkInTime;
    }

    public final void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public final String getCheckOutTime() {
        return checkOutTime;
    }

    public final void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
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

    public final String getRemarks() {
        return remarks;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
