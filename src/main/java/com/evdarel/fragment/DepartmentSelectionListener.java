/*
 * Restarts the directory listing whenever a spinner entry is chosen. It resets paging, empties the
 * shared displayedUsers list and binds it through a new adapter, then clears the search box. It
 * loads page 1 of the chosen department, or, for the placeholder, only asks the user to pick a
 * department.
 */
package com.evdarel.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evdarel.adapter.DepartmentROListAdapter;
import com.evdarel.loksewakkatni.R;

final class DepartmentSelectionListener implements AdapterView.OnItemSelectedListener  {
    private UserDirectoryFragment fragment;

    DepartmentSelectionListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
        // currentPage goes to 0 here and is incremented to 1 below, so each new choice starts
        // loading at page 1.
        fragment.currentPage = 0;
        UserDirectoryFragment.displayedUsers.clear();
        DepartmentROListAdapter PageROListAdapter = new DepartmentROListAdapter(fragment.getActivity(), UserDirectoryFragment.displayedUsers);
        fragment.show_user_recyclerview.setAdapter(PageROListAdapter);
        // Set before the search box is cleared, so a text watcher fired synchronously by setText
        // already sees the new department.
        fragment.lastQuery = fragment.spinner.getSelectedItem().toString();

        fragment.search_user_list.setText("");
        // Matches the placeholder that DepartmentResponseListener puts at index 0.
        if(fragment.lastQuery.equals("Select Department")){
            //simple toast message on Screen
            Toast.makeText(fragment.hostActivity, fragment.getResources().getString(R.string.select_department), Toast.LENGTH_SHORT).show();
        } else {
            fragment.currentPage++;
            fragment.loadDepartmentPage(fragment.lastQuery, fragment.currentPage);
        }
    }



    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
