/*
 * Looks up the background image view in a content cell's layout and assigns it to the holder's
 * field. unbind clears that field and throws if it is called twice.
 */
package com.brimevel.screenstash.ui.home.saves.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;

public class MySavesAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private MySavesAdapter.ContentViewHolder target;

  public MySavesAdapter$ContentViewHolder_ViewBinding(MySavesAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MySavesAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
  }
}
