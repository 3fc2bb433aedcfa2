/*
 * Turns the back key on a ContactUsReplyFragment's view into a move to HomeActivity with the extra
 * loadactivity=home. Both the press and the release of back are consumed, but the activity starts
 * only on ACTION_UP, so one press launches it once. Other keys return false and pass on.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class HomeKeyListener implements View.OnKeyListener {
 HomeKeyListener(ContactUsReplyFragment fragment){
  this.fragment = fragment;
 }

 private ContactUsReplyFragment fragment;
 @Override
 public final boolean onKey(View v, int keyCode, KeyEvent event) {
  if (keyCode == KeyEvent.KEYCODE_BACK) {
   if (event.getAction() == KeyEvent.ACTION_UP) {
    Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
    intent.putExtra("loadactivity", "home");
    fragment.startActivity(intent);
   }
   return true;
  }
  return false;
 }
}
