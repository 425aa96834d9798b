/*
 * Shows an account editor as one RecyclerView list. It starts with a profile row of name, email
 * and phone fields, then gender, age, interest and secondary-language choice rows, each group
 * under a section header, and ends with a cancel and save row. The constructor flattens all of
 * these into one list of Item wrappers, and each wrapper's getViewType picks the layout and
 * holder. Selections are kept in adapter fields and in the caller's interest set, and holders read
 * them only when bound. Holders report taps and text edits to ItemClickListener, so the owner
 * updates state through the setters and then asks the adapter to rebind.
 */
package com.brimevel.screenstash.ui.home.account;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.model.entities.AgeItem;
import com.brimevel.screenstash.model.entities.GenderItem;
import com.brimevel.screenstash.model.entities.InterestItem;
import com.brimevel.screenstash.model.entities.LanguageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final ItemClickListener mListener;
    private final List<Item> items;
    /**
     * The caller's set, read at bind time to choose interest icons; the adapter never changes it,
     * so the owner edits it and then rebinds the rows.
     */
    private final Set<String> mSelectedInterests;
    /**
     * Current profile text; the text watchers overwrite these as the user types, so a rebind
     * restores what was typed rather than the constructor values.
     */
    private String name;
    private String email;
    private String phone;

    /**
     * View type ids returned by the Item wrappers; onCreateViewHolder throws for any other value.
     */
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_PROFILE = 2;

    public static final int TYPE_GENDER = 3;
    public static final int TYPE_AGE = 4;
    public static final int TYPE_INTEREST = 5;
    public static final int TYPE_LANGUAGE = 6;
    public static final int TYPE_SAVE_CHANGES = 7;
    /**
     * Selection ids compared with equals against each row's id at bind time; a null selection
     * leaves every row in that group unselected.
     */
    private Integer mSelectedSecondaryLanguage;
    private String mSelectedAge;
    private Integer mSelectedGender;

    /**
     * The order of adds fixes row positions: header, profile, header, genders, header, ages,
     * header, interests, header, languages, save row. For example, two genders, three ages, four
     * interests and two languages give 11 choice rows, plus 5 headers, the profile row and the
     * save row, for 18 rows.
     */
    public AccountAdapter(Context context,
                          List<GenderItem> genders,
                          List<AgeItem> ages,
                          ArrayList<InterestItem> interests,
                          List<LanguageItem> languages,
                          Set<String> selectedInterests,
                          String name,
                          String email,
                          String phone,
                          boolean isMale,
                          String selectedAge,
                          int selectedSecondaryLanguageId,
                          ItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mSelectedInterests = selectedInterests;
        items = new ArrayList<>();

        items.add(new SectionAdapterItem(context.getString(R.string.account_profile)));
        this.name = name;
        this.email = email;
        this.phone = phone;
        items.add(new ProfileAdapterItem());


        items.add(new SectionAdapterItem(mContext.getString(R.string.auth_whats_your_gender)));
        // Only a boolean is passed in, so gender starts as either the male or the female id;
        // setSelectedGender can set any other id later.
        this.mSelectedGender = isMale ? GenderItem.MALE_ID: GenderItem.FEMALE_ID;
        for (GenderItem genderItem : genders) {
            items.add(new GenderAdapterItem(genderItem));
        }


        items.add(new SectionAdapterItem(mContext.getString(R.string.auth_hint_dob)));
        this.mSelectedAge = selectedAge;
        for (AgeItem ageItem : ages) {
            items.add(new AgeAdapterItem(ageItem));
        }


        items.add(new SectionAdapterItem(mContext.getString(R.string.account_interests)));
        for (InterestItem interest : interests) {
            items.add(new InterestAdapterItem(interest));
        }


        items.add(new SectionAdapterItem(mContext.getString(R.string.auth_whats_your_secondary_language)));
        // Autoboxed from the int parameter, so the initial language selection is never null.
        this.mSelectedSecondaryLanguage = selectedSecondaryLanguageId;
        for (LanguageItem languageItem : languages) {
            items.add(new LanguageAdapterItem(languageItem));
        }

        // Created with saveChangesEnabled false, so the row first binds with cancel hidden and
        // save disabled until setSaveButtonEnabled(true) is called and the row is rebound.
        items.add(new SaveChangesAdapterItem());
    }

    /**
     * Sets the flag on the first save row it finds; the buttons change only when that row is next
     * bound, because nothing is notified here.
     */
    public void setSaveButtonEnabled(boolean enabled) {
        for (Item item: items) {
            if (item instanceof SaveChangesAdapterItem){
                ((SaveChangesAdapterItem) item).saveChangesEnabled = enabled;
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CATEGORY: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_account_section, parent, false);
                return new CategoryViewHolder(view);
            }
            case TYPE_PROFILE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_account_profile, parent, false);
                return new ProfileViewHolder(view);
            }
            case TYPE_GENDER: {
                // Gender, age and language rows share this layout, so their holders look up the
                // same view ids.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_up_age, parent, false);
                return new GenderViewHolder(view);
            }
            case TYPE_AGE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_up_age, parent, false);
                return new AgeViewHolder(view);
            }
            case TYPE_INTEREST: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_up_interest, parent, false);
                return new InterestViewHolder(view);
            }
            case TYPE_LANGUAGE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_up_age, parent, false);
                return new LanguageViewHolder(view);
            }
            case TYPE_SAVE_CHANGES: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_account_save_changes, parent, false);
                return new SaveChangesViewHolder(view);
            }
            default:
                throw new IllegalStateException("No items for view type:" + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType reads this same item, so each cast below matches the wrapper that
        // produced the view type.
        Item item = items.get(position);
        switch (getItemViewType(position)) {
            case TYPE_CATEGORY: {
                SectionAdapterItem categoryItem = (SectionAdapterItem) item;
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                categoryViewHolder.setData(categoryItem.section);
                return;
            }
            case TYPE_PROFILE: {
                ProfileViewHolder profileViewHolder = (ProfileViewHolder) holder;
                // The profile row ignores its wrapper and binds the adapter's current name, email
                // and phone.
                profileViewHolder.setData(name, email, phone);
                return;
            }
            case TYPE_GENDER: {
                GenderAdapterItem genderAdapterItem = (GenderAdapterItem) item;
                GenderViewHolder genderViewHolder = (GenderViewHolder) holder;
                genderViewHolder.setData(genderAdapterItem.genderItem);
                return;
            }
            case TYPE_AGE: {
                AgeAdapterItem ageAdapterItem = (AgeAdapterItem) item;
                AgeViewHolder ageViewHolder = (AgeViewHolder) holder;
                ageViewHolder.setData(ageAdapterItem.ageItem);
                return;
            }
            case TYPE_INTEREST: {
                InterestAdapterItem interestAdapterItem = (InterestAdapterItem) item;
                InterestViewHolder interestViewHolder = (InterestViewHolder) holder;
                interestViewHolder.setData(interestAdapterItem.interestItem);
                return;
            }
            case TYPE_LANGUAGE: {
                LanguageAdapterItem languageAdapterItem = (LanguageAdapterItem) item;
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
                languageViewHolder.setData(languageAdapterItem.languageItem);
                return;
            }
            case TYPE_SAVE_CHANGES: {
                SaveChangesAdapterItem saveChangesAdapterItem = (SaveChangesAdapterItem) item;
                SaveChangesViewHolder saveChangesViewHolder = (SaveChangesViewHolder) holder;
                saveChangesViewHolder.setData(saveChangesAdapterItem.saveChangesEnabled);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Holds the three profile fields bound through ButterKnife. Its watchers are installed once,
     * in the constructor, so a recycled holder does not pile up listeners.
     */
    public class ProfileViewHolder extends RecyclerView.ViewHolder {

        private final static int TYPE_NAME = 1;
        private final static int TYPE_EMAIL = 2;
        private final static int TYPE_PHONE = 3;

        @BindView(R.id.nameEditText)
        EditText nameEditText;
        @BindView(R.id.emailEditText)
        EditText emailEditText;
        @BindView(R.id.phoneEditText)
        MaskedEditText phoneEditText;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Under a right-to-left default locale, the phone field aligns its text to the view's
            // end.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                phoneEditText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            }
            addTextChangedListeners();
        }

        public void setData(String name, String email, String phone) {
            // Each setText fires the watchers below, so binding also writes these values back into
            // the adapter fields and reports them to mListener.
            emailEditText.setText(email);
            nameEditText.setText(name);
            phoneEditText.setText(phone);
        }

        /**
         *  Listen to changes and update {@link #name,#email,#phone} maintained in adapter
         */
        private void addTextChangedListeners() {
            addTextChangedListener(nameEditText, TYPE_NAME);
            addTextChangedListener(phoneEditText, TYPE_PHONE);
            addTextChangedListener(emailEditText, TYPE_EMAIL);
        }

        /**
         * type selects which adapter field this watcher writes; the anonymous TextWatcher captures
         * it along with the enclosing holder and adapter.
         */
        private void addTextChangedListener(EditText editText, int type) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    switch (type) {
                        case TYPE_EMAIL:
                            // mListener is called here without a null check, so a non-null
                            // listener is needed once a profile row is bound.
                            email = s.toString();
                            mListener.onEmailChanged(email);
                            break;
                        case TYPE_PHONE:
                            // Stores the field's getRawText rather than s, so the adapter keeps
                            // the mask-free value.
                            phone = phoneEditText.getRawText();
                            mListener.onPhoneChanged(phone);
                            break;
                        case TYPE_NAME:
                            name = s.toString();
                            mListener.onNameChanged(name);
                            break;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * These setters only store the new selection; the owner must notify the adapter so that
     * visible rows rebind and show it.
     */
    public void setSelectedAge(String ageItem) {
        mSelectedAge = ageItem;
    }

    public void setSelectedGender(int genderId) {
        mSelectedGender = genderId;
    }

    /**
     * Replaces all three profile values; a bound profile row keeps its old text until it is
     * rebound, and rebinding then fires the watchers with the new values.
     */
    public void setUserCredentials(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    public void setSelectedLanguage(Integer languageId) {
        mSelectedSecondaryLanguage = languageId;
    }

    /**
     * Keeps the bound interest so a tap can report it; the icon shows as selected when the
     * interest's id is in the shared set.
     */
    public class InterestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView;
        private ImageView interestImageView;
        private InterestItem item;

        public InterestViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            interestImageView = itemView.findViewById(R.id.interestImageView);
            textView = itemView.findViewById(R.id.interestTextView);
        }

        public void setData(InterestItem item) {
            this.item = item;
            textView.setText(item.text);
            // Both branches set an image, so a recycled holder never keeps the icon of the
            // previous row.
            if (mSelectedInterests.contains(item.id)) {
                interestImageView.setImageResource(item.selectedIconResId);
            } else {
                interestImageView.setImageResource(item.iconResId);
            }
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps on the row do nothing.
            if (mListener != null) {
                mListener.onInterestItemClick(item);
            }
        }
    }

    public class GenderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView genderImageView;
        private TextView textView;
        private GenderItem item;

        public GenderViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // The ids come from the shared age layout, which is why the image id is named for age.
            genderImageView = itemView.findViewById(R.id.ageImageView);
            textView = itemView.findViewById(R.id.contentTextView);
        }

        public void setData(GenderItem item) {
            this.item = item;
            textView.setText(item.text);
            // A selected row gets the selected circle with white bold text, and any other row gets
            // the normal circle with black regular text. Both branches reset all three properties,
            // so a recycled view carries no stale style.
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
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onGenderItemClick(item);
            }
        }
    }

    public class AgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ageImageView;
        private TextView textView;
        private AgeItem item;

        public AgeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ageImageView = itemView.findViewById(R.id.ageImageView);
            textView = itemView.findViewById(R.id.contentTextView);
        }

        public void setData(AgeItem item) {
            this.item = item;
            textView.setText(item.text);
            // Same styling rule as the gender row, keyed on mSelectedAge.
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
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onAgeItemClick(item);
            }
        }
    }

    private class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView languageImageView;
        private TextView textView;
        private LanguageItem item;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            languageImageView = itemView.findViewById(R.id.ageImageView);
            textView = itemView.findViewById(R.id.contentTextView);
        }

        public void setData(LanguageItem item) {
            this.item = item;
            textView.setText(item.text);
            // mSelectedSecondaryLanguage is an Integer compared with equals, so the match is by
            // value, not by boxed identity.
            if (item.id.equals(mSelectedSecondaryLanguage)) {
                languageImageView.setImageDrawable(languageImageView.getContext().getResources().getDrawable(R.drawable.ic_sign_up_circle_selected));
                textView.setTextColor(textView.getResources().getColor(android.R.color.white));
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.noto_sans_bold));
            } else {
                languageImageView.setImageDrawable(languageImageView.getContext().getResources().getDrawable(R.drawable.ic_sign_up_circle_normal));
                textView.setTextColor(textView.getResources().getColor(android.R.color.black));
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.noto_sans_regular));
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onSecondaryLanguageItemClick(item);
            }
        }
    }

    /**
     * Header row that shows one section title.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }

        public void setData(String section) {
            textView.setText(section);
        }
    }

    /**
     * Wrappers pair a model with a view type so one list can hold every row kind; onBindViewHolder
     * passes the wrapped model to the holder.
     */
    private class LanguageAdapterItem implements Item {
        LanguageItem languageItem;

        private LanguageAdapterItem(LanguageItem languageItem) {
            this.languageItem = languageItem;
        }

        @Override
        public int getViewType() {
            return TYPE_LANGUAGE;
        }
    }

    private class AgeAdapterItem implements Item {
        final AgeItem ageItem;

        private AgeAdapterItem(AgeItem ageItem) {
            this.ageItem = ageItem;
        }

        @Override
        public int getViewType() {
            return TYPE_AGE;
        }
    }

    private class GenderAdapterItem implements Item {
        final GenderItem genderItem;

        private GenderAdapterItem(GenderItem genderItem) {
            this.genderItem = genderItem;
        }

        @Override
        public int getViewType() {
            return TYPE_GENDER;
        }
    }

    private class InterestAdapterItem implements Item {
        final InterestItem interestItem;

        private InterestAdapterItem(InterestItem interestItem) {
            this.interestItem = interestItem;
        }

        @Override
        public int getViewType() {
            return TYPE_INTEREST;
        }
    }

    /**
     * Its title string is resolved once, in the constructor, from the context passed in.
     */
    private class SectionAdapterItem implements Item {
        final String section;

        private SectionAdapterItem(String section) {
            this.section = section;
        }

        @Override
        public int getViewType() {
            return TYPE_CATEGORY;
        }
    }

    /**
     * Carries no data, because the profile values live in the adapter fields.
     */
    private class ProfileAdapterItem implements Item {
        @Override
        public int getViewType() {
            return TYPE_PROFILE;
        }
    }

    private class SaveChangesAdapterItem implements Item {
        /**
         * Defaults to false; setSaveButtonEnabled is the only writer.
         */
        boolean saveChangesEnabled;

        @Override
        public int getViewType() {
            return TYPE_SAVE_CHANGES;
        }
    }

    /**
     * Private, so only wrappers defined in this adapter can fill items.
     */
    private interface Item {
        int getViewType();
    }

    /**
     * Callbacks to the adapter's owner. Text changes report the new value on every edit, clicks
     * report the tapped model, and the two buttons report presses. The adapter never changes a
     * selection itself.
     */
    public interface ItemClickListener {
        void onEmailChanged(String email);
        void onNameChanged(String name);
        void onPhoneChanged(String phone);
        void onInterestItemClick(InterestItem interest);
        void onGenderItemClick(GenderItem genderItem);
        void onAgeItemClick(AgeItem ageItem);
        void onSecondaryLanguageItemClick(LanguageItem languageItem);
        void saveButtonClicked();

        void cancelButtonClicked();
    }

    public class SaveChangesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buttonCancel)
        Button buttonCancel;

        @BindView(R.id.buttonSaveChanges)
        Button buttonSaveChanges;

        public SaveChangesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listeners are set once per holder and call mListener without a null check.
            buttonCancel.setOnClickListener(view -> mListener.cancelButtonClicked());
            buttonSaveChanges.setOnClickListener(view -> mListener.saveButtonClicked());
        }

        /**
         * false hides cancel while keeping its space and disables save; true shows cancel and
         * enables save.
         */
        public void setData(boolean enable){
            buttonCancel.setVisibility(enable? View.VISIBLE: View.INVISIBLE);
            buttonSaveChanges.setEnabled(enable);
        }

    }
}
