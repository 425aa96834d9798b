/*
 * Hosts the signed-in home screen: a three-tab ViewPager driven by HomePagerAdapter, with tab
 * icons laid out for left-to-right or mirrored right-to-left locales. onCreate may instead forward
 * to the lock screen, login or email sign-up and finish, so only a fully set-up user reaches the
 * views. On each resume the user is refreshed off the main thread and every registered
 * HomeFragment is told. A result from the details screen is passed to the MySavesFragment tab.
 */
package com.brimevel.screenstash.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.AppSettingsInteractor;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.brimevel.screenstash.ui.base.activity.BasePlainStatusBarActivity;
import com.brimevel.screenstash.ui.home.saves.MySavesFragment;
import com.brimevel.screenstash.utils.RxUtils;
import com.brimevel.screenstash.utils.UtilsHelper;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeActivity extends BasePlainStatusBarActivity {

    private static final String TAG = "HomeActivity";
    /**
     * A boolean extra; when it is true, onCreate goes straight to the lock screen without checking
     * auth.
     */
    private static final String EXTRA_TO_LOCK_SCREEN = "HomeActivity.toLockScreen";
    /**
     * Index of the last tab, used to mirror positions for RTL: pos = MAX_TAB_IDX - i maps tab 0 to
     * 2, tab 1 to 1 and tab 2 to 0.
     */
    private static final int MAX_TAB_IDX = 2;

    @BindView(R.id.homeViewPager)
    ViewPager homeViewPager;

    @BindView(R.id.homeTabLayout)
    TabLayout homeTabLayout;

    @Inject
    UserInteractor userInteractor;

    @Inject
    AppSettingsInteractor appSettingsInteractor;

    public static Intent getStartingIntent(Context context, boolean toLockScreen) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_TO_LOCK_SCREEN, toLockScreen);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that navigator and userInteractor are set before onCreate reads
        // them below.
        LockScreenApp.getAppComponent().inject(this);

        // Passing null instead of savedInstanceState means the fragment manager restores no saved
        // fragments.
        super.onCreate(null);

        // Leaving for the lock screen ends here, before the auth check and the views.
        if (getIntent().hasExtra(EXTRA_TO_LOCK_SCREEN) && getIntent().getBooleanExtra(EXTRA_TO_LOCK_SCREEN, false)) {
            navigator.navigateToLockScreen(this);
            finish();
            return;
        }

        // checkUserAuthed has already finished the activity when it returns false, so returning
        // here skips the layout and binding.
        if (!checkUserAuthed()) return;
        userInteractor.checkAndUpdateGAID(getApplicationContext());

        // setContentView must come before ButterKnife.bind, which looks up homeViewPager and
        // homeTabLayout in the inflated layout.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        initViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResume() {
        super.onResume();

        // Each resume starts one refresh that runs off the main thread and delivers its result on
        // the main thread; errors go to Timber.wtf.
        userInteractor.updateUser()
                .compose(RxUtils.applyIoMainThreadSchedulersToSingle())
                .subscribe(user -> {
                    // The result can arrive after the activity has started finishing, and in that
                    // case the fragments are not touched.
                    if (isFinishing()) return;
                    Timber.d("Successfully updated user");
                    // Only fragments the adapter currently holds are notified; an index from 0 to
                    // MAX_TAB_IDX with no registered fragment gives null and fails the instanceof
                    // check.
                    SparseArray<Fragment> registeredFragments = ((HomePagerAdapter) homeViewPager.getAdapter()).getRegisteredFragments();
                    for (int i = 0; i <= MAX_TAB_IDX; i++) {
                        Fragment fragment = registeredFragments.get(i);
                        if (fragment instanceof HomeFragment) {
                            ((HomeFragment) fragment).onUserUpdated();
                        }
                    }

                }, Timber::wtf);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 128: content details request
        if (resultCode == RESULT_OK && requestCode == 128) {
            Timber.d("Result from DetailsActivity");

            // A null Intent and an Intent without a content extra are both ignored.
            if (data != null && data.hasExtra("content")) {
                SavedContentItem content = (SavedContentItem) data.getSerializableExtra("content");
                onContentUnBookmarked(content);
            }
        }
    }


    private void initViews() {
        initViewPager();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.login_status_bar;
    }

    /**
     * Checks authed before profileSetUp. An unauthenticated user goes to login, and an
     * authenticated user without a set-up profile goes to email sign-up. In either case the
     * activity finishes and false is returned.
     */
    private boolean checkUserAuthed() {
        if (!userInteractor.getUser().authed) {
            navigator.navigateToLogin(this);
            finish();

            return false;
        } else if (!userInteractor.getUser().profileSetUp) {
            navigator.navigateToEmailSignUp(this);
            finish();

            return false;
        }

        return true;
    }

    private void initViewPager() {
        final HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), this);

        // A limit of 2 keeps both other pages alive from any of the three positions, so no page is
        // destroyed when swiping between them.
        homeViewPager.setOffscreenPageLimit(2);
        homeViewPager.setAdapter(adapter);

        // Must call this before we change layout direction.
        homeTabLayout.setupWithViewPager(homeViewPager);

        // Make sure the TabView doesn't become RTL.
        homeTabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        for (int i = 0; i < homeTabLayout.getTabCount(); i++) {
            homeTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }

        for (int i = 0; i < homeTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = homeTabLayout.getTabAt(i);

            // A missing tab returns from the whole method, which also skips the listener and the
            // RTL selection below.
            if (tab == null) return;

            int pos;

            // In RTL, tab i shows the icon for pos = MAX_TAB_IDX - i, so tab 0 gets the customize
            // icon and tab 2 gets the account icon.
            if (UtilsHelper.isRTL()) {
                pos = MAX_TAB_IDX - i;
            } else {
                pos = i;
            }

            int icon;

            switch (pos) {
                case 1:
                    icon = R.drawable.redeem_tab_icon;
                    break;
                case 2:
                    icon = R.drawable.customize_tab_icon;
                    break;
                default: // 0
                    icon = R.drawable.account_tab_icon;
                    break;
            }

            tab.setIcon(icon);
        }

        homeTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the same index as the selected tab.
                homeViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // In RTL the last tab is selected at start, because mirroring puts the account icon at
        // index MAX_TAB_IDX.
        if (UtilsHelper.isRTL()) {
            //noinspection ConstantConditions
            homeTabLayout.getTabAt(MAX_TAB_IDX).select();
        }
    }

    /**
     * Prepare the View for the tab.
     *
     * @param position the position of the tab.
     */
    private View getTabView(int position) {
        View v = getLayoutInflater().inflate(R.layout.item_home_tab, homeTabLayout, false);

        int iconRes;

        // Mirrors the position the same way initViewPager does, so in RTL position 2 maps to 0 and
        // gets the account selector.
        if (UtilsHelper.isRTL()) {
            position = MAX_TAB_IDX - position;
        }

        switch (position) {
            case 0:
                iconRes = R.drawable.tab_account_selector;
                break;
            case 1:
                iconRes = R.drawable.tab_redeem_selector;
                break;
            // Any position other than 0 or 1, including one out of range, gets the settings
            // selector.
            default:
                iconRes = R.drawable.tab_settings_selector;
                break;
        }

        @SuppressWarnings("ConstantConditions") ImageView image = v.findViewById(R.id.image);
        image.setImageResource(iconRes);

        return v;
    }

    private void onContentUnBookmarked(SavedContentItem content) {
        HomePagerAdapter adapter = (HomePagerAdapter) homeViewPager.getAdapter();

        if (adapter == null) {
            Timber.e("adapter is null!");
            return;
        }

        int fragmentIdx;

        // MySavesFragment is looked up at index 0, or at MAX_TAB_IDX when the layout is mirrored
        // for RTL.
        if (UtilsHelper.isRTL()) {
            fragmentIdx = MAX_TAB_IDX;
        } else {
            fragmentIdx = 0;
        }

        Fragment fragment = adapter.getRegisteredFragment(fragmentIdx);

        // This check also catches a null fragment, which is logged and ignored.
        if (!(fragment instanceof MySavesFragment)) {
            Timber.e(fragment + "isn't instanceof MySavesFragment");
            return;
        }

        ((MySavesFragment) fragment).onContentUnBookmarked(content);
    }

    @OnClick(R.id.backButtonView)
    public void onBackButtonClicked() {
        finish();
    }

    public void navigateToContentDetails(SavedContentItem content, boolean isBookmarked) {
        navigator.navigateToContentDetails(this, content, isBookmarked);
    }
}
