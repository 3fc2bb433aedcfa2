package com.evdarel.model;

/**
 * Endpoint addresses, each built from baseUrl plus an action name. The fields are public and not
 * final, so any code can reassign a URL at runtime.
 */
public final class ApiUrls {
    /**
     * Must stay above the fields that use it. Static fields initialise in textual order, so a
     * field declared earlier would see null and start with "null".
     */
    private static String baseUrl = "https://portal.example/webservices/v5.1/portal_ws.php?action=";
    /**
     * Concatenated once, when the class initialises. Changing baseUrl afterwards leaves every URL
     * below as it was.
     */
    public static String loginUrl = baseUrl + "login";
    public static String checkInAndCheckOutUrl = baseUrl + "checkInAndCheckOut";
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
    private static String addRouteUrl = baseUrl + "addRoute";
    public static String settingUrl = baseUrl + "getSetting";
    /**
     * These two are full page addresses, not baseUrl actions.
     */
    public static String newsUrl = "https://portal.example/news.html";
    public static String helpUrl = "https://portal.example/portal_help.html";
}
