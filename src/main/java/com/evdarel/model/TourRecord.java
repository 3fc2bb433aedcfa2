package com.evdarel.model;

/**
 * One row of table tours: a tour visit stored on the device, with block, village, note, place
 * and up to three photos. The constructor takes block, blockvillage, notes, mobile_time, userid,
 * latitude, longitude, tourlocation, status, username, images, tourpic2, tourpic3 (not the
 * column order).
 */
public final class TourRecord {
    private String block;
    private String blockVillage;
    private String notes;
    /** Device time as yyyy-MM-dd HH:mm:ss. */
    private String mobileTime;
    private String userId;
    private String latitude;
    private String longitude;
    /** Geocoded address of the place. */
    private String tourLocation;
    /** "OL" or "OF": whether a network was connected at capture. */
    private String status;
    private String username;
    /** Path of the first photo file; tourPic2 and tourPic3 hold the other two ("" when none). */
    private String images;
    private String tourPic2;
    private String tourPic3;

    public TourRecord(String block, String blockVillage, String notes, String mobileTime, String userId, String latitude, String longitude, String tourLocation, String status, String username, String images, String tourPic2, String tourPic3) {
        this.block = block;
        this.blockVillage = blockVillage;
        this.notes = notes;
        this.mobileTime = mobileTime;
        this.userId = userId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.tourLocation = tourLocation;
        this.status = status;
        this.username = username;
        this.images = images;
        this.tourPic2 = tourPic2;
        this.tourPic3 = tourPic3;
    }

    public final String getBlock() {
        return block;
    }

    public final String getBlockVillage() {
        return blockVillage;
    }

    public final String getNotes() {
        return notes;
    }

    public final String getMobileTime() {
        return mobileTime;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getTourLocation() {
        return tourLocation;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUsername() {
        return username;
    }

    public final String getImages() {
        return images;
    }

    public final String getTourPic2() {
        return tourPic2;
    }

    public final String getTourPic3() {
        return tourPic3;
    }
}
