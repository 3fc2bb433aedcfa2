/*
 * Opens a dialog with no title bar that shows one row's picture and colours its border by the
 * row's activity type. Each click reads adapter.activity and adapter.items again, casting the item
 * at the stored position to JSONObject, so the dialog shows the list as it is at click time.
 */
package com.evdarel.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.evdarel.loksewakkatni.R;

import org.json.JSONException;
import org.json.JSONObject;

final class ImageDialogClickListener implements View.OnClickListener {
    ImageDialogClickListener(DCRAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private DCRAdapter adapter;
    private int position;

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click, so repeated taps open separate dialogs.
        Dialog imageDialog = new Dialog(adapter.activity);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setContentView(R.layout.dialog_for_image);

        ImageView image = (ImageView) imageDialog.findViewById(R.id.daily_image_view);
        LinearLayout dialog_border = (LinearLayout) imageDialog.findViewById(R.id.dialog_border);

        // The dialog is shown before the picture arrives; Picasso fills the image view later.
        imageDialog.show();
        try {


            // getString throws JSONException when "myimage" is absent, and that skips every border
            // check below.
            Picasso.with(adapter.activity).load(((JSONObject) adapter.items.get(position)).getString("myimage")).into(image);

            // The border colour follows the activity type
            if (((JSONObject) adapter.items.get(position)).getString("acttype").equals("IN")) {
                // Matches are exact and case-sensitive; any other type, such as "in", keeps the
                // layout's own border background.
                dialog_border.setBackgroundColor(Color.parseColor("#1673c5"));
            }
            if (((JSONObject) adapter.items.get(position)).getString("acttype").equals("OUT")) {
                dialog_border.setBackgroundColor(Color.parseColor("#cf0000"));
            }
            if (((JSONObject) adapter.items.get(position)).getString("acttype").equals("Tour")) {
                dialog_border.setBackgroundColor(Color.parseColor("#018307"));
            }
            if (((JSONObject) adapter.items.get(position)).getString("acttype").equals("Activity")) {
                dialog_border.setBackgroundColor(Color.parseColor("#ea6020"));
            }


        } catch (JSONException e) {

            // After the exception the dialog stays open with whatever was set before it.
            e.printStackTrace();
        }
    }
}
