/*
 * Keeps its own copy of the offers, which updateList replaces wholesale, and binds each position's
 * item into a holder. A holder's click forwards its bound item to the listener. Card width is
 * fixed at construction and forced onto every inflated card.
 */
package com.brimevel.screenstash.ui.home.saves.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal row of saved offers: one card of the given width per offer, with its image and
 * title.
 */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {

    /**
     * Width in pixels written into each card's layout params, overriding the width declared in
     * item_offer.
     */
    private final int cardWidth;
    private final List<SavedContentItem> offers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public OffersAdapter(int cardWidth) {
        this.cardWidth = cardWidth;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen, and
     * a null list empties the row. notifyDataSetChanged then rebinds every visible card.
     */
    public void updateList(List<SavedContentItem> newOffers) {
        offers.clear();
        if (newOffers != null) offers.addAll(newOffers);
        notifyDataSetChanged();
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        // Inflating with the parent and attachToRoot false gives the root layout params, which is
        // what lets the width be set here.
        view.getLayoutParams().width = cardWidth;
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        holder.setData(offers.get(position));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public interface OnItemClickListener {
        void onItemClick(SavedContentItem offer);
    }

    class OfferViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView titleTextView;
        private SavedContentItem offer;

        OfferViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.offerImageView);
            titleTextView = itemView.findViewById(R.id.offerTitleTextView);
            // The click listener is attached once per holder and reads both the listener and the
            // bound offer at click time. Recycled holders therefore report their current item, and
            // a listener set later still applies. With no listener, clicks are ignored.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(offer);
            });
        }

        void setData(SavedContentItem offer) {
            this.offer = offer;
            titleTextView.setText(offer.title);
            Glide.with(imageView.getContext()).load(offer.imageUrl).centerCrop().into(imageView);
        }
    }
}
