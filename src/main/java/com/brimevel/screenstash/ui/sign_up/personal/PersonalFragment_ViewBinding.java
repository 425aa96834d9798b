/*
 * Wires a PersonalFragment to its inflated layout. The constructor fills the two recycler views
 * and the next button and routes button clicks to nextButtonClicked, and unbind clears those
 * fields and the listener. It must run on the UI thread with a view tree that holds all three ids.
 */
package com.brimevel.screenstash.ui.sign_up.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View view7f0a01ee;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.genderRecyclerView = Utils.findRequiredViewAsType(source, R.id.genderRecyclerView, "field 'genderRecyclerView'", RecyclerView.class);
    target.ageRecyclerView = Utils.findRequiredViewAsType(source, R.id.ageRecyclerView, "field 'ageRecyclerView'", RecyclerView.class);
    // The button is looked up once and serves both as the nextButton field and as the click
    // source; castView checks that it is an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'nextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", AppCompatButton.class);
    view7f0a01ee = view;
    // Debouncing drops taps that arrive before its re-enable, posted to the main thread, has run,
    // so a quick double tap reaches nextButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // Throws on a second unbind, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderRecyclerView = null;
    target.ageRecyclerView = null;
    target.nextButton = null;

    // Clearing the listener drops the anonymous class's hold on the fragment once the views are
    // released.
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
  }
}
