/*
 * Shows interest choices as rows of an icon and a label, and picks each row's icon by whether its
 * item is in a selection list shared with the owner. The adapter keeps the caller's list by
 * reference and never changes it. A row tap only forwards the bound item to the listener, so the
 * owner must update the list and refresh the adapter before any icon switches.
 */
package com.brimevel.screenstash.ui.sign_up.interests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.model.entities.InterestItem;

import java.util.ArrayList;
import java.util.List;

public class InterestsAdapter extends RecyclerView.Adapter<InterestsAdapter.ViewHolder> {

    private ArrayList<InterestItem> mValues;
    /**
     * Same list instance the caller passed in, read again on every bind, so changes the caller
     * makes appear after the next rebind.
     */
    private final List<InterestItem> mSelectedInterests;
    private Context mContext;
    protected InterestItemListener mListener;

    public InterestsAdapter(Context context, ArrayList<InterestItem> items, List<InterestItem> interests, InterestItemListener listener) {
        mValues = items;
        mContext = context;
        mSelectedInterests = interests;
        mListener = listener;
    }

    @Override
    public InterestsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_up_interest, parent, false);
        return new InterestsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InterestsAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public interface InterestItemListener {
        void onInterestItemClick(InterestItem item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView interestImageView;
        private TextView textView;
        /**
         * Item last bound to this holder; holders are reused across positions, so onClick reports
         * whatever setData stored most recently.
         */
        private InterestItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // on item click listener
            itemView.setOnClickListener(this);
            interestImageView = itemView.findViewById(R.id.interestImageView);
            textView = itemView.findViewById(R.id.interestTextView);
        }

        public void setData(InterestItem item) {
            this.item = item;
            textView.setText(item.text);
            // contains relies on InterestItem's equals, so a row shows the selected icon only if
            // some list entry compares equal to the item being bound.
            if (mSelectedInterests.contains(item)) {
                interestImageView.setImageResource(item.selectedIconResId);
            } else {
                interestImageView.setImageResource(item.iconResId);
            }
        }

        @Override
        public void onClick(View view) {
            // With a null listener, taps do nothing.
            if (mListener != null) {
                mListener.onInterestItemClick(item);
            }
        }
    }
}
