/*
 * Shows gender options with the same circle-and-label row as the age list, inflating
 * item_sign_up_age and reading its ageImageView and contentTextView ids. One option can be
 * highlighted, chosen by an Integer id held in the adapter. A tap only forwards the bound item to
 * the listener, which must call setSelectedGender and refresh the adapter before the look changes.
 */
package com.brimevel.screenstash.ui.sign_up.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.model.entities.GenderItem;

import java.util.List;

public class GenderAdapter extends RecyclerView.Adapter<GenderAdapter.ViewHolder> {

    private List<GenderItem> mValues;
    private Context mContext;
    /**
     * Boxed so it can be null before any choice. Because item.id.equals(null) is false, nothing is
     * highlighted at first.
     */
    private Integer mSelectedGender;
    protected GenderItemListener mListener;

    public GenderAdapter(Context context, List<GenderItem> items, GenderItemListener listener) {
        mValues = items;
        mContext = context;
        mListener = listener;
    }

    @Override
    public GenderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_up_age, parent, false);
        return new GenderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenderAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public interface GenderItemListener {
        void onGenderItemClick(GenderItem item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView genderImageView;
        private TextView textView;
        private GenderItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // on item click listener
            itemView.setOnClickListener(this);
            genderImageView = itemView.findViewById(R.id.ageImageView);
            textView = itemView.findViewById(R.id.contentTextView);
        }

        public void setData(GenderItem item) {
            this.item = item;
            textView.setText(item.text);
            // item.id is compared with equals against a boxed Integer, so matching goes by numeric
            // value. Each branch resets the image, text color and font because reused holders keep
            // whatever the last bind set.
            if (item.id.equals(mSelectedGender)) {
                genderImageView.setImageDrawable(genderImageView.getContext().getResources().getDrawable(R.drawable.ic_sign_up_circle_selected));
                textView.setTextColor(textView.getResources().getColor(android.R.color.white));
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.noto_sans_bold));
            } else {
                genderImageView.setImageDrawable(genderImageView.getContext().getResources().getDrawable(R.drawable.ic_sign_up_circle_normal));
                textView.setTextColor(textView.getResources().getColor(android.R.color.black));
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.noto_sans_regular));
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener, taps have no effect.
            if (mListener != null) {
                mListener.onGenderItemClick(item);
            }
        }
    }

    /**
     * The int is autoboxed on assignment, so this method cannot clear the choice back to null.
     */
    public void setSelectedGender(int selectedGender) {
        mSelectedGender = selectedGender;
    }

}
