package com.evdarel.model;

/**
 * The app's own user-directory person: name, email, mobile, designation and profile picture URL.
 */
public final class DirectoryUser {
    private String name;
    private String email;
    private String mobile;
    private String designation;
    private String imageUrl;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getDesignation() {
        return designation;
    }

    public final void setDesignation(String designation) {
        this.designation = designation;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
