package com.evdarel.model;

/**
 * Mutable record of 29 String fields, each with a getter and a setter. No value is validated or
 * normalised on the way in or out. equals is not overridden, so two instances with the same id are
 * distinct in collections.
 */
public final class UserRecord {
    private String id;
    private String userName;
    /**
     * password is held and returned exactly as it was passed in.
     */
    private String password;
    private String name;
    private String email;
    private String mobile;
    private String department;
    private String designation;
    private String office;
    /**
     * block, village and district are independent strings; no consistency between them is checked.
     */
    private String block;
    private String village;
    private String district;
    private String address;
    /**
     * photo holds whatever string is passed; no path or URL form is checked.
     */
    private String photo;
    /**
     * joiningDate, dob, lastLoginTime, lastLogout, createdAt and updatedAt are text. No date
     * format is enforced, and no ordering between them is checked.
     */
    private String joiningDate;
    private String gender;
    private String dob;
    private String role;
    /**
     * status and role are free text. Any value, including null, is accepted.
     */
    private String status;
    private String lastLoginTime;
    private String lastLogout;
    /**
     * token, deviceId and fcmToken are separate values; setting one never changes another.
     */
    private String token;
    private String deviceId;
    private String fcmToken;
    private String employeeCode;
    private String level;
    /**
     * pinCode is a String, so leading zeros survive.
     */
    private String pinCode;
    private String createdAt;
    private String updatedAt;

    /**
     * Leaves every field null until it is set.
     */
    public UserRecord() {
    }

    /**
     * All 29 parameters are Strings, so a swapped pair compiles without error. The order is id,
     * userName, password, name, email, mobile, department, designation, office, block, village,
     * district, address, photo, joiningDate, gender, dob, role, status, lastLoginTime, lastLogout,
     * token, deviceId, fcmToken, employeeCode, level, pinCode, createdAt, updatedAt.
     */
    public UserRecord(String id, String userName, String password, String name, String email, String mobile, String department, String designation, String office, String block, String village, String district, String address, String photo, String joiningDate, String gender, String dob, String role, String status, String lastLoginTime, String lastLogout, String token, String deviceId, String fcmToken, String employeeCode, String level, String pinCode, String createdAt, String updatedAt) {
        this.id = id;
        this.userName = userName;
        this.password = password;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.department = department;
        this.designation = designation;
        this.office = office;
        this.block = block;
        this.village = village;
        this.district = district;
        this.address = address;
        this.photo = photo;
        this.joiningDate = joiningDate;
        this.gender = gender;
        this.dob = dob;
        this.role = role;
        this.status = status;
        this.lastLoginTime = lastLoginTime;
        this.lastLogout = lastLogout;
        this.token = token;
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
        this.employeeCode = employeeCode;
        this.level = level;
        this.pinCode = pinCode;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final String getLastLoginTime() {
        return lastLoginTime;
    }

    public final void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public final String getLastLogout() {
        return lastLogout;
    }

    public final void setLastLogout(String lastLogout) {
        this.lastLogout = lastLogout;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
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

    public final String getPinCode() {
        return pinCode;
    }

    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public final String getEmployeeCode() {
        return employeeCode;
    }

    public final void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public final String getLevel() {
        return level;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getFcmToken() {
        return fcmToken;
    }

    public final void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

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

    public final String getDepartment() {
        return department;
    }

    public final void setDepartment(String department) {
        this.department = department;
    }

    public final String getDesignation() {
        return designation;
    }

    public final void setDesignation(String designation) {
        this.designation = designation;
    }

    public final String getOffice() {
        return office;
    }

    public final void setOffice(String office) {
        this.office = office;
    }

    public final String getBlock() {
        return block;
    }

    public final void setBlock(String block) {
        this.block = block;
    }

    public final String getVillage() {
        return village;
    }

    public final void setVillage(String village) {
        this.village = village;
    }

    public final String getDistrict() {
        return district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getPhoto() {
        return photo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final String getJoiningDate() {
        return joiningDate;
    }

    public final void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public final String getGender() {
        return gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final String getDob() {
        return dob;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final String getRole() {
        return role;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
