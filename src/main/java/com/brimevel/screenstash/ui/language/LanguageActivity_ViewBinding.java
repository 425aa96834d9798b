/*
 * Binds LanguageActivity's two recycler views and its next button by view id and routes clicks on
 * the button to nextButtonClicked. The constructor looks up every view in a root view and fails if
 * one is missing or of the wrong type; unbind reverses all of it, once.
 */
package com.brimevel.screenstash.ui.language;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View nextButtonView;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.languageRecyclerView, "field 'languageRecyclerView'", RecyclerView.class);
    target.secondaryLanguageRecyclerView = Utils.findRequiredViewAsType(source, R.id.secondaryLanguageRecyclerView, "field 'secondaryLanguageRecyclerView'", RecyclerView.class);
    // The description text names the field and method in the error raised when the view is absent
    // or of the wrong type.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'nextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", AppCompatButton.class);
    // Kept so unbind can still remove the click listener after the target's field is cleared.
    nextButtonView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap calls nextButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextButtonClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageRecyclerView = null;
    target.secondaryLanguageRecyclerView = null;
    target.nextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
