/*
 * A filterable list adapter over UserSuggestion items, where items holds the full list and
 * filteredItems the rows shown. MutualFundFilter searches items and refills filteredItems.
 * getCount and getView read only filteredItems, so the list stays empty until a filter result is
 * published.
 */
package com.evdarel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evdarel.loksewakkatni.R;
import com.evdarel.model.UserSuggestion;

import java.util.ArrayList;
import java.util.List;

public final class MutualFundAdapter extends BaseAdapter implements Filterable {

    private Activity activity;
    /**
     * Read by MutualFundFilter as the source list; it may be null, which the filter treats as no
     * matches.
     */
    List items;

    /**
     * Starts empty and is cleared and refilled in place by MutualFundFilter.publishResults.
     */
    List filteredItems = new ArrayList();
    /**
     * One filter instance per adapter, returned by every getFilter call.
     */
    private Filter filter = new MutualFundFilter(this);

    public MutualFundAdapter(Activity a, List d) {
        activity = a;
        items = d;
    }


    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Every element must be a UserSuggestion, or this cast throws a
        // ClassCastException.
        return (UserSuggestion) filteredItems.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final MutualFundViewHolder mutualFundViewHolder;
        View view = convertView;
        // Inflates a row and caches its two text views in a holder stored as the view tag;
        // recycled views reuse that holder instead of looking the views up again.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.mutual_fund_list_row, parent, false);

            mutualFundViewHolder = new MutualFundViewHolder();
            mutualFundViewHolder.title = (TextView) view.findViewById(R.id.textview);
            mutualFundViewHolder.idText = (TextView) view.findViewById(R.id.textviewId);

            view.setTag(mutualFundViewHolder);
        } else {
            mutualFundViewHolder = (MutualFundViewHolder) view.getTag();
        }

        // The title shows the name and the second text view the detail of the same filtered element.
        mutualFundViewHolder.title.setText(((UserSuggestion) filteredItems.get(position)).getName());
        mutualFundViewHolder.idText.setText(((UserSuggestion) filteredItems.get(position)).getDetail());
        return view;
    }

    public Filter getFilter() {
        return filter;
    }
}
