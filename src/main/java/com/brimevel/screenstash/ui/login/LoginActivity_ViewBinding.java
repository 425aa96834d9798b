/*
 * Connects a LoginActivity to its layout. The constructor stores the two background image views
 * into the activity and routes next-button clicks to loginViaEmail, and unbind clears those fields
 * and the listener. A binding can be cleared only once; a second unbind throws
 * IllegalStateException.
 */
package com.brimevel.screenstash.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View nextButtonView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root view given, lookups start at the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    target.backgroundImageViewSurface = Utils.findRequiredViewAsType(source, R.id.backgroundImageViewSurface, "field 'backgroundImageViewSurface'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'loginViaEmail'");
    nextButtonView = view;
    // Debouncing drops a click that arrives right after another was handled, so a quick double tap
    // navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginViaEmail(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.backgroundImageViewSurface = null;

    // nextButtonView is kept only so its listener can be removed here, releasing the listener's
    // reference to the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
