/*
 * Lets the user pick a primary language and a secondary language from two three-column grids, then
 * saves both and moves on to email sign-up. onCreate builds each grid from getLanguagesList and
 * gives it its own adapter, with this activity as the click listener for both. Each tap stores the
 * chosen id and passes it to the matching adapter for highlighting. The next button calls
 * setLanguage only once both choices are non-null, and onCreate also calls it when the stored user
 * already has both languages.
 */
package com.brimevel.screenstash.ui.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.managers.LocaleManager;
import com.brimevel.screenstash.model.entities.LanguageItem;
import com.brimevel.screenstash.ui.base.activity.BasePlainStatusBarActivity;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity;
import com.brimevel.screenstash.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LanguageActivity extends BasePlainStatusBarActivity implements LanguageAdapter.LanguageItemListener,
        SecondaryLanguageAdapter.LanguageItemListener {

    public static final String TAG = "LanguageActivity";

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, LanguageActivity.class);
    }

    @BindView(R.id.languageRecyclerView) RecyclerView languageRecyclerView;
    @BindView(R.id.secondaryLanguageRecyclerView) RecyclerView secondaryLanguageRecyclerView;
    @BindView(R.id.nextButton) AppCompatButton nextButton;
    private LanguageAdapter languageAdapter;
    private SecondaryLanguageAdapter secondaryLanguageAdapter;
    /**
     * Null until a primary language is tapped; nextButtonClicked treats null as not chosen, and
     * selectedSecondaryLanguage follows the same rule.
     */
    private Integer selectedLanguage;
    private Integer selectedSecondaryLanguage;
    @Inject
    UserInteractor userInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before the stored user is read below, where
        // userInteractor would otherwise be null.
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Only when both stored ids differ from UNKNOWN are the saved choices applied again and
        // the user sent on to email sign-up; the rest of this method still builds the screen.
        if (userInteractor.getUser().selectedLanguage != LanguageItem.UNKNOWN && userInteractor.getUser()
                .selectedSecondaryLanguage != LanguageItem.UNKNOWN) {
            setLanguage(userInteractor.getUser().selectedLanguage,
                    userInteractor.getUser().selectedSecondaryLanguage);
        }
        setStatusBarColor(this, MotionTutorialActivity.STATUS_BAR_COLORS[1]);
        setContentView(R.layout.activity_sign_up_language);
        ButterKnife.bind(this);

        List<LanguageItem> dataList = getLanguagesList(this, false);
        languageAdapter = new LanguageAdapter(this, dataList, this);
        languageRecyclerView.setAdapter(languageAdapter);
        // The primary list has two entries, so it fills one row of three with one empty cell; the
        // three-entry secondary list fills one row exactly.
        GridLayoutManager languageLayoutManager = new GridLayoutManager(this, 3);
        languageRecyclerView.setLayoutManager(languageLayoutManager);

        List<LanguageItem> secondaryDataList = getLanguagesList(this, true);
        secondaryLanguageAdapter =
                new SecondaryLanguageAdapter(this, secondaryDataList, this);
        secondaryLanguageRecyclerView.setAdapter(secondaryLanguageAdapter);
        GridLayoutManager secondaryLanguageLayoutManager = new GridLayoutManager(this, 3);
        secondaryLanguageRecyclerView.setLayoutManager(secondaryLanguageLayoutManager);

        ViewUtils.addBounceAnimation(nextButton);
    }

    /**
     * Entries come in a fixed order, English then Arabic, plus an "other" entry with
     * LanguageItem.ALL as its id only when includeOther is true, giving two items for the primary
     * grid and three for the secondary.
     */
    public static List<LanguageItem> getLanguagesList(Context context, boolean includeOther) {
        List<LanguageItem> list = new ArrayList<>();
        list.add(new LanguageItem(LanguageItem.ENGLISH_ID, context.getString(R.string.language_english)));
        list.add(new LanguageItem(LanguageItem.ARABIC_ID, context.getString(R.string.language_arabic)));
        if (includeOther) {
            list.add(new LanguageItem(LanguageItem.ALL, context.getString(R.string.language_other)));
        }
        return list;
    }

    @OnClick(R.id.nextButton)
    public void nextButtonClicked(View view) {
        // The primary choice is checked first, so with neither picked only the primary-language
        // error is shown.
        if (selectedLanguage == null) {
            Toast.makeText(this, getString(R.string.auth_language_error), Toast.LENGTH_LONG)
                    .show();
        } else if (selectedSecondaryLanguage == null) {
            Toast.makeText(this, getString(R.string.auth_secondary_language_error), Toast.LENGTH_LONG)
                    .show();
        } else {
            setLanguage(selectedLanguage, selectedSecondaryLanguage);
        }
    }

    /**
     * Any primary id other than ENGLISH_ID maps to "AR", e.g. ARABIC_ID gives "AR". The secondary
     * id plays no part in the locale and is only stored through userInteractor; navigator comes
     * from the base activity.
     */
    private void setLanguage(int language, int secondaryLanguage) {
        if (language == LanguageItem.ENGLISH_ID) {
            LocaleManager.setLanguage(this, "EN");
        } else {
            LocaleManager.setLanguage(this, "AR");
        }
        LocaleManager.setLocale(this);
        userInteractor.setLanguage(language, secondaryLanguage);
        navigator.navigateToEmailSignUp(this);
    }

    @Override
    public void onLanguageItemClick(LanguageItem item) {
        // The adapter gets the new id and is fully redrawn, so the row highlighted before is
        // repainted as normal.
        selectedLanguage = item.id;
        languageAdapter.setSelectedLanguage(selectedLanguage);
        languageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSecondaryLanguageItemClick(LanguageItem item) {
        selectedSecondaryLanguage = item.id;
        secondaryLanguageAdapter.setSelectedLanguage(selectedSecondaryLanguage);
        secondaryLanguageAdapter.notifyDataSetChanged();
    }
}
