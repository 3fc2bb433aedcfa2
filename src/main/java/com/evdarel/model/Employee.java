package com.evdarel.model;

/**
 * One person of the user directory (server field names in brackets): name, mobile (mobile_no),
 * email, designation and profile picture URL (profileimg).
 */
public final class Employee {
    private String name;
    private String mobile;
    private String email;
    private String designation;
    private String profileImg;

    public Employee(String name, String mobile, String email, String designation, String profileImg) {
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.designation = designation;
        this.profileImg = profileImg;
    }

    public final String getName() {
        return name;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getEmail() {
        return email;
    }

    public final String getDesignation() {
        return designation;
    }

    public final String getProfileImg() {
        return profileImg;
    }
}
