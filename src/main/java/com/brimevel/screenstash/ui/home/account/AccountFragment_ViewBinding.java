/*
 * Binds the fragment's RecyclerView: the constructor looks up accountRecyclerView by id in the
 * inflated view, and unbind nulls it along with the target reference.
 */
package com.brimevel.screenstash.ui.home.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.accountRecyclerView = Utils.findRequiredViewAsType(source, R.id.accountRecyclerView, "field 'accountRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountRecyclerView = null;
  }
}
