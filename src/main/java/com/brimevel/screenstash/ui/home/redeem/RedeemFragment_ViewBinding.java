/*
 * Binds RedeemFragment's four views by id from the inflated layout and clears them again on
 * unbind.
 */
package com.brimevel.screenstash.ui.home.redeem;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class RedeemFragment_ViewBinding implements Unbinder {
  private RedeemFragment target;

  public RedeemFragment_ViewBinding(RedeemFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type to exist; the quoted field name labels the
    // error when it doesn't.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleProgressView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.rewardHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.rewardHorizontalProgressBar, "field 'rewardHorizontalProgressBar'", ProgressBar.class);
    target.aboutTextView = Utils.findRequiredViewAsType(source, R.id.aboutTextView, "field 'aboutTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemFragment target = this.target;
    // Unbinding twice throws. Nulling target first means the binding drops its fragment reference
    // before the view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleView = null;
    target.progressText = null;
    target.rewardHorizontalProgressBar = null;
    target.aboutTextView = null;
  }
}
