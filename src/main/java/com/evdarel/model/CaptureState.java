/*
 * Keeps one reading of device and location state, written through setters and read through many
 * getters that often return the same field under several names. Some boolean getters negate their
 * field, so a check must use the getter whose polarity fits. isGpsEnabled is the opposite of
 * isLocationDisabled, and the retry getters are the opposite of the found flag. A new instance,
 * before any setter runs, reports no location found and therefore asks for a GPS retry.
 */
package com.evdarel.model;

/**
 * Snapshot of device and location state, filled by LocationInfoCollector.collectLocationInfo and
 * read by the capture, map, tour, leave, logout, address and main screens. Strings stay null and
 * flags false until set.
 */
public final class CaptureState {
    /** "OL" when a network is connected, "OF" otherwise. */
    private String networkStatus;
    /**
     * Kept as the text set; a caller needing a number must parse it and handle null.
     */
    private String latitude;
    private String longitude;
    /** Device time as yyyy-MM-dd HH:mm:ss (stored and sent). */
    private String currentDateTime;
    /** Device time as dd MMM yyyy hh:mm aa (shown). */
    private String displayDate;
    /** First geocoded address line. */
    private String address;
    /** Geocoded city (Address.getLocality). */
    private String locality;
    private String subLocality;
    /** The fix came from a mock provider. */
    private boolean mockLocation;
    /** Automatic date/time is off. */
    private boolean autoTimeDisabled;
    /** Automatic time zone is off and the zone is not GMT+05:30. */
    private boolean autoTimeZoneDisabled;
    /** Both the GPS and the network provider are off. */
    private boolean locationDisabled;
    /** A GPS or network fix was obtained. */
    private boolean locationFound;
    // Nothing sets the fields below, so their getters return null or false.
    private String state;
    private String country;
    private String employeeName;
    private String designation;
    private String filePath;
    private boolean developerOptionsOn;
    private boolean airplaneModeOn;
    private boolean fallbackLocationUsed;
    private boolean checkedIn;
    private boolean locked;
    private boolean pendingSync;

    public final void setNetworkStatus(String networkStatus) {
        this.networkStatus = networkStatus;
    }

    /**
     * Both this and getStatus return "OL" or "OF", or null before setNetworkStatus runs.
     */
    public final String getOnlineStatus() {
        return networkStatus;
    }

    public final String getStatus() {
        return networkStatus;
    }

    public final String getAddressText() {
        return networkStatus;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final String getLongitude() {
        return longitude;
    }

    /**
     * Expected as yyyy-MM-dd HH:mm:ss; the setter stores any string without checking.
     */
    public final void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public final String getCurrentDateTime() {
        return currentDateTime;
    }

    /**
     * Same value as getCurrentDateTime, in the machine format; getTime below is another name for
     * it.
     */
    public final String getMobileTime() {
        return currentDateTime;
    }

    public final String getTime() {
        return currentDateTime;
    }

    public final String getTourName() {
        return currentDateTime;
    }

    public final void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    /**
     * This and the next two getters all return the display format, not the stored one. Use
     * getCurrentDateTime for values that are sent or saved.
     */
    public final String getDisplayDateTime() {
        return displayDate;
    }

    public final String getDateTimeText() {
        return displayDate;
    }

    public final String getDateTime() {
        return displayDate;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * Four more getters below return this same first address line.
     */
    public final String getAddress() {
        return address;
    }

    public final String getAddressLine() {
        return address;
    }

    public final String getGoogleLocation() {
        return address;
    }

    public final String getCurrentLocation() {
        return address;
    }

    public final String getOfficeAddress() {
        return address;
    }

    public final void setLocality(String locality) {
        this.locality = locality;
    }

    public final String getLocality() {
        return locality;
    }

    /**
     * Same value as getLocality.
     */
    public final String getCity() {
        return locality;
    }

    public final void setSubLocality(String subLocality) {
        this.subLocality = subLocality;
    }

    public final void setMockLocation(boolean mockLocation) {
        this.mockLocation = mockLocation;
    }

    /**
     * True only when the fix came from a mock provider; false before any setter runs.
     */
    public final boolean isFakeLocation() {
        return mockLocation;
    }

    public final void setAutoTimeDisabled(boolean autoTimeDisabled) {
        this.autoTimeDisabled = autoTimeDisabled;
    }

    public final boolean isAutoTimeDisabled() {
        return autoTimeDisabled;
    }

    /**
     * Same flag as isAutoTimeDisabled.
     */
    public final boolean isAutoTimeOff() {
        return autoTimeDisabled;
    }

    public final void setAutoTimeZoneDisabled(boolean autoTimeZoneDisabled) {
        this.autoTimeZoneDisabled = autoTimeZoneDisabled;
    }

    public final boolean isAutoTimeZoneDisabled() {
        return autoTimeZoneDisabled;
    }

    public final boolean isAutoTimeZone() {
        return autoTimeZoneDisabled;
    }

    /**
     * Negation of the time zone flag. With automatic zone off but the zone at GMT+05:30, the flag
     * is false, so this returns true.
     */
    public final boolean isTimeZoneEnabled() {
        return !autoTimeZoneDisabled;
    }

    /**
     * The setter checks nothing; the caller decides whether both providers are off.
     */
    public final void setLocationDisabled(boolean locationDisabled) {
        this.locationDisabled = locationDisabled;
    }

    public final boolean isLocationDisabled() {
        return locationDisabled;
    }

    /**
     * This and isGpsOff repeat isLocationDisabled: true only when both providers are off, so GPS
     * off with network on gives false.
     */
    public final boolean isGpsDisabled() {
        return locationDisabled;
    }

    public final boolean isGpsOff() {
        return locationDisabled;
    }

    public final boolean isCheckedOut() {
        return locationDisabled;
    }

    /**
     * True while at least one of the two providers is on.
     */
    public final boolean isGpsEnabled() {
        return !locationDisabled;
    }

    public final void setLocationFound(boolean locationFound) {
        this.locationFound = locationFound;
    }

    /**
     * Each retry getter returns true until setLocationFound(true) runs, so a fresh instance needs
     * a retry.
     */
    public final boolean isGpsRetry() {
        return !locationFound;
    }

    public final boolean isGpsRetryNeeded() {
        return !locationFound;
    }

    public final boolean isGpsRetryRequired() {
        return !locationFound;
    }

    public final boolean needsGpsRetry() {
        return !locationFound;
    }

    public final boolean isTracking() {
        return !locationFound;
    }

    public final String getState() {
        return state;
    }

    /**
     * Same field as getState.
     */
    public final String getRegion() {
        return state;
    }

    public final String getCountry() {
        return country;
    }

    public final String getEmployeeName() {
        return employeeName;
    }

    public final String getDesignation() {
        return designation;
    }

    public final String getFilePath() {
        return filePath;
    }

    /**
     * The next three getters return this same flag.
     */
    public final boolean isDeveloperOptionsOn() {
        return developerOptionsOn;
    }

    public final boolean isDeveloperOptionsEnabled() {
        return developerOptionsOn;
    }

    public final boolean isDevMode() {
        return developerOptionsOn;
    }

    public final boolean isNetworkTimeFlag() {
        return developerOptionsOn;
    }

    public final boolean isAirplaneModeOn() {
        return airplaneModeOn;
    }

    public final boolean isFallbackLocationUsed() {
        return fallbackLocationUsed;
    }

    public final boolean isCheckedIn() {
        return checkedIn;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final boolean isPendingSync() {
        return pendingSync;
    }
}
