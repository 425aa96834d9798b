/*
 * Shows LanguageItem rows in the shared sign-up circle layout and highlights the row whose id
 * matches the selected id. The activity owns the selection: it calls setSelectedLanguage and then
 * refreshes the adapter, and each ViewHolder compares its item with that value while binding. Row
 * taps go back to the listener with the item last bound to that holder.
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
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private Context mContext;
    private List<LanguageItem> mValues;
    protected LanguageItemListener mListener;
    /**
     * Null until setSelectedLanguage is called, so every row first draws as unselected.
     */
    private Integer mSelectedLanguage;

    /**
     * The list is kept by reference, not copied; getItemCount and binding read it directly.
     */
    public LanguageAdapter(Context context, List<LanguageItem> items, LanguageItemListener listener) {
        mValues = items;
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_sign_up_age, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Only stores the id; rows change after the caller triggers a rebind, as LanguageActivity does
     * with notifyDataSetChanged.
     */
    public void setSelectedLanguage(int selectedLanguage) {
        mSelectedLanguage = selectedLanguage;
    }

    public interface LanguageItemListener {
        void onLanguageItemClick(LanguageItem item);
    }

    /**
     * Non-static so it can read the adapter's current selection and listener; each holder is the
     * click listener for its whole row.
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
            // Stored so a click reports the item this holder shows now, even after it has been
            // recycled for another row.
            this.item = item;
            textView.setText(item.text);
            // Integer.equals gives false for a null selection, so no row is highlighted at first;
            // with ARABIC_ID selected, only the Arabic row gets the selected circle, white text
            // and bold font. Both branches set all three properties because a recycled holder
            // would otherwise keep the previous row's look.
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
            // Taps do nothing when no listener was passed.
            if (mListener != null) {
                mListener.onLanguageItemClick(item);
            }
        }
    }
}
