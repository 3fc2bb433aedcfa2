package com.evdarel.model;

/**
 * Only the default constructor exists, so every field starts null.
 */
public final class Tour {
    private String tourId;
    private String tourName;
    /**
     * pic2Path and pic3Path must be set before a row is clicked, because the click listeners call
     * equals("") on them, which throws on null. Use "" for no picture.
     */
    private String pic2Path;
    private String pic3Path;
    private String note;
    private String tourDate;
    /**
     * LocalImagePreviewClickListener builds a File from this, so it must be non-null by then.
     */
    private String localImagePath;
    private String pic2Url;
    private String status;


    public final String getNote() {
        return note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getTourName() {
        return tourName;
    }

    public final void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public final String getPic2Path() {
        return pic2Path;
    }

    public final void setPic2Path(String pic2Path) {
        this.pic2Path = pic2Path;
    }

    public final String getPic3Path() {
        return pic3Path;
    }

    public final void setPic3Path(String pic3Path) {
        this.pic3Path = pic3Path;
    }

    public final String getTourId() {
        return tourId;
    }

    public final void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public final String getTourDate() {
        return tourDate;
    }

    public final void setTourDate(String tourDate) {
        this.tourDate = tourDate;
    }

    public final String getPic2Url() {
        return pic2Url;
    }

    public final void setPic2Url(String pic2Url) {
        this.pic2Url = pic2Url;
    }

    public final String getLocalImagePath() {
        return localImagePath;
    }

    public final void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
