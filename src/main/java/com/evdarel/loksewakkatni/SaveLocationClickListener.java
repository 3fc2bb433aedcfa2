/*
 * Debounced ButterKnife click handler that forwards the tapped view to
 * ProfileEdit_Activity.SAVELOCATION, the location-saving action of the profile edit screen.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

final class SaveLocationClickListener extends butterknife.internal.DebouncingOnClickListener {
  private ProfileEdit_Activity$$ViewBinder binder;
  private ProfileEdit_Activity target;

  SaveLocationClickListener(ProfileEdit_Activity$$ViewBinder binder, ProfileEdit_Activity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.SAVELOCATION(view);
  }
}
