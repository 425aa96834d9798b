/*
 * Assigns the offers row's horizontal recycler view and tab layout to the holder's fields from the
 * inflated row. unbind clears both fields.
 */
package com.brimevel.screenstash.ui.home.saves.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimevel.screenstash.R;
import com.google.android.material.tabs.TabLayout;

public class MySavesAdapter$OfferViewHolder_ViewBinding implements Unbinder {
  private MySavesAdapter.OfferViewHolder target;

  public MySavesAdapter$OfferViewHolder_ViewBinding(MySavesAdapter.OfferViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row layout or the view
    // has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.offersRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.offers_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MySavesAdapter.OfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.mTabLayout = null;
  }
}
