/*
 * Carries one saved user as 29 text fields, one per table column, with no parsing or checks.
 * Numbers, flags, times and coordinates all stay as the strings given. The no-argument constructor
 * leaves every field null for setters to fill. The full constructor assigns each argument to the
 * field in the same position, so arguments must come in column order. A few getters are second
 * names that read the same field as a primary getter.
 */
package com.evdarel.model;

/**
 * One row of table app_users: a user who has logged in on this device. Fields and the 29-argument
 * constructor follow the column order id, username, password, ro, name, fullname_oth,
 * department_code, designation, area, block_name, mobile_no, email, profile_img, usertype,
 * track_time, latitude, longitude, location, allow_edit, allow_eyeblink, is_profile_complete,
 * tour, office_from, office_upto, off_time, weekly_off, office_pic, job_type, remember.
 */
public final class UserRecord {
    private String id;
    private String username;
    private String password;
    private String ro;
    private String name;
    private String fullnameOth;
    private String departmentCode;
    private String designation;
    private String area;
    private String blockName;
    private String mobileNo;
    private String email;
    /** Profile picture URL. */
    private String profileImg;
    /**
     * Kept as text; the class defines no set of allowed values.
     */
    private String usertype;
    private String trackTime;
    /**
     * Latitude and longitude are text; a caller needing numbers must parse them and handle null or
     * empty values.
     */
    private String latitude;
    private String longitude;
    private String location;
    /**
     * Flag fields such as allowEdit, allowEyeblink and isProfileComplete are strings too, and
     * their values are not checked here.
     */
    private String allowEdit;
    private String allowEyeblink;
    private String isProfileComplete;
    private String tour;
    /**
     * Office times and off time are kept as the strings given, with no format enforced.
     */
    private String officeFrom;
    private String officeUpto;
    private String offTime;
    /**
     * Text as given; no day format is enforced here.
     */
    private String weeklyOff;
    private String officePic;
    private String jobType;
    /** "1" when this user is remembered for quick login, "0" or "" otherwise. */
    private String remember;

    /**
     * Every field stays null until set, so a getter may return null on a partly filled record.
     */
    public UserRecord() {
    }

    /**
     * Twenty-nine adjacent Strings: swapping two of them compiles and silently stores each value
     * in the other's field, so keep calls in column order.
     */
    public UserRecord(String id, String username, String password, String ro, String name, String fullnameOth, String departmentCode, String designation, String area, String blockName, String mobileNo, String email, String profileImg, String usertype, String trackTime, String latitude, String longitude, String location, String allowEdit, String allowEyeblink, String isProfileComplete, String tour, String officeFrom, String officeUpto, String offTime, String weeklyOff, String officePic, String jobType, String remember) {
        this.id = id;
        // Each assignment copies one argument into the field of the same position, so argument 2
        // goes to username and argument 29 to remember.
        this.username = username;
        this.password = password;
        this.ro = ro;
        this.name = name;
        this.fullnameOth = fullnameOth;
        this.departmentCode = departmentCode;
        this.designation = designation;
        this.area = area;
        this.blockName = blockName;
        this.mobileNo = mobileNo;
        this.email = email;
        this.profileImg = profileImg;
        this.usertype = usertype;
        this.trackTime = trackTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.allowEdit = allowEdit;
        this.allowEyeblink = allowEyeblink;
        this.isProfileComplete = isProfileComplete;
        this.tour = tour;
        this.officeFrom = officeFrom;
        this.officeUpto = officeUpto;
        this.offTime = offTime;
        this.weeklyOff = weeklyOff;
        this.officePic = officePic;
        this.jobType = jobType;
        this.remember = remember;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getUsername() {
        return username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getRo() {
        return ro;
    }

    public final void setRo(String ro) {
        this.ro = ro;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Returns name, not fullnameOth; the two are separate fields.
     */
    public final String getFullName() {
        return name;
    }

    public final String getFullnameOth() {
        return fullnameOth;
    }

    public final void setFullnameOth(String fullnameOth) {
        this.fullnameOth = fullnameOth;
    }

    public final String getDepartmentCode() {
        return departmentCode;
    }

    public final void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * Returns the department code itself, the same value as getDepartmentCode.
     */
    public final String getDepartment() {
        return departmentCode;
    }

    public final String getDesignation() {
        return designation;
    }

    public final void setDesignation(String designation) {
        this.designation = designation;
    }

    public final String getArea() {
        return area;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final String getBlockName() {
        return blockName;
    }

    public final void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getProfileImg() {
        return profileImg;
    }

    public final void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    /**
     * Same URL as getProfileImg.
     */
    public final String getPhotoUrl() {
        return profileImg;
    }

    public final String getUsertype() {
        return usertype;
    }

    public final void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public final String getTrackTime() {
        return trackTime;
    }

    public final void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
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

    public final String getLocation() {
        return location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getAllowEdit() {
        return allowEdit;
    }

    public final void setAllowEdit(String allowEdit) {
        this.allowEdit = allowEdit;
    }

    public final String getAllowEyeblink() {
        return allowEyeblink;
    }

    public final void setAllowEyeblink(String allowEyeblink) {
        this.allowEyeblink = allowEyeblink;
    }

    public final String getIsProfileComplete() {
        return isProfileComplete;
    }

    public final void setIsProfileComplete(String isProfileComplete) {
        this.isProfileComplete = isProfileComplete;
    }

    public final String getTour() {
        return tour;
    }

    public final void setTour(String tour) {
        this.tour = tour;
    }

    /**
     * Same value as getTour.
     */
    public final String getTours() {
        return tour;
    }

    public final String getOfficeFrom() {
        return officeFrom;
    }

    public final void setOfficeFrom(String officeFrom) {
        this.officeFrom = officeFrom;
    }

    public final String getOfficeUpto() {
        return officeUpto;
    }

    public final void setOfficeUpto(String officeUpto) {
        this.officeUpto = officeUpto;
    }

    public final String getOffTime() {
        return offTime;
    }

    public final void setOffTime(String offTime) {
        this.offTime = offTime;
    }

    public final String getWeeklyOff() {
        return weeklyOff;
    }

    public final void setWeeklyOff(String weeklyOff) {
        this.weeklyOff = weeklyOff;
    }

    public final String getOfficePic() {
        return officePic;
    }

    public final void setOfficePic(String officePic) {
        this.officePic = officePic;
    }

    public final String getJobType() {
        return jobType;
    }

    public final void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public final String getRemember() {
        return remember;
    }

    /**
     * Stores any string; only "1" marks the user as remembered.
     */
    public final void setRemember(String remember) {
        this.remember = remember;
    }

    /**
     * Same value as getRemember: "1" for a remembered user.
     */
    public final String getRememberFlag() {
        return remember;
    }
}
