/*
 * Shows the stored user's account settings in a three-column grid and lets the user edit gender,
 * age, secondary language and interests. The values being edited live in this fragment's fields:
 * setUserData copies them from UserInteractor, the adapter reports each edit through the
 * ItemClickListener callbacks, and validateSaveButton compares the fields with the stored user to
 * enable or disable the save row. Saving sends the values off the main thread, then reloads the
 * fields from the stored user. Injection in onCreate must run before onViewCreated reads
 * userInteractor.
 */
package com.brimevel.screenstash.ui.home.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.model.entities.AgeItem;
import com.brimevel.screenstash.model.entities.GenderItem;
import com.brimevel.screenstash.model.entities.InterestItem;
import com.brimevel.screenstash.model.entities.LanguageItem;
import com.brimevel.screenstash.model.entities.User;
import com.brimevel.screenstash.navigation.Navigator;
import com.brimevel.screenstash.ui.base.activity.BaseProgressActivity;
import com.brimevel.screenstash.ui.home.HomeFragment;
import com.brimevel.screenstash.ui.language.LanguageActivity;
import com.brimevel.screenstash.ui.sign_up.personal.PersonalFragment;
import com.brimevel.screenstash.utils.RxUtils;
import com.brimevel.screenstash.utils.UtilsHelper;
import com.brimevel.screenstash.utils.ValidationUtils;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class AccountFragment extends HomeFragment implements AccountAdapter.ItemClickListener {

    private static final String TAG = "AccountFragment";

    @Inject UserInteractor userInteractor;
    @Inject AppSettingsInteractor appSettingsInteractor;
    @Inject ValidationUtils validationUtils;
    @Inject Navigator navigator;

    @BindView(R.id.accountRecyclerView) RecyclerView accountRecyclerView;

    private AccountAdapter adapter;

    private String userName;
    private String userEmail;
    private String userPhone;
    private boolean maleGender;
    private String age;
    private int secondaryLanguage;
    /**
     * Created once and never reassigned. setUserData clears and refills it in place, so the set
     * object handed to the adapter's constructor is still the one that interest clicks toggle.
     */
    private Set<String> selectedInterests = new HashSet<>();

    /**
     * The arguments bundle is empty; the fragment reads its state from UserInteractor, not from
     * arguments.
     */
    public static AccountFragment getInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockScreenApp.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activation is requested only when BuzzScreen reports that it is not already active.
        if (!BuzzScreen.getInstance().isActivated()) {
            activateBuzzscreen();
        }

        // Build menu
        List<GenderItem> genders = PersonalFragment.getGendersList(getContext());
        List<AgeItem> ages = PersonalFragment.getAgeList();
        ArrayList<InterestItem> interests = InterestItem.getInterests(getContext());
        List<LanguageItem> languages = LanguageActivity.getLanguagesList(getContext(), true);

        // Defaults
        setUserData();

        adapter = new AccountAdapter(getContext(), genders, ages, interests, languages, selectedInterests, userName, userEmail, userPhone, maleGender, age, secondaryLanguage, this);
        accountRecyclerView.setAdapter(adapter);
        // Three columns, so cells that get span 1 below sit three to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                // Section, profile and save rows take the full row width
                return
                    itemViewType == AccountAdapter.TYPE_CATEGORY ||
                    itemViewType == AccountAdapter.TYPE_PROFILE ||
                    itemViewType == AccountAdapter.TYPE_SAVE_CHANGES
                        ? 3
                        : 1;
            }
        });
        accountRecyclerView.setLayoutManager(layoutManager);
    }

    private void activateBuzzscreen() {
        appSettingsInteractor.activateBuzzscreen(getActivity(), null);
    }

    private void setUserData() {
        // Without a context the fields keep their previous values. On the first call from
        // onViewCreated, that means nulls, false and 0.
        if (getContext() == null) {
            return;
        }

        User user = userInteractor.getUser();
        userName = user.name;
        userEmail = user.email;
        userPhone = user.getPhone();
        maleGender = user.maleGender;
        age = user.age;
        secondaryLanguage = user.selectedSecondaryLanguage;

        selectedInterests.clear();
        selectedInterests.addAll(user.interests);
    }

    /**
     * Pushes the field values into the adapter's selection state without notifying it. Callers
     * that need a redraw call notifyDataSetChanged themselves.
     */
    private void setAdapterUserData() {
        adapter.setUserCredentials(userName, userEmail, userPhone);
        adapter.setSelectedGender(maleGender ? GenderItem.MALE_ID : GenderItem.FEMALE_ID);
        adapter.setSelectedAge(age);
        adapter.setSelectedLanguage(secondaryLanguage);
    }

    /**
     * Enables the save row only when gender, age, secondary language or the interest set differs
     * from the stored user. Name, email and phone are not part of this comparison.
     */
    private void validateSaveButton() {

        User user = userInteractor.getUser();
        boolean isGenderChanged = user.maleGender != maleGender;
        boolean isAgeChanged = !user.age.equals(age);
        boolean isLanguageChanged = user.selectedSecondaryLanguage != secondaryLanguage;
        boolean isInterestChanged = false;

        // Set equality needs both passes. This loop catches an interest that was removed, and the
        // next catches one that was added. For example, stored {a} and selected {a, b}: this loop
        // finds nothing, and the second finds b.
        for (String interest : user.interests) {
            if (!selectedInterests.contains(interest)) {
                isInterestChanged = true;
                break;
            }
        }

        for (String interest : selectedInterests) {
            if (!user.interests.contains(interest)) {
                isInterestChanged = true;
                break;
            }
        }

        adapter.setSaveButtonEnabled(
            isGenderChanged ||
            isAgeChanged ||
            isInterestChanged ||
            isLanguageChanged
        );
    }

    @Override
    public void onUserUpdated() {
        setUserData();
        setAdapterUserData();
    }

    @Override
    public void cancelButtonClicked() {
        // Discards unsaved edits by reloading every field from the stored user. The check that
        // follows then finds no differences, and every row is redrawn.
        setUserData();
        setAdapterUserData();
        validateSaveButton();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveButtonClicked() {

        // Stops before any dialog or request when the interests are rejected, and leaves the edits
        // in place.
        if (!validationUtils.isInterestsValid(selectedInterests)) {
            Toast.makeText(getContext(), getString(R.string.auth_your_interests_error), Toast.LENGTH_LONG).show();
            return;
        }

        BaseProgressActivity baseProgressActivity = (BaseProgressActivity) getActivity();
        baseProgressActivity.showProgressDialog();
        // Sends only gender, age, interests and secondary language. The work runs on an IO thread
        // with callbacks on the main thread, and doFinally dismisses the dialog on both success
        // and failure.
        userInteractor.changeUserData(
                maleGender,
                age,
                selectedInterests,
                secondaryLanguage
        )
        .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
        .doFinally(baseProgressActivity::dismissProgressDialog)
        .doOnComplete(() -> {
            // Reloads from the interactor, so the form shows the stored values and the save check
            // compares against what was just saved.
            setUserData();
            setAdapterUserData();
            validateSaveButton();
            adapter.notifyDataSetChanged();
        })
        .subscribe(
                () -> Timber.d("Changed profile data"),
                throwable -> {
                    // On failure the edited fields stay as they were, ready for another attempt.
                    Timber.wtf(throwable);
                    UtilsHelper.showToastSafe(getContext(), R.string.server_error);
                }
        );
    }

    @Override
    public void onNameChanged(String name) {
        // Only stored here: the save check ignores name, email and phone, so these edits alone
        // never change the save row.
        userName = name;
        validateSaveButton();
    }

    @Override
    public void onEmailChanged(String email) {
        userEmail = email;
        validateSaveButton();
    }

    @Override
    public void onPhoneChanged(String phone) {
        userPhone = phone;
        validateSaveButton();
    }

    @Override
    public void onSecondaryLanguageItemClick(LanguageItem languageItem) {
        // The field and the adapter are updated together, so the highlighted language is the one
        // that would be saved.
        secondaryLanguage = languageItem.id;
        adapter.setSelectedLanguage(languageItem.id);
        validateSaveButton();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAgeItemClick(AgeItem ageItem) {
        age = ageItem.id;
        adapter.setSelectedAge(ageItem.id);
        validateSaveButton();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGenderItemClick(GenderItem genderItem) {
        // Any id other than MALE_ID counts as female.
        maleGender = genderItem.id.equals(GenderItem.MALE_ID);
        adapter.setSelectedGender(genderItem.id);
        validateSaveButton();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInterestItemClick(InterestItem interestItem) {
        String id = interestItem.id;
        // Toggles membership: clicking b when {a, b} is selected leaves {a}, and clicking it again
        // restores {a, b}.
        if (selectedInterests.contains(id)) {
            selectedInterests.remove(id);
        } else {
            selectedInterests.add(id);
        }
        validateSaveButton();
        adapter.notifyDataSetChanged();
    }
}
