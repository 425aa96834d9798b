/*
 * Lists age ranges as tappable circles with labels and highlights at most one of them. The
 * selected id lives in the adapter and is set from outside through setSelectedAge. A tap only
 * reports the bound item to the listener, so the owner must set the selection and refresh the
 * adapter before the highlight moves.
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
import com.brimevel.screenstash.model.entities.AgeItem;

import java.util.List;

public class AgeAdapter extends RecyclerView.Adapter<AgeAdapter.ViewHolder> {

    private List<AgeItem> mValues;
    private Context mContext;
    /**
     * Null until setSelectedAge is called; while it is null no row matches, so every row is drawn
     * in the normal style.
     */
    private String mSelectedAge;
    protected AgeItemListener mListener;

    public AgeAdapter(Context context, List<AgeItem> items, AgeItemListener listener) {
        mValues = items;
        mContext = context;
        mListener = listener;
    }

    @Override
    public AgeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_up_age, parent, false);
        return new AgeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgeAdapter.ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public interface AgeItemListener {
        void onAgeItemClick(AgeItem item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ageImageView;
        private TextView textView;
        private AgeItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // on item click listener
            itemView.setOnClickListener(this);
            ageImageView = itemView.findViewById(R.id.ageImageView);
            textView = itemView.findViewById(R.id.contentTextView);
        }

        public void setData(AgeItem item) {
            this.item = item;
            textView.setText(item.text);

            // Matching uses String equals on the id, so two items sharing an id would both be
            // highlighted. Both branches set the image, text color and font every time because
            // holders are reused; skipping one would leave a recycled row with the previous row's
            // style.
            if (item.id.equals(mSelectedAge)) {
                ageImageView.setImageDrawable(ageImageView.getContext().getResources().getDrawable(R.drawable.ic_sign_up_circle_selected));
                textView.setTextColor(textView.getResources().getColor(android.R.color.white));
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.noto_sans_bold));
            } else {
                ageImageView.setImageDrawable(ageImageView.getContext().getResources().getDrawable(R.drawable.ic_sign_up_circle_normal));
                textView.setTextColor(textView.getResources().getColor(android.R.color.black));
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.noto_sans_regular));
            }
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored when no listener was given.
            if (mListener != null) {
                mListener.onAgeItemClick(item);
            }
        }
    }

    /**
     * Only stores the id; rows change only after the caller triggers a rebind such as
     * notifyDataSetChanged.
     */
    public void setSelectedAge(String selectedAge) {
        mSelectedAge = selectedAge;
    }

}
