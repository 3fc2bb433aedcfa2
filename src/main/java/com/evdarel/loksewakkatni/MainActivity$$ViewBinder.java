/*
 * Connects MainActivity's view fields to the views in its layout and attaches click listeners to
 * the clickable ones. bind looks up each view by id from the source through the Finder, casts it
 * to the field's type, and stores it on the target. For clickable views it also creates a listener
 * object that holds this binder and the target. unbind sets the same twenty fields back to null,
 * so it only makes sense after bind, and the activity must not use those fields afterwards.
 */
package com.evdarel.loksewakkatni;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds views for exactly one target type, MainActivity; every field it writes must stay
 * non-private in that class for these direct assignments to compile.
 */
public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {

    public MainActivity$$ViewBinder() {
    }

    /**
     * findRequiredView fails with the given description instead of returning null when an id is
     * absent, and castView fails when the view is not of the expected class. A layout change
     * therefore surfaces at bind time, before any field is left half-set. Ids are resolved from
     * source, which the caller supplies together with a Finder that knows how to search it.
     */
    public void bind(Finder finder, final MainActivity target, Object source) {
        target._passwordTxt = (EditText)finder.castView((View)finder.findRequiredView(source, R.id._passwordTxt, "field \'_passwordTxt\'"), R.id._passwordTxt, "field \'_passwordTxt\'");
        target._usernameTxt = (EditText)finder.castView((View)finder.findRequiredView(source, R.id._usernameTxt, "field \'_usernameTxt\'"), R.id._usernameTxt, "field \'_usernameTxt\'");
        // The view is looked up once and reused for both the field and the listener, which is why
        // the description names both the field and the handler method.
        View view = (View)finder.findRequiredView(source, R.id.forgotbtn, "field \'forgotbtn\' and method \'FORGOTBTN\'");
        target.forgotbtn = (TextView)finder.castView(view, R.id.forgotbtn, "field \'forgotbtn\'");
        // The listener receives both this binder and the target, so it can reach the activity that
        // owns the field.
        view.setOnClickListener(new ForgotButtonClickListener(this, target));

        view = (View)finder.findRequiredView(source, R.id._submitbtn, "field \'_submitbtn\' and method \'SUBMIT\'");
        target._submitbtn = (Button)finder.castView(view, R.id._submitbtn, "field \'_submitbtn\'");
        view.setOnClickListener(new SubmitClickListener(this, target));

        // The field name textCurrentTime differs from its id current_time_login, so the
        // description carries the field name to make any failure point at the Java side.
        target.textCurrentTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.current_time_login, "field \'textCurrentTime\'"), R.id.current_time_login, "field \'textCurrentTime\'");
        view = (View)finder.findRequiredView(source, R.id.contactUs_image, "field \'contactUs_image\' and method \'contactusnew\'");
        target.contactUs_image = (ImageView)finder.castView(view, R.id.contactUs_image, "field \'contactUs_image\'");
        view.setOnClickListener(new ContactUsClickListener(this, target));

        view = (View)finder.findRequiredView(source, R.id.upload_data, "field \'upload_data\' and method \'uploaddata\'");
        target.upload_data = (ImageView)finder.castView(view, R.id.upload_data, "field \'upload_data\'");
        view.setOnClickListener(new UploadDataClickListener(this, target));

        view = (View)finder.findRequiredView(source, R.id.spin_language, "field \'spin_language\' and method \'selectLanguage\'");
        target.spin_language = (RelativeLayout)finder.castView(view, R.id.spin_language, "field \'spin_language\'");
        view.setOnClickListener(new SelectLanguageClickListener(this, target));

        view = (View)finder.findRequiredView(source, R.id.password_hide, "field \'password_hide\' and method \'passwordHide\'");
        target.password_hide = (ImageView)finder.castView(view, R.id.password_hide, "field \'password_hide\'");
        view.setOnClickListener(new PasswordHideClickListener(this, target));

        view = (View)finder.findRequiredView(source, R.id.login_as_layout, "field \'login_as_layout\' and method \'loginAs\'");
        target.login_as_layout = (LinearLayout)finder.castView(view, R.id.login_as_layout, "field \'login_as_layout\'");
        view.setOnClickListener(new LoginAsClickListener(this, target));

        // These views only receive a field, with no click listener; unbind clears them like the
        // others.
        target.login_remember_layout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.login_remember_layout, "field \'login_remember_layout\'"), R.id.login_remember_layout, "field \'login_remember_layout\'");
        target.login_layout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.login_layout, "field \'login_layout\'"), R.id.login_layout, "field \'login_layout\'");
        target.remember_me = (AppCompatCheckBox)finder.castView((View)finder.findRequiredView(source, R.id.remember_me, "field \'remember_me\'"), R.id.remember_me, "field \'remember_me\'");
        view = (View)finder.findRequiredView(source, R.id.login_user_pwd, "field \'login_user_pwd\' and method \'loginUserPWd\'");
        target.login_user_pwd = (TextView)finder.castView(view, R.id.login_user_pwd, "field \'login_user_pwd\'");
        view.setOnClickListener(new LoginUserPasswordClickListener(this, target));

        target.usernName_remember = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.usernName_remember, "field \'usernName_remember\'"), R.id.usernName_remember, "field \'usernName_remember\'");
        target.user_name_remeber = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_name_remeber, "field \'user_name_remeber\'"), R.id.user_name_remeber, "field \'user_name_remeber\'");
        target.user_designation_remember = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_designation_remember, "field \'user_designation_remember\'"), R.id.user_designation_remember, "field \'user_designation_remember\'");
        target.user_department_remember = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_department_remember, "field \'user_department_remember\'"), R.id.user_department_remember, "field \'user_department_remember\'");
        target.user_pic = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.user_pic, "field \'user_pic\'"), R.id.user_pic, "field \'user_pic\'");
        target.current_version = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.current_version, "field \'current_version\'"), R.id.current_version, "field \'current_version\'");
    }

    /**
     * Clears exactly the fields that bind assigned. Click listeners set during bind stay attached
     * to the views themselves.
     */
    public void unbind(MainActivity target) {
        target._passwordTxt = null;
        target._usernameTxt = null;
        target.forgotbtn = null;
        target._submitbtn = null;
        target.textCurrentTime = null;
        target.contactUs_image = null;
        target.upload_data = null;
        target.spin_language = null;
        target.password_hide = null;
        target.login_as_layout = null;
        target.login_remember_layout = null;
        target.login_layout = null;
        target.remember_me = null;
        target.login_user_pwd = null;
        target.usernName_remember = null;
        target.user_name_remeber = null;
        target.user_designation_remember = null;
        target.user_department_remember = null;
        target.user_pic = null;
        target.current_version = null;
    }
}
