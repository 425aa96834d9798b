/*
 * Fills the save-changes row holder's cancel and save Button references and clears them later. The
 * constructor resolves both required views under source; unbind nulls them after dropping the
 * target, so calling it twice throws IllegalStateException.
 */
package com.brimevel.screenstash.ui.home.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class AccountAdapter$SaveChangesViewHolder_ViewBinding implements Unbinder {
  private AccountAdapter.SaveChangesViewHolder target;

  public AccountAdapter$SaveChangesViewHolder_ViewBinding(
      AccountAdapter.SaveChangesViewHolder target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    // Both buttons are set here, before the holder attaches its click listeners to them.
    target.buttonSaveChanges = Utils.findRequiredViewAsType(source, R.id.buttonSaveChanges, "field 'buttonSaveChanges'", Button.class);
  }

  @Override
  public void unbind() {
    AccountAdapter.SaveChangesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonSaveChanges = null;
  }
}
