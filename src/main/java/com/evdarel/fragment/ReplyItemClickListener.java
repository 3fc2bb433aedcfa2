/*
 * Item-click callback built with a ContactUsReplyFragment; clicking an item has no effect, since
 * onItemClick does nothing.
 */
package com.evdarel.fragment;

import android.view.View;

import com.evdarel.utils.OnItemClickListener;

final class ReplyItemClickListener implements OnItemClickListener {
 ReplyItemClickListener(ContactUsReplyFragment fragment){
  this.fragment = fragment;
 }

 private ContactUsReplyFragment fragment;
 @Override
 public final void onItemClick(View view, int i) {
 }
}
