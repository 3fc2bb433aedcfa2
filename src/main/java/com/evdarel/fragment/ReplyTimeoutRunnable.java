/*
 * Delayed check for the reply list request. It does nothing if the fragment is detached or
 * pendingText no longer matches the empty literal. Otherwise it cancels the Volley requests tagged
 * "replylist", shows the fixed message with the alert string as heading through
 * fragment.alertHelper, and closes the progress dialog.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class ReplyTimeoutRunnable implements Runnable {
 ReplyTimeoutRunnable(ContactUsReplyFragment fragment,ProgressDialog pd){
  this.fragment = fragment;
  this.dialog = pd;
 }

 private ContactUsReplyFragment fragment;
 private ProgressDialog dialog;
 @Override
 public final void run() {
  // getActivity and getResources below need an attached fragment, so a detached one returns here.
  if (!fragment.isAdded()) {
   return;
  }
  if (fragment.pendingText == "") {
   MyApps.getInstance().cancelAll("replylist");
   fragment.alertHelper.showCustomDialog(fragment.getActivity(), "\u0906\u092a\u0915\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947 \u0928\u0947\u091f \u0938\u094d\u092a\u0940\u0921 \u0938\u094d\u0932\u094b \u0939\u0948 , \u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 ", fragment.getResources().getString(R.string.alert));
   dialog.dismiss();
  }
 }
}
