/*
 * Holds the web service addresses the screens call, as public static strings built once when the
 * class initializes. Each action URL is the portal host plus a fixed script path ending in
 * "action=", followed by the action name. The host comes from system property portal.host, or a
 * fixed default when it is unset. The second block gives more names for the same strings. Those
 * are copies taken at initialization, not links, so all of it depends on static fields
 * initializing in the order written.
 */
package com.evdarel.model;

public final class ApiUrls {
    /**
     * The host is read once, so setting portal.host after the class loads changes none of these
     * fields. For example, loginUrl is this base plus "login".
     */
    private static String baseUrl = System.getProperty("portal.host", "https://portal.example") + "/webservices/v5.1/portal_ws.php?action=";
    public static String loginUrl = baseUrl + "login";
    /**
     * Check-in and check-out share one action; three aliases below copy it.
     */
    public static String checkInAndCheckOutUrl = baseUrl + "checkInAndCheckOut";
    /**
     * activityUrl, ACTIVITY_URL and activityUploadUrl all copy this value.
     */
    public static String addActivityUrl = baseUrl + "addActivity";
    public static String viewActivityUrl = baseUrl + "viewActivity";
    public static String addTourUrl = baseUrl + "addTour";
    public static String viewToursUrl = baseUrl + "viewTours";
    public static String uploadAnotherTourImageUrl = baseUrl + "uploadAnotherTourImage";
    public static String departmentListUrl = baseUrl + "getDepartmentList";
    public static String departmentRoListUrl = baseUrl + "getDepartmentWiseROList";
    public static String departmentEmployeeListUrl = baseUrl + "getDepartmentwiseEmployeeList";
    public static String myDiaryUrl = baseUrl + "myDiary";
    public static String checkInCheckOutUrl = baseUrl + "getCheckInCheckOut";
    public static String forgotPasswordUrl = baseUrl + "forgotPassword";
    public static String updateTodoStatusUrl = baseUrl + "updateTodoStatus";
    public static String profileUpdateUrl = baseUrl + "profileUpdate";
    public static String todoUrl = baseUrl + "getTodo";
    public static String changePasswordUrl = baseUrl + "changePassword";
    public static String blockListUrl = baseUrl + "getBlockList";
    public static String blockVillageListUrl = baseUrl + "getBlockVillageList";
    public static String schemesUrl = baseUrl + "getSchemes";
    public static String sendMailUrl = baseUrl + "sendMail";
    public static String monthlyAttendanceCalendarUrl = baseUrl + "getMonthlyAttendanceCalendar";
    public static String messageUrl = baseUrl + "getMessage";
    public static String roTeamUrl = baseUrl + "getROTeam";
    public static String myTeamUrl = baseUrl + "myTeam";
    public static String profileDataUrl = baseUrl + "getProfileData";
    public static String applyLeaveUrl = baseUrl + "applyLeave";
    public static String leaveDataUrl = baseUrl + "getLeaveData";
    public static String leaveApproveRejectUrl = baseUrl + "leaveApproveReject";
    public static String uploadUserImageUrl = baseUrl + "uploadUserImage";
    public static String helpdeskResponseUrl = baseUrl + "helpdeskResponse";
    public static String downloadListUrl = baseUrl + "getDownloadList";
    public static String profileAddressUpdateUrl = baseUrl + "profileAddressUpdate";
    public static String holidayUrl = baseUrl + "getHoliday";
    public static String advertisementUrl = baseUrl + "getAdvertisement";
    private static String loadBlockVillageListForDCUrl = baseUrl + "getBlockVillageListForBlock";
    public static String addRouteUrl = baseUrl + "addRoute";
    public static String settingUrl = baseUrl + "getSetting";
    /**
     * A fixed address that does not follow portal.host.
     */
    public static String newsUrl = "https://portal.example/news.html";
    /**
     * Reads portal.host again on its own and appends a page under the host, not the script path
     * used for actions.
     */
    public static String helpUrl = System.getProperty("portal.host", "https://portal.example") + "/portal_help.html";

    /*
     * The names the screens read, each pointing at the action above that it stands for.
     */
    public static String checkinUrl = checkInAndCheckOutUrl;
    /**
     * Every alias copies its source's value at initialization, so it must stay below that source;
     * moved above it, the alias would copy null. The fields are not final, so assigning a new
     * value to an original later leaves its aliases with the old one.
     */
    public static String CHECKIN_URL = checkInAndCheckOutUrl;
    public static String CHECK_IN_URL = checkInAndCheckOutUrl;
    public static String activityUrl = addActivityUrl;
    public static String ACTIVITY_URL = addActivityUrl;
    public static String activityUploadUrl = addActivityUrl;
    public static String vaultRecordsUrl = viewActivityUrl;
    public static String tourUrl = addTourUrl;
    public static String TOUR_URL = addTourUrl;
    public static String tourUploadUrl = addTourUrl;
    public static String GET_TOURS_URL = viewToursUrl;
    public static String tourImageUpload = uploadAnotherTourImageUrl;
    /**
     * Both attendance names resolve to the myDiary action.
     */
    public static String ATTENDANCE_URL = myDiaryUrl;
    public static String ATTENDANCE_MY_TEAM_URL = myDiaryUrl;
    /**
     * Three directory names share the department-wise employee list action and differ only in
     * name.
     */
    public static String DIRECTORY_URL = departmentEmployeeListUrl;
    public static String DEPARTMENT_DIRECTORY_URL = departmentEmployeeListUrl;
    public static String SEARCH_DIRECTORY_URL = departmentEmployeeListUrl;
    public static String FORGOT_PASSWORD_URL = forgotPasswordUrl;
    public static String TASK_UPDATE = updateTodoStatusUrl;
    public static String EDIT_PROFILE = profileUpdateUrl;
    public static String taskUrl = todoUrl;
    public static String blocksUrl = blockListUrl;
    public static String blockVillagesUrl = blockVillageListUrl;
    public static String welcomeUrl = blockVillageListUrl;
    public static String schemeUrl = schemesUrl;
    public static String contactUs = sendMailUrl;
    public static String attendanceUrl = monthlyAttendanceCalendarUrl;
    public static String notificationUrl = messageUrl;
    public static String TEAM_DATA_URL = myTeamUrl;
    /**
     * The team member and user list names both point at the getROTeam action.
     */
    public static String teamMemberUrl = roTeamUrl;
    public static String USER_LIST_URL = roTeamUrl;
    public static String profileUrl = profileDataUrl;
    public static String APPLY_LEAVE = applyLeaveUrl;
    public static String LEAVE_LIST_URL = leaveDataUrl;
    public static String LEAVE_STATUS_URL = leaveApproveRejectUrl;
    public static String UPLOAD_PROFILE_IMAGE = uploadUserImageUrl;
    public static String CONTACT_REPLY_LIST = helpdeskResponseUrl;
    public static String DOWNLOAD_DATA_URL = downloadListUrl;
    public static String addressUpdateUrl = profileAddressUpdateUrl;
    public static String HOLIDAY_URL = holidayUrl;
    /**
     * The banner and ad names share the advertisement action.
     */
    public static String BANNER_URL = advertisementUrl;
    public static String AD_URL = advertisementUrl;
    public static String settingsUrl = settingUrl;
    /**
     * Copies helpUrl, so it also carries the host read at initialization.
     */
    public static String HELP_URL = helpUrl;
}
