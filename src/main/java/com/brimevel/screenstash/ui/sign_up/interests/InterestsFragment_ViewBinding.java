/*
 * Connects an InterestsFragment to its inflated layout. The constructor looks up the text view,
 * the recycler view and the next button in source and routes button clicks to nextButtonClicked,
 * and unbind undoes all of it. Construction must run on the UI thread with a view tree that holds
 * all three ids.
 */
package com.brimevel.screenstash.ui.sign_up.interests;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class InterestsFragment_ViewBinding implements Unbinder {
  private InterestsFragment target;

  private View view7f0a01ee;

  @UiThread
  public InterestsFragment_ViewBinding(final InterestsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, and the quoted text names the field in that
    // error.
    target.interestsTextView = Utils.findRequiredViewAsType(source, R.id.interestsTextView, "field 'interestsTextView'", TextView.class);
    target.interestsRecyclerView = Utils.findRequiredViewAsType(source, R.id.interestsRecyclerView, "field 'interestsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClicked'");
    view7f0a01ee = view;
    // The debouncing listener drops taps that arrive before its re-enable, posted to the main
    // thread, has run, so a quick double tap reaches nextButtonClicked once.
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
    InterestsFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interestsTextView = null;
    target.interestsRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer calls into it.
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
  }
}
