/*
 * Closes the fragment's loading dialog when the department request fails. The error is neither
 * logged nor shown.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class  DepartmentErrorListener implements Response.ErrorListener {
    private UserDirectoryFragment fragment;

    DepartmentErrorListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
    }
}
