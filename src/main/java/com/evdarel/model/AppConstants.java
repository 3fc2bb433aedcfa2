package com.evdarel.model;

/**
 * Screen ids for HomeActivity.showFragment. The dashboard tiles, the drawer and the contact screen
 * pass some screens under a second name; each such name has the value of the screen it opens.
 */
public final class AppConstants {
    public static final int HOME = 0;
    public static final int PROFILE = 1;
    public static final int LEAVE = 2;
    /** HowToUseFragment: the help pages (back-stack name "NEWS"). */
    public static final int ACTIVITY = 3;
    /** ContactUsSupportFragment: the support contacts. */
    public static final int SUPPORT = 4;
    /** ContactUsReplyFragment: helpdesk tickets and their replies. */
    public static final int SUPPORT_REPLY = 5;
    public static final int CHANGE_PASSWORD = 6;
    /** VaultFragment: the day's work activities. */
    public static final int VAULT = 7;
    public static final int ATTENDANCE = 8;
    public static final int TOUR = 9;
    public static final int ROUTE = 10;
    public static final int TODO = 11;
    public static final int HELP = 12;
    public static final int ATTENDANCE_CALENDAR = 13;
    public static final int NOTIFICATION = 14;
    public static final int USER_DIRECTORY = 15;
    public static final int TEAM = 16;
    public static final int DOWNLOAD = 17;
    public static final int ADDRESS_UPDATE = 18;
    public static final int HOLIDAY = 19;

    public static final int HOW_TO_USE = ACTIVITY;
    public static final int NEWS = ACTIVITY;
    public static final int CONTACT = SUPPORT;
    public static final int CONTACT_US = SUPPORT;
    public static final int MAIL_SCREEN = SUPPORT_REPLY;
    public static final int DIARY = VAULT;
    public static final int DIRECTORY = USER_DIRECTORY;
    public static final int TASK = TODO;
    public static final int DOWNLOAD_REPORT = DOWNLOAD;
    public static final int UPDATE_ADDRESS = ADDRESS_UPDATE;
    public static final int HOLIDAY_LIST = HOLIDAY;

    /*
     * Leave-type entries read by LeaveTypeSwitchMap; each holds its own index.
     */
    public static final int ENTRY_0 = 0;
    public static final int ENTRY_1 = 1;
    public static final int ENTRY_2 = 2;
    public static final int ENTRY_5 = 5;
    public static final int ENTRY_7 = 7;
    public static final int ENTRY_8 = 8;
    public static final int ENTRY_10 = 10;
    public static final int ENTRY_11 = 11;
    public static final int ENTRY_12 = 12;
    public static final int ENTRY_13 = 13;
    public static final int ENTRY_14 = 14;
    public static final int ENTRY_15 = 15;
    public static final int ENTRY_17 = 17;
    public static final int ENTRY_18 = 18;
    public static final int ENTRY_19 = 19;
    public static final int ENTRY_20 = 20;
    public static final int ENTRY_21 = 21;
    public static final int ENTRY_23 = 23;
    public static final int ENTRY_24 = 24;
    public static final int ENTRY_26 = 26;

    private AppConstants() {
    }

    public static int[] values() {
        return new int[]{ENTRY_0, ENTRY_1, ENTRY_2, ENTRY_5, ENTRY_7, ENTRY_8, ENTRY_10, ENTRY_11, ENTRY_12,
                ENTRY_13, ENTRY_14, ENTRY_15, ENTRY_17, ENTRY_18, ENTRY_19, ENTRY_20, ENTRY_21, ENTRY_23,
                ENTRY_24, ENTRY_26};
    }
}
