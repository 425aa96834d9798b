/*
 * Works like LanguageAdapter but serves the secondary grid, which here includes the "other" entry,
 * and reports taps through its own interface method so one activity can listen to both grids and
 * tell them apart. The activity pushes the selection in with setSelectedLanguage followed by a
 * refresh. Each row's look is decided during binding by comparing its id with that value.
 */
package com.brimevel.screenstash.ui.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.model.entities.LanguageItem;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link LanguageItem}.
 */
public class SecondaryLanguageAdapter extends RecyclerView.Adapter<SecondaryLanguageAdapter.ViewHolder> {

    private Context mContext;
    private List<LanguageItem> mValues;
    protected LanguageItemListener mListener;
    /**
     * Holds the chosen secondary id; before the first tap it is null and no row matches.
     */
    private Integer mSelectedLanguage;

    /**
     * Keeps the caller's list by reference; the context is used to inflate rows, and the listener
     * may be null.
     */
    public SecondaryLanguageAdapter(Context context, List<LanguageItem> items, LanguageItemListener listener) {
        mValues = items;
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_sign_up_age, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Binding reads mValues at the given position, so the list must not change size without
        // the adapter being notified.
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Takes effect only on the next bind, so callers follow it with a refresh.
     */
    public void setSelectedLanguage(int selectedLanguage) {
        mSelectedLanguage = selectedLanguage;
    }

    /**
     * The method name differs from LanguageAdapter's listener so LanguageActivity can implement
     * both interfaces.
     */
    public interface LanguageItemListener {
        void onSecondaryLanguageItemClick(LanguageItem item);
    }

    /**
     * Non-static so setData and onClick see the adapter's latest selection and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView languageImageView;
        private TextView textView;
        private LanguageItem item;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            languageImageView = view.findViewById(R.id.ageImageView);
            textView = view.findViewById(R.id.contentTextView);
        }

        public void setData(LanguageItem item) {
            // Remembered for onClick, since a recycled holder may now show a different entry.
            this.item = item;
            textView.setText(item.text);
            // Nothing matches before a selection exists; when the "other" entry is chosen, only
            // its ALL id matches, so that row alone gets the selected circle, white text and bold
            // font, and every other row is reset to normal because holders are reused.
            if (item.id.equals(mSelectedLanguage)) {
                languageImageView.setImageDrawable(languageImageView.getContext()
                        .getResources()
                        .getDrawable(R.drawable.ic_sign_up_circle_selected));

                textView.setTextColor(textView.getResources()
                        .getColor(android.R.color.white));
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(),
                        R.font.noto_sans_bold));
            } else {
                languageImageView.setImageDrawable(languageImageView.getContext()
                        .getResources()
                        .getDrawable(R.drawable.ic_sign_up_circle_normal));

                textView.setTextColor(textView.getResources()
                        .getColor(android.R.color.black));
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(),
                        R.font.noto_sans_regular));
            }
        }

        @Override
        public void onClick(View view) {
            // With a null listener a row tap does nothing.
            if (mListener != null) {
                mListener.onSecondaryLanguageItemClick(item);
            }
        }
    }
}
