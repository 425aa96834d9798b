package com.brimevel.screenstash.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.home.saves.adapter.MySavesAdapter;
import com.brimevel.screenstash.ui.home.saves.details.DetailsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeActivityTest extends ScreenTest {

    @Test
    public void mySavesListsTheServersSavesAndDetailsRemovesOne() throws Exception {
        UserInteractor interactor = signUp(true);
        for (int id = 1; id <= 18; id++) interactor.onContentBookmarked(String.valueOf(id)).blockingAwait();
        for (int id = 23; id <= 26; id++) interactor.onContentBookmarked(String.valueOf(id)).blockingAwait();

        HomeActivity home = launch(HomeActivity.class);
        TabLayout tabs = home.findViewById(R.id.homeTabLayout);
        String[] titles = {"My saves", "Redeem", "Account"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(android.R.id.text1)).getText().toString());
        }
        RecyclerView saves = home.findViewById(R.id.mySavesRecyclerView);
        // offers title, offers row, content title and the 18 saves: 15 of the first page, 3 more on scroll
        assertEquals(21, saves.getAdapter().getItemCount());
        assertEquals(MySavesAdapter.TYPE_OFFER, saves.getAdapter().getItemViewType(1));
        RecyclerView offers = home.findViewById(R.id.offersRecyclerView);
        assertEquals(4, offers.getAdapter().getItemCount());
        assertEquals("20% off running shoes",
                ((TextView) offers.getChildAt(0).findViewById(R.id.offerTitleTextView)).getText().toString());

        clickItem(saves, 3);
        ShadowActivity.IntentForResult details = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(128, details.requestCode);
        Activity detailsScreen = Robolectric.buildActivity(DetailsActivity.class, details.intent).setup().get();
        idle();
        assertEquals("Ten quick breakfasts for busy mornings",
                ((TextView) detailsScreen.findViewById(R.id.titleTextView)).getText().toString());
        click(detailsScreen.findViewById(R.id.removeButton));

        assertTrue(detailsScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detailsScreen).getResultCode());
        assertFalse(interactor.isContentBookmarked("1"));
        shadowOf(home).receiveResult(details.intent, Activity.RESULT_OK, shadowOf(detailsScreen).getResultIntent());
        idle();
        assertEquals(20, saves.getAdapter().getItemCount());
    }

    @Test
    public void openingTheOfferOfTheRowShowsItsDetails() throws Exception {
        UserInteractor interactor = signUp(true);
        interactor.onContentBookmarked("24").blockingAwait();
        HomeActivity home = launch(HomeActivity.class);

        click(((RecyclerView) home.findViewById(R.id.offersRecyclerView)).getChildAt(0));

        Activity details = Robolectric.buildActivity(DetailsActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Corner Cafe", ((TextView) details.findViewById(R.id.channelTextView)).getText().toString());
    }
}
