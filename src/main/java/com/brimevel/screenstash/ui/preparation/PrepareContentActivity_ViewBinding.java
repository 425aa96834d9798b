/*
 * Connects PrepareContentActivity to its layout. The constructor looks up six views into the
 * activity's fields and wires the next button's clicks to nextButtonClicked. unbind clears every
 * one of those fields and the click listener, and may run only once.
 */
package com.brimevel.screenstash.ui.preparation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class PrepareContentActivity_ViewBinding implements Unbinder {
  private PrepareContentActivity target;

  private View nextButtonView;

  public PrepareContentActivity_ViewBinding(PrepareContentActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PrepareContentActivity_ViewBinding(final PrepareContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class. It throws if the id is missing or the
    // type differs, and the quoted text names the field in that message.
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    target.backgroundImageViewSurface = Utils.findRequiredViewAsType(source, R.id.backgroundImageViewSurface, "field 'backgroundImageViewSurface'", ImageView.class);
    target.contentIsReadyContainer = Utils.findRequiredView(source, R.id.contentIsReadyContainer, "field 'contentIsReadyContainer'");
    target.preparingContentContainer = Utils.findRequiredView(source, R.id.preparingContentContainer, "field 'preparingContentContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.nextButtonContainer = Utils.findRequiredView(source, R.id.nextButtonContainer, "field 'nextButtonContainer'");
    // The next button is held only in nextButtonView, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClicked'");
    nextButtonView = view;
    // Drops a second click that arrives before the first is handled, so a fast double tap does not
    // run navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextButtonClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrepareContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw, instead of
    // nulling fields again.
    this.target = null;

    target.backgroundImageView = null;
    target.backgroundImageViewSurface = null;
    target.contentIsReadyContainer = null;
    target.preparingContentContainer = null;
    target.progressBar = null;
    target.nextButtonContainer = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
