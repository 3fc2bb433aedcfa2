package com.evdarel.model;

/**
 * One user of the attendance user list (row of table userlist): name, username, mobile,
 * department code and designation.
 */
public final class UserInfo {
    private String name;
    private String username;
    private String mobile;
    private String department;
    private String designation;

    public UserInfo() {
    }

    public UserInfo(String name, String username, String mobile, String department, String designation) {
        this.name = name;
        this.username = username;
        this.mobile = mobile;
        this.department = department;
        this.designation = designation;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUsername() {
        return username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getDepartment() {
        return department;
    }

    public final String getDesignation() {
        return designation;
    }
}
