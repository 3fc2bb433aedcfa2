/*
 * Spinner adapter that shows the toString text of each item in a spinner_dialog_item row, set in
 * the Roboto Light font loaded from the app's assets.
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class LocationSpinnerAdapter extends ArrayAdapter {
    private ArrayList items;
    private Activity activity;

    public LocationSpinnerAdapter(Activity activity, ArrayList items) {
        super(activity, R.layout.spinner_dialog_item, items);
        this.items = items;
        this.activity = activity;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call. With a null parent the attach flag has no effect, and
        // the root view of the layout is returned.
        View rowView = activity.getLayoutInflater().inflate(R.layout.spinner_dialog_item, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.spnner_item);
        txtTitle.setText(items.get(position).toString());
        // The typeface is loaded from assets again on every call, and a missing font file throws
        // here.
        Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
        txtTitle.setTypeface(face);
        return rowView;
    }
}
