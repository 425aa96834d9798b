/*
 * Drives HomeActivity and DetailsActivity for signed-up users against the test backend. The saves
 * list holds an offers title, an offers row with its own nested list, a content title and one row
 * per saved item. Tests check those counts, the tab titles and their right-to-left mirroring, and
 * a view recreated by detaching its fragment. They also cover the details screen's remove button
 * and progress dialog.
 */
package com.brimevel.screenstash.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.managers.LocaleManager;
import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.home.saves.adapter.MySavesAdapter;
import com.brimevel.screenstash.ui.home.saves.details.DetailsActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall screen lets the saves list lay out enough rows for clicks and nested views to be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeActivityTest extends ScreenTest {

    @Test
    public void mySavesListsTheServersSavesAndDetailsRemovesOne() throws Exception {
        UserInteractor interactor = signUp(true);
        for (int id = 1; id <= 18; id++) interactor.onContentBookmarked(String.valueOf(id)).blockingAwait();
        // Ids 23 to 26 come back as the four offers of the offers row, not as saved content rows.
        for (int id = 23; id <= 26; id++) interactor.onContentBookmarked(String.valueOf(id)).blockingAwait();

        HomeActivity home = launch(HomeActivity.class);
        TabLayout tabs = home.findViewById(R.id.homeTabLayout);
        String[] titles = {"My saves", "Redeem", "Account"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], title(tabs, i));
        }
        RecyclerView saves = home.findViewById(R.id.mySavesRecyclerView);
        // offers title, offers row, content title and the 18 saves: 15 of the first page, 3 more on scroll
        assertEquals(21, saves.getAdapter().getItemCount());
        // Row 1, after the offers title, is the offers row.
        assertEquals(MySavesAdapter.TYPE_OFFER, saves.getAdapter().getItemViewType(1));
        RecyclerView offers = home.findViewById(R.id.offersRecyclerView);
        assertEquals(4, offers.getAdapter().getItemCount());
        assertEquals("20% off running shoes",
                ((TextView) offers.getChildAt(0).findViewById(R.id.offerTitleTextView)).getText().toString());

        // Position 3 is the first save, item 1, just after the three header rows.
        clickItem(saves, 3);
        ShadowActivity.IntentForResult details = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(128, details.requestCode);
        // Robolectric records started activities without running them, so the details screen is
        // built from the recorded intent.
        Activity detailsScreen = Robolectric.buildActivity(DetailsActivity.class, details.intent).setup().get();
        idle();
        assertEquals("Ten quick breakfasts for busy mornings",
                ((TextView) detailsScreen.findViewById(R.id.titleTextView)).getText().toString());
        click(detailsScreen.findViewById(R.id.removeButton));

        assertTrue(detailsScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detailsScreen).getResultCode());
        // The bookmark is gone by the time the screen finishes.
        assertFalse(interactor.isContentBookmarked("1"));
        // The result is delivered to home by hand, as the system would, so the list can drop the
        // removed row.
        shadowOf(home).receiveResult(details.intent, Activity.RESULT_OK, shadowOf(detailsScreen).getResultIntent());
        idle();
        // The earlier 21 rows less the removed save.
        assertEquals(20, saves.getAdapter().getItemCount());
    }

    private static String title(TabLayout tabs, int position) {
        // Tabs use custom views, with the title in their android.R.id.text1 text view.
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void rightToLeftTabsShowTheTitlesOfTheirMirroredPages() throws Exception {
        signUp(true);
        LocaleManager.setLanguage(RuntimeEnvironment.getApplication(), "AR");
        // The default locale is kept and restored in finally, so the language switch does not
        // reach later tests.
        Locale locale = Locale.getDefault();
        try {
            TabLayout tabs = launch(HomeActivity.class).findViewById(R.id.homeTabLayout);

            // In right-to-left order the tabs are reversed: Account takes position 0 and My saves
            // position 2.
            assertEquals("Account", title(tabs, 0));
            assertEquals("My saves", title(tabs, 2));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aRecreatedSavesViewShowsEachSaveOnce() throws Exception {
        UserInteractor interactor = signUp(true);
        interactor.onContentBookmarked("1").blockingAwait();
        interactor.onContentBookmarked("24").blockingAwait();
        HomeActivity home = launch(HomeActivity.class);
        // Fragment 0 of the pager is the saves tab; detaching and attaching it destroys and
        // recreates its view.
        Fragment saves = ((HomePagerAdapter) ((ViewPager) home.findViewById(R.id.homeViewPager)).getAdapter()).getRegisteredFragment(0);

        // commitNow runs each transaction at once, so the view is gone and rebuilt before the
        // count is read.
        home.getSupportFragmentManager().beginTransaction().detach(saves).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(saves).commitNow();
        idle();

        // offers title, offers row, content title and the one save
        assertEquals(4, ((RecyclerView) saves.getView().findViewById(R.id.mySavesRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void savesRowsComeLaterWithOneTitleEachAndTheirOwnHolders() throws Exception {
        UserInteractor interactor = signUp(true);
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView saves = home.findViewById(R.id.mySavesRecyclerView);
        MySavesAdapter adapter = (MySavesAdapter) saves.getAdapter();
        // With nothing saved yet, the list holds a single row.
        assertEquals(1, adapter.getItemCount());
        interactor.onContentBookmarked("1").blockingAwait();
        interactor.onContentBookmarked("24").blockingAwait();

        // Content and offers arrive after the list is already on screen, fed in by hand from each
        // loader's first page.
        adapter.addContent(interactor.loadContent(0).blockingGet());
        adapter.notifyOffersChanged(interactor.loadOffers(0).blockingGet());
        idle();

        // One save and one offer still give only one title per section, four rows in all.
        assertEquals(4, adapter.getItemCount());
        assertEquals(MySavesAdapter.TYPE_OFFER, adapter.getItemViewType(1));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.offersRecyclerView)).getAdapter().getItemCount());
        // as the list asks while the row on screen stays attached
        assertNull(adapter.createViewHolder(saves, MySavesAdapter.TYPE_OFFER).itemView.getParent());
    }

    @Test
    public void detailsProgressDialogShowsOnceAndHidesBeforeShowing() throws Exception {
        // The screen is started with a SavedContentItem under the content extra.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("content", new SavedContentItem("1", "text", false))).setup().get();
        // Dismissing before anything is shown must not fail.
        details.dismissProgressDialog();

        details.showProgressDialog();
        // A second show while one is up must not leave an extra dialog that the single dismiss
        // below would miss.
        details.showProgressDialog();
        details.dismissProgressDialog();

        // Every dialog shown during the test has to be hidden by now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    @Test
    public void openingTheOfferOfTheRowShowsItsDetails() throws Exception {
        UserInteractor interactor = signUp(true);
        interactor.onContentBookmarked("24").blockingAwait();
        HomeActivity home = launch(HomeActivity.class);

        // Child 0 of the offers row is the offer for id 24, the only one bookmarked.
        click(((RecyclerView) home.findViewById(R.id.offersRecyclerView)).getChildAt(0));

        Activity details = Robolectric.buildActivity(DetailsActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // The details screen shows that offer's channel as the backend returns it.
        assertEquals("Corner Cafe", ((TextView) details.findViewById(R.id.channelTextView)).getText().toString());
    }
}
