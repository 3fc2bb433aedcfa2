/*
 * Closes the search dialog when a directory search request fails, whatever the cause. The error is
 * not logged, shown or retried.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DirectoryErrorListener  implements Response.ErrorListener {
    private UserDirectoryFragment fragment;

    DirectoryErrorListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        //handling timeout error and other errors
        fragment.searchDialog.dismiss();
    }
}
