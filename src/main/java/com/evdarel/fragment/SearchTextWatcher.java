/*
 * Reloads the directory when the search box becomes empty after trimming. If a department is
 * chosen, it calls searchUsers with lastQuery, emailFilter and currentPage; otherwise it shows the
 * choose-department toast. Text that is not empty does nothing here.
 */
package com.evdarel.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.evdarel.loksewakkatni.R;

final class SearchTextWatcher  implements TextWatcher {
    private UserDirectoryFragment fragment;

    SearchTextWatcher(UserDirectoryFragment fragmentpara){
        fragment = fragmentpara;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so a box holding only spaces counts as empty.
        String changetext = fragment.search_user_list.getText().toString().trim();
        if(changetext.equals("")) {
            // lastQuery holds the placeholder "Select Department" until a real department is
            // chosen.
            if(fragment.lastQuery.equals("Select Department")){
                //simple toast message on Screen
                Toast.makeText(fragment.hostActivity,    fragment.getResources().getString(R.string.select_department), Toast.LENGTH_SHORT).show();
            } else {
                fragment.searchUsers(fragment.lastQuery, fragment.emailFilter, fragment.currentPage);
            }

        }
    }
}
