/*
 * Finds the credentials views in the inflated layout, assigns them to the fragment's fields and
 * sends next-button clicks to nextButtonClicked through a debouncing listener. unbind reverses
 * this once: it clears the fields and the click listener, and any further call throws.
 */
package com.brimevel.screenstash.ui.sign_up.credentials;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class CredentialsFragment_ViewBinding implements Unbinder {
  private CredentialsFragment target;

  /**
   * Keeps the button so unbind can remove its click listener even after the fragment's field is
   * cleared.
   */
  private View view7f0a01ee;

  public CredentialsFragment_ViewBinding(final CredentialsFragment target, View source) {
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", MaskedEditText.class);
    // Required lookups throw when the id is missing from the layout, so layout and fields must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'nextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", AppCompatButton.class);
    view7f0a01ee = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from sending the
    // credentials twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CredentialsFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.nameEditText = null;
    target.phoneEditText = null;
    target.nextButton = null;

    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
  }
}
