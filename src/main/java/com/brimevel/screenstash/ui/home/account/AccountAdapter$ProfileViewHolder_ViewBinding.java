/*
 * Fills the profile row holder's three text-field references from the row's views and clears them
 * again. The constructor looks up each id under source and casts it, failing if a view is absent
 * or of another type. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.brimevel.screenstash.ui.home.account;

import android.view.View;
import android.widget.EditText;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class AccountAdapter$ProfileViewHolder_ViewBinding implements Unbinder {
  private AccountAdapter.ProfileViewHolder target;

  public AccountAdapter$ProfileViewHolder_ViewBinding(AccountAdapter.ProfileViewHolder target,
      View source) {
    this.target = target;

    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    // This view must be a MaskedEditText, since the holder reads its raw text.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", MaskedEditText.class);
  }

  @Override
  public void unbind() {
    AccountAdapter.ProfileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.nameEditText = null;
    target.phoneEditText = null;
  }
}
