/*
 * Checks on the department request when run. If lastDepartment still shows no stored reply, it
 * closes the loading dialog, calls cancelAll on the given queue with the given request, and shows
 * a fixed slow-network message.
 */
package com.evdarel.fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.loksewakkatni.R;

final class NetworkErrorRunnable  implements Runnable  {
    private UserDirectoryFragment fragment;
    private RequestQueue request;
    private JsonObjectRequest payload;

    NetworkErrorRunnable(UserDirectoryFragment fragment1, RequestQueue request1, JsonObjectRequest payload1){
        fragment = fragment1;
        request=request1;
        payload=payload1;
    }

    @Override
    public void run() {
        // Does nothing once the fragment is detached, because getActivity and getResources need it
        // attached.
        if (!fragment.isAdded()) {
            return;
        }
        // DepartmentResponseListener fills lastDepartment from the reply text, which stops this
        // branch once a reply has come in.
        if(fragment. lastDepartment == "") {
            fragment. loadingDialog.dismiss();
            request.cancelAll(payload);
            fragment.directoryHelper.showCustomDialog(fragment.getActivity(),
                    "\u0906\u092a\u0915\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947 \u0928\u0947\u091f \u0938\u094d\u092a\u0940\u0921 \u0938\u094d\u0932\u094b \u0939\u0948 , \u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 ",
                    fragment.getResources().getString(R.string.alert));
        }
    }
}
