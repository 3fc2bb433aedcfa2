/*
 * Filters MutualFundAdapter.items by name and publishes the matches into the adapter's
 * filteredItems. Filter runs performFiltering off the UI thread and publishResults on it, so the
 * shown list changes only in publishResults.
 */
package com.evdarel.adapter;

import android.widget.Filter;

import com.evdarel.model.UserSuggestion;

/**
 * Keeps items whose name, lowercased, contains the constraint exactly as typed.
 */
final class MutualFundFilter extends Filter {

    private MutualFundAdapter adapter;

    MutualFundFilter(MutualFundAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        // Matches are collected into a new list. filteredItems is replaced in publishResults.
        java.util.ArrayList filtered = new java.util.ArrayList();
        // A null list or a null constraint yields zero matches, which publishResults answers with
        // notifyDataSetInvalidated.
        if (adapter.items != null && constraint != null) {
            for (int i = 0; i < adapter.items.size(); i++) {
                // Example: the name "Axis Fund" matches the constraint "axis" but not "Axis",
                // because only the name is lowercased.
                if (((UserSuggestion) adapter.items.get(i)).getName().toLowerCase().contains(constraint)) {
                    filtered.add(adapter.items.get(i));
                }
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        filterResults.count = filtered.size();
        return filterResults;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems.clear();
        adapter.filteredItems.addAll((java.util.Collection) results.values);
        // Zero matches leave filteredItems empty and invalidate the data set instead of just
        // notifying a change.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

}
