/*
 * Volley error callback that only dismisses the ProgressDialog it was given; the error itself is
 * neither shown nor logged here.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ReplyErrorListener implements Response.ErrorListener {
 ReplyErrorListener(ContactUsReplyFragment fragment,ProgressDialog pd){
  this.fragment = fragment;
  this.dialog = pd;
 }

 private ContactUsReplyFragment fragment;
 private ProgressDialog dialog;
 @Override
 public final void onErrorResponse(VolleyError error) {
  dialog.dismiss();
 }
}
