package com.evdarel.model;

/**
 * The logged-in user's profile as the portal sends it (login, profile and update replies), kept by
 * SessionManager as JSON. Every value is a String. Each field has a getter named after it; the
 * other getters return the same fields under other names.
 */
public class UserProfile {
    private String id;
    private String name;
    private String email;
    private String mobileNo;
    private String password;
    private String username;
    private String departmentCode;
    private String profileImg;
    private String trackTime;
    private String tours;
    private String allowEdit;
    private String lat;
    private String lng;
    private String location;
    private String ro;
    private String designation;
    private String fullnameOth;
    private String area;
    private String usertype;
    private String allowEyeblink;
    private String officeFrom;
    private String officeUpto;
    private String offTime;
    private String weeklyOff;
    private String officePic;
    private String isProfileComplete;
    private String jobType;
    private String remember;

    public UserProfile() {
    }

    public UserProfile(String id, String name, String email, String mobileNo, String password, String username,
                       String departmentCode, String profileImg, String trackTime, String tours, String allowEdit,
                       String lat, String lng, String location, String ro, String designation, String fullnameOth,
                       String area, String usertype, String allowEyeblink, String officeFrom, String officeUpto,
                       String offTime, String weeklyOff, String officePic, String isProfileComplete, String jobType,
                       String remember) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.mobileNo = mobileNo;
        this.password = password;
        this.username = username;
        this.departmentCode = departmentCode;
        this.profileImg = profileImg;
        this.trackTime = trackTime;
        this.tours = tours;
        this.allowEdit = allowEdit;
        this.lat = lat;
        this.lng = lng;
        this.location = location;
        this.ro = ro;
        this.designation = designation;
        this.fullnameOth = fullnameOth;
        this.area = area;
        this.usertype = usertype;
        this.allowEyeblink = allowEyeblink;
        this.officeFrom = officeFrom;
        this.officeUpto = officeUpto;
        this.offTime = offTime;
        this.weeklyOff = weeklyOff;
        this.officePic = officePic;
        this.isProfileComplete = isProfileComplete;
        this.jobType = jobType;
        this.remember = remember;
    }

    public String getId() { return id; }
    public String getUserId() { return id; }

    public String getName() { return name; }
    public String getFullName() { return name; }
    public String getEmployeeName() { return name; }
    public String getAlternateName() { return name; }

    public String getEmail() { return email; }

    public String getMobileNo() { return mobileNo; }
    public String getMobile() { return mobileNo; }

    public String getPassword() { return password; }

    public String getUsername() { return username; }
    public String getUserName() { return username; }
    public String getEmployeeTitle() { return username; }
    public String getEmployeeId() { return username; }

    public String getDepartmentCode() { return departmentCode; }
    public String getDepartment() { return departmentCode; }
    public String getDepartmentName() { return departmentCode; }
    public String getDepartmentSuffix() { return departmentCode; }
    public String getOffice() { return departmentCode; }

    public String getProfileImg() { return profileImg; }
    public String getPhotoUrl() { return profileImg; }
    public String getImageUrl() { return profileImg; }

    public String getTrackTime() { return trackTime; }

    public String getTours() { return tours; }
    public String getAssignedTour() { return tours; }

    public String getAllowEdit() { return allowEdit; }
    public String getFlag() { return allowEdit; }

    public String getLat() { return lat; }
    public String getLatitude() { return lat; }

    public String getLong() { return lng; }
    public String getLongitude() { return lng; }

    public String getLocation() { return location; }
    public String getAddress() { return location; }
    public String getOfficeAddress() { return location; }
    public String getLocationObject() { return location; }

    public String getRo() { return ro; }
    public String getReportingOfficer() { return ro; }
    public String getRoUsername() { return ro; }

    public String getDesignation() { return designation; }

    public String getFullnameOth() { return fullnameOth; }

    public String getArea() { return area; }

    public String getUsertype() { return usertype; }
    public String getUserType() { return usertype; }

    public String getAllowEyeblink() { return allowEyeblink; }

    public String getOfficeFrom() { return officeFrom; }
    public String getOfficeStart() { return officeFrom; }
    public String getLoginTime() { return officeFrom; }

    public String getOfficeUpto() { return officeUpto; }
    public String getOfficeEnd() { return officeUpto; }
    public String getOutTime() { return officeUpto; }

    public String getOffTime() { return offTime; }

    public String getWeeklyOff() { return weeklyOff; }

    public String getOfficePic() { return officePic; }
    public String getOfficePicUrl() { return officePic; }

    public String getIsProfileComplete() { return isProfileComplete; }

    public String getJobType() { return jobType; }

    public String getRemember() { return remember; }
}
