/*
 * Connects six views of the capture layout to the matching fields of
 * CapturePictureForAddressActivity and detaches them again. bind looks up each view by id, casts
 * it and stores it, and routes clicks on the Capture button to the activity's CaptureBtn method.
 * unbind clears the same six fields.
 */
package com.evdarel.loksewakkatni;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CapturePictureForAddressActivity$$ViewBinder
implements ButterKnife.ViewBinder<CapturePictureForAddressActivity> {
    @Override
    public void bind(final ButterKnife.Finder finder, final CapturePictureForAddressActivity capturePictureForAddressActivity, Object object) {
        // findRequiredView fails with an error naming this field and method if the layout has no
        // view with this id, so a layout change that drops the id shows up at bind time instead of
        // as a null field later.
        View view = (View)finder.findRequiredView(object, R.id.Capture, "field 'Capture' and method 'CaptureBtn'");
        capturePictureForAddressActivity.Capture = (Button)finder.castView(view, R.id.Capture, "field 'Capture'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap doesn't call CaptureBtn twice.
        view.setOnClickListener(new DebouncingOnClickListener(){

            public void doClick(View view) {
                capturePictureForAddressActivity.CaptureBtn(view);
            }
        });
        View view2 = finder.findRequiredView(object, R.id.imagepreview, "field 'imagepreview'");
        capturePictureForAddressActivity.imagepreview = (RelativeLayout)finder.castView(view2, R.id.imagepreview, "field 'imagepreview'");
        View view3 = finder.findRequiredView(object, R.id.preview_image, "field 'preview_image'");
        capturePictureForAddressActivity.preview_image = (ImageView)finder.castView(view3, R.id.preview_image, "field 'preview_image'");
        View view4 = finder.findRequiredView(object, R.id.preview_datetime, "field 'preview_datetime'");
        capturePictureForAddressActivity.preview_datetime = (TextView)finder.castView(view4, R.id.preview_datetime, "field 'preview_datetime'");
        View view5 = finder.findRequiredView(object, R.id.preview_location, "field 'preview_location'");
        capturePictureForAddressActivity.preview_location = (TextView)finder.castView(view5, R.id.preview_location, "field 'preview_location'");
        View view6 = finder.findRequiredView(object, R.id.topdate, "field 'topdate'");
        capturePictureForAddressActivity.topdate = (TextView)finder.castView(view6, R.id.topdate, "field 'topdate'");
    }

    @Override
    public void unbind(CapturePictureForAddressActivity capturePictureForAddressActivity) {
        // Clearing every bound field here stops the activity from keeping references to views
        // after unbinding.
        capturePictureForAddressActivity.Capture = null;
        capturePictureForAddressActivity.imagepreview = null;
        capturePictureForAddressActivity.preview_image = null;
        capturePictureForAddressActivity.preview_datetime = null;
        capturePictureForAddressActivity.preview_location = null;
        capturePictureForAddressActivity.topdate = null;
    }

}
