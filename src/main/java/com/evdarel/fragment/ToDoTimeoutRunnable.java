package com.evdarel.fragment;

import android.app.Dialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class ToDoTimeoutRunnable implements Runnable {
    private ToDoFragment fragment;
    private Dialog dialog;

    ToDoTimeoutRunnable(ToDoFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // getActivity and getResources below need an attached fragment, so a detached one makes
        // this a no-op.
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.filterText == "") {
            //  Cancel the task request....
            dialog.dismiss();
            // cancelAll with a tag stops only the requests that were queued under that tag.
            MyApps.getInstance().cancelAll("task");
            // The message is a fixed literal; only the title comes from the alert resource.
            fragment.networkAlert.showCustomDialog(fragment.getActivity(), "\u0906\u092a\u0915\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947 \u0928\u0947\u091f \u0938\u094d\u092a\u0940\u0921 \u0938\u094d\u0932\u094b \u0939\u0948 , \u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 ", fragment.getResources().getString(R.string.alert));
        }
    }
}
