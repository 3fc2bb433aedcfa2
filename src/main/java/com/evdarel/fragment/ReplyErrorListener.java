package com.evdarel.fragment;

import android.app.ProgressDialog;

final class ReplyErrorListener implements com.a.a.z {
 ReplyErrorListener(ContactUsReplyFragment fragment,ProgressDialog pd){
  this.fragment = fragment;
  this.dialog = pd;
 }

 private ContactUsReplyFragment fragment;
 private ProgressDialog dialog;
 @Override
 public final void a(com.a.a.af error) {
  // Only dismisses the dialog. pendingText is left unchanged, so the timeout check still applies
  // afterwards.
  dialog.dismiss();
 }
}
