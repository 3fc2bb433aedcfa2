/*
 * Opens ContactUsActivity when the view it listens to is clicked, using the ContactUsReplyFragment
 * it was given both as the intent's context and to start the activity.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.View;

import com.evdarel.loksewakkatni.ContactUsActivity;

final class ContactUsClickListener implements View.OnClickListener {
 ContactUsClickListener(ContactUsReplyFragment fragment){
  this.fragment = fragment;
 }

 private ContactUsReplyFragment fragment;
 @Override
 public final void onClick(View v) {
  Intent intent = new Intent(fragment.getContext(), ContactUsActivity.class);
  fragment.startActivity(intent);
 }
}
