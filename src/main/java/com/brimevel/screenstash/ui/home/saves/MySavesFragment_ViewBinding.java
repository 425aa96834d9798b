/*
 * Links MySavesFragment's recycler view and progress bar fields to the views with matching ids in
 * an inflated layout, and clears both fields again on unbind.
 */
package com.brimevel.screenstash.ui.home.saves;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class MySavesFragment_ViewBinding implements Unbinder {
  private MySavesFragment target;

  public MySavesFragment_ViewBinding(MySavesFragment target, View source) {
    this.target = target;

    target.mySavesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mySavesRecyclerView, "field 'mySavesRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MySavesFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySavesRecyclerView = null;
    target.progressBar = null;
  }
}
