/*
 * Volley success callback: it closes the progress dialog, stores the response's JSON text in
 * fragment.pendingText and then passes the object to fragment.parseReplies.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import org.json.JSONObject;

import com.android.volley.Response;

final class ReplySuccessListener implements Response.Listener {
 ReplySuccessListener(ContactUsReplyFragment fragment,ProgressDialog pd){
  this.fragment = fragment;
  dialog = pd;
 }

 private ContactUsReplyFragment fragment;
 private ProgressDialog dialog;

 @Override
 public final void onResponse(Object obj) {
  JSONObject response = (JSONObject) obj;
  dialog.dismiss();
  // ReplyTimeoutRunnable reads pendingText to tell whether a reply has arrived, so it must be set
  // before that runnable fires.
  fragment.pendingText = response.toString();
  fragment.parseReplies(response);
 }
}
