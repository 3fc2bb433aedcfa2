/*
 * Connects HomeNewFragment's annotated fields and click handlers to the views of an inflated
 * layout, and later releases those references. bind() looks up each required view by id, casts it
 * into the matching field on the target, and for clickable views installs a listener object built
 * from this binder and the target. The views with ids office_address_layout and checkin_layout are
 * handled differently from the rest: office_address_layout gets only a listener and no field,
 * while checkin_layout and several text and image views get a field but no listener. unbind() sets
 * all 28 fields that bind() fills back to null.
 */
package com.evdarel.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

/**
 * Binds the views and click handlers of {@link HomeNewFragment}.
 */
public class HomeNewFragment$$ViewBinder implements ButterKnife.ViewBinder<HomeNewFragment> {
  /**
   * Each step finds the view in source by id through the finder, casts it, and stores it in the
   * target field of the same name. findRequiredView fails with an error naming the description
   * string when the id is absent, so a layout without any one of these ids stops binding at that
   * point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final HomeNewFragment target, Object source) {
    // The same local is reused for every lookup, so each listener is set on the view found just
    // before it.
    View view;
    // The description names both the field and the handler method, and it appears only in the
    // error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.contact_us_layout, "field 'contact_us_layout' and method 'contact'");
    target.contact_us_layout = finder.castView(view, R.id.contact_us_layout, "field 'contact_us_layout'");
    // Every listener receives both this binder and the target fragment, and is set directly on the
    // found view.
    view.setOnClickListener(new ContactClickListener(this, target));
    view = finder.findRequiredView(source, R.id.leave_layout, "field 'leave_layout' and method 'leave'");
    target.leave_layout = finder.castView(view, R.id.leave_layout, "field 'leave_layout'");
    view.setOnClickListener(new HomeLeaveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.change_password_layout, "field 'change_password_layout' and method 'changepwd'");
    target.change_password_layout = finder.castView(view, R.id.change_password_layout, "field 'change_password_layout'");
    view.setOnClickListener(new HomeChangePasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.directory_layout, "field 'directory_layout' and method 'directory'");
    target.directory_layout = finder.castView(view, R.id.directory_layout, "field 'directory_layout'");
    view.setOnClickListener(new DirectoryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.news_layout, "field 'news_layout' and method 'news'");
    target.news_layout = finder.castView(view, R.id.news_layout, "field 'news_layout'");
    view.setOnClickListener(new NewsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.help_layout, "field 'help_layout' and method 'help'");
    target.help_layout = finder.castView(view, R.id.help_layout, "field 'help_layout'");
    view.setOnClickListener(new HelpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.team_layout, "field 'team_layout' and method 'team'");
    target.team_layout = finder.castView(view, R.id.team_layout, "field 'team_layout'");
    view.setOnClickListener(new TeamClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tour_layout, "field 'tour_layout' and method 'tour'");
    target.tour_layout = finder.castView(view, R.id.tour_layout, "field 'tour_layout'");
    view.setOnClickListener(new TourClickListener(this, target));
    view = finder.findRequiredView(source, R.id.activity_layout, "field 'activity_layout' and method 'activity'");
    target.activity_layout = finder.castView(view, R.id.activity_layout, "field 'activity_layout'");
    view.setOnClickListener(new ActivityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.diary_layout, "field 'diary_layout' and method 'diary'");
    target.diary_layout = finder.castView(view, R.id.diary_layout, "field 'diary_layout'");
    view.setOnClickListener(new DiaryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.attedance_layout, "field 'attedance_layout' and method 'attendance'");
    target.attedance_layout = finder.castView(view, R.id.attedance_layout, "field 'attedance_layout'");
    view.setOnClickListener(new AttendanceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.download_layout, "field 'download_layout' and method 'downloadReport'");
    target.download_layout = finder.castView(view, R.id.download_layout, "field 'download_layout'");
    view.setOnClickListener(new DownloadReportClickListener(this, target));
    view = finder.findRequiredView(source, R.id.profile_layout, "field 'profile_layout' and method 'profile'");
    target.profile_layout = finder.castView(view, R.id.profile_layout, "field 'profile_layout'");
    view.setOnClickListener(new ProfileClickListener(this, target));
    view = finder.findRequiredView(source, R.id.task_layout, "field 'task_layout' and method 'task'");
    target.task_layout = finder.castView(view, R.id.task_layout, "field 'task_layout'");
    view.setOnClickListener(new TaskClickListener(this, target));
    view = finder.findRequiredView(source, R.id.holiday_layout, "field 'holiday_layout' and method 'holidayList'");
    target.holiday_layout = finder.castView(view, R.id.holiday_layout, "field 'holiday_layout'");
    view.setOnClickListener(new HolidayListClickListener(this, target));
    // From here down, most views are display-only and get a field without a click listener, except
    // checkin_btn and refresh_database.
    view = finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'");
    target.username_dashboard = finder.castView(view, R.id.username_dashboard, "field 'username_dashboard'");
    view = finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'");
    target.department_designation = finder.castView(view, R.id.department_designation, "field 'department_designation'");
    view = finder.findRequiredView(source, R.id.address_dashboard, "field 'address_dashboard'");
    target.address_dashboard = finder.castView(view, R.id.address_dashboard, "field 'address_dashboard'");
    view = finder.findRequiredView(source, R.id.user_pic, "field 'user_pic'");
    target.user_pic = finder.castView(view, R.id.user_pic, "field 'user_pic'");
    view = finder.findRequiredView(source, R.id.checkin_layout, "field 'checkin_layout'");
    target.checkin_layout = finder.castView(view, R.id.checkin_layout, "field 'checkin_layout'");
    // checkin_btn is the only Button among the bound views, and it gets a listener as well as a
    // field.
    view = finder.findRequiredView(source, R.id.checkin_btn, "field 'checkin_btn' and method 'checkinUser'");
    target.checkin_btn = finder.castView(view, R.id.checkin_btn, "field 'checkin_btn'");
    view.setOnClickListener(new CheckinClickListener(this, target));
    view = finder.findRequiredView(source, R.id.checkin_checkout_time_layout, "field 'checkin_checkout_time_layout'");
    target.checkin_checkout_time_layout = finder.castView(view, R.id.checkin_checkout_time_layout, "field 'checkin_checkout_time_layout'");
    view = finder.findRequiredView(source, R.id.checkin_time, "field 'checkin_time'");
    target.checkin_time = finder.castView(view, R.id.checkin_time, "field 'checkin_time'");
    view = finder.findRequiredView(source, R.id.checkout_time, "field 'checkout_time'");
    target.checkout_time = finder.castView(view, R.id.checkout_time, "field 'checkout_time'");
    // refresh_database is an ImageView but still receives a click listener, the same way as the
    // layouts do.
    view = finder.findRequiredView(source, R.id.refresh_database, "field 'refresh_database' and method 'refreshDatabase'");
    target.refresh_database = finder.castView(view, R.id.refresh_database, "field 'refresh_database'");
    view.setOnClickListener(new RefreshDatabaseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.currentTime, "field 'currentTime'");
    target.currentTime = finder.castView(view, R.id.currentTime, "field 'currentTime'");
    view = finder.findRequiredView(source, R.id.banner_image, "field 'banner_image'");
    target.banner_image = finder.castView(view, R.id.banner_image, "field 'banner_image'");
    view = finder.findRequiredView(source, R.id.ro_name, "field 'ro_name'");
    target.ro_name = finder.castView(view, R.id.ro_name, "field 'ro_name'");
    // office_address_layout has no field on the target, so only a listener is installed, and
    // unbind() has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.office_address_layout, "method 'updateAddress'");
    view.setOnClickListener(new UpdateAddressClickListener(this, target));
  }

  /**
   * Only the fragment's field references are cleared here; the click listeners set in bind() are
   * not touched. A field used after unbind() is null, so code that runs late, such as network
   * callbacks, must not rely on these views.
   */
  @Override public void unbind(HomeNewFragment target) {
    target.contact_us_layout = null;
    target.leave_layout = null;
    target.change_password_layout = null;
    target.directory_layout = null;
    target.news_layout = null;
    target.help_layout = null;
    target.team_layout = null;
    target.tour_layout = null;
    target.activity_layout = null;
    target.diary_layout = null;
    target.attedance_layout = null;
    target.download_layout = null;
    target.profile_layout = null;
    target.task_layout = null;
    target.holiday_layout = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.address_dashboard = null;
    target.user_pic = null;
    target.checkin_layout = null;
    target.checkin_btn = null;
    target.checkin_checkout_time_layout = null;
    target.checkin_time = null;
    target.checkout_time = null;
    target.refresh_database = null;
    target.currentTime = null;
    target.banner_image = null;
    target.ro_name = null;
  }
}
