/*
 * Connects PermissionActivity to its layout. The constructor looks up nextButtonContainer and
 * wires the next button's clicks to nextButtonClicked, and unbind undoes both.
 */
package com.brimevel.screenstash.ui.preparation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View nextButtonView;

  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field in that
    // error.
    target.nextButtonContainer = Utils.findRequiredView(source, R.id.nextButtonContainer, "field 'nextButtonContainer'");
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClicked'");
    nextButtonView = view;
    // Drops a second click arriving before the first is handled, so a double tap does not open
    // settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextButtonClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButtonContainer = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
