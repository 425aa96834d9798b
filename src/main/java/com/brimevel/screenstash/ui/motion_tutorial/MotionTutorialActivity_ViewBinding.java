/*
 * Finds each of MotionTutorialActivity's bound views by id inside a source view and assigns it to
 * the matching field. The one-argument constructor uses the window's decor view as the source, so
 * the content view must already be set. Each lookup is required: ButterKnife throws if a view is
 * missing or has the wrong type, naming the field in the message. unbind nulls every field and
 * clears target, so a second unbind throws IllegalStateException.
 */
package com.brimevel.screenstash.ui.motion_tutorial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class MotionTutorialActivity_ViewBinding implements Unbinder {
  private MotionTutorialActivity target;

  public MotionTutorialActivity_ViewBinding(MotionTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MotionTutorialActivity_ViewBinding(MotionTutorialActivity target, View source) {
    this.target = target;

    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    target.backgroundImageViewSurface = Utils.findRequiredViewAsType(source, R.id.backgroundImageViewSurface, "field 'backgroundImageViewSurface'", ImageView.class);
    // tutorialContainer is typed as plain View, so this lookup checks only that the view is
    // present, not its type.
    target.tutorialContainer = Utils.findRequiredView(source, R.id.tutorialContainer, "field 'tutorialContainer'");
    target.phoneContentImageView = Utils.findRequiredViewAsType(source, R.id.phoneContentImageView, "field 'phoneContentImageView'", ImageView.class);
    target.pulseCircleContainer = Utils.findRequiredViewAsType(source, R.id.pulseCircleContainer, "field 'pulseCircleContainer'", FrameLayout.class);
    target.pulseCircleView = Utils.findRequiredViewAsType(source, R.id.pulseCircleView, "field 'pulseCircleView'", ImageView.class);
    target.swipeHandImageView = Utils.findRequiredViewAsType(source, R.id.swipeHandImageView, "field 'swipeHandImageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    target.gotItTextView = Utils.findRequiredViewAsType(source, R.id.gotItTextView, "field 'gotItTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MotionTutorialActivity target = this.target;
    // target serves as the bound flag: it is non-null from construction until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.backgroundImageViewSurface = null;
    target.tutorialContainer = null;
    target.phoneContentImageView = null;
    target.pulseCircleContainer = null;
    target.pulseCircleView = null;
    target.swipeHandImageView = null;
    target.contentTextView = null;
    target.gotItTextView = null;
  }
}
