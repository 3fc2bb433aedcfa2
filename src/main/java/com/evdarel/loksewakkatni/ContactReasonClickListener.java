/*
 * Opens a full-screen dialog with no title that lists the contact reasons from a string array
 * resource, so the user can pick one for the contact form. The close icon gets a dismiss listener
 * and each list row gets a selection listener, and both share this dialog. The selection listener
 * reaches the activity through this object's activity field.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

final class ContactReasonClickListener implements View.OnClickListener {
    /**
     * Read by the item click listener, which writes the chosen reason back onto this activity.
     */
    final ContactUsActivity activity;

    ContactReasonClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner_dialog_full_screen);

        dialog.show();
        ImageView closeDialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        closeDialog.setOnClickListener(new DialogDismissListener(this, dialog));
        TextView spinHeader = (TextView) dialog.findViewById(R.id.spin_header);
        spinHeader.setText(activity.getResources().getString(R.string.contact_reason_option));
        spinHeader.setTypeface(activity.typeface);
        ListView items = (ListView) dialog.findViewById(R.id.spineer_items);
        String[] itemsValue = activity.getResources().getStringArray(R.array.contact_reason_value);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_dialog_item, R.id.spnner_item, itemsValue);
        items.setAdapter(adapter);
        // The same array is given to the adapter and to the item listener, so a tapped row
        // position indexes the string that row shows.
        items.setOnItemClickListener(new ContactReasonItemClickListener(this, itemsValue, dialog));
    }
}
