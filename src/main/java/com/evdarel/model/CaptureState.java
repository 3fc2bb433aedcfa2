package com.evdarel.model;

/**
 * Mutable holder of one capture screen's state. Nothing is validated: each String stays null and
 * each boolean false until its setter runs.
 */
public final class CaptureState {
    /**
     * previewDateTime is stored as given; no date format is enforced.
     */
    private String previewDateTime;
    private String address;
    /**
     * tourStatus and statusMessage are free text. Any value, including null, is accepted.
     */
    private String tourStatus;
    private String tourName;
    private String cameraId;
    /**
     * Latitude and longitude are kept as text, so no parsing or range check happens here.
     */
    private String latitude;
    private String longitude;
    private String statusMessage;
    /**
     * The five flags are independent; setting one never changes another.
     */
    private boolean gpsDisabled;
    private boolean developerOptionsOn;
    private boolean onlineStatus;
    private boolean fakeLocation;
    private boolean autoTimeZone;

    public final String getTourStatus() {
        return tourStatus;
    }

    public final void setTourStatus(String tourStatus) {
        this.tourStatus = tourStatus;
    }

    public final void setOnlineStatus(boolean onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public final String getStatusMessage() {
        return statusMessage;
    }

    public final void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public final void setFakeLocation(boolean fakeLocation) {
        this.fakeLocation = fakeLocation;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setGpsDisabled(boolean gpsDisabled) {
        this.gpsDisabled = gpsDisabled;
    }

    public final boolean isOnlineStatus() {
        return onlineStatus;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setDeveloperOptionsOn(boolean developerOptionsOn) {
        this.developerOptionsOn = developerOptionsOn;
    }

    public final boolean isFakeLocation() {
        return fakeLocation;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAutoTimeZone(boolean autoTimeZone) {
        this.autoTimeZone = autoTimeZone;
    }

    public final boolean isGpsDisabled() {
        return gpsDisabled;
    }

    public final void setPreviewDateTime(String previewDateTime) {
        this.previewDateTime = previewDateTime;
    }

    public final boolean isDeveloperOptionsOn() {
        return developerOptionsOn;
    }

    public final void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public final boolean isAutoTimeZone() {
        return autoTimeZone;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getAddress() {
        return address;
    }

    public final String getPreviewDateTime() {
        return previewDateTime;
    }

    public final String getCameraId() {
        return cameraId;
    }

    public final String getTourName() {
        return tourName;
    }
}
