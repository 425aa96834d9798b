/*
 * Drives the app's UserInteractor against a fresh backend replacement for each test. TestBackend
 * runs io work in place, so each blocking call has finished before the assertions run. The
 * server's requestCount shows how many calls each endpoint received, which lets the tests check
 * that a request was sent exactly once or not at all.
 */
package com.brimevel.screenstash.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.brimevel.backend.BackendServer;
import com.brimevel.screenstash.TestBackend;
import com.brimevel.screenstash.core.network.NetworkApi;
import com.brimevel.screenstash.core.network.dtos;
import com.brimevel.screenstash.model.entities.InterestItem;
import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.brimevel.screenstash.model.entities.User;
import com.brimevel.screenstash.model.error.EmailAlreadyTakenException;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.UserProfile;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's network jobs through the app's own UserInteractor, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInteractorBackendTest {

    private BackendServer server;
    private UserInteractor interactor;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The interactor comes from the running app's component, so these tests go through the
        // app's own wiring rather than a hand-built object.
        interactor = TestBackend.userInteractor();
    }

    @After
    public void tearDown() {
        server.stop();
        // Resetting the plugins removes the io and computation scheduler hooks and any error
        // handler a test set, so none of them leaks into the next test.
        TestBackend.reset();
    }

    private void signUp() {
        // The phone is given without a country code. The sign-up test below shows it stored as 968
        // followed by these eight digits.
        interactor.emailSignUp("ann@mail.example", "91234567", "Ann").blockingAwait();
    }

    private List<InterestItem> interests(int count) {
        // Takes the first count entries of the app's interest list, in that list's order.
        return InterestItem.getInterests(RuntimeEnvironment.getApplication()).subList(0, count);
    }

    @Test
    public void signUpStoresTheAuthedUserWithCountryCode() {
        signUp();

        User user = interactor.getUser();
        assertTrue(user.authed);
        // The stored phone carries the prefix ("96891234567"), while getPhone gives back the eight
        // digits that were typed ("91234567").
        assertEquals("96891234567", user.phone);
        assertEquals("91234567", user.getPhone());
        assertEquals("Ann", interactor.updateUser().blockingGet().name);
    }

    @Test
    public void signUpWithATakenEmailFailsAndAKnownPhoneLogsIn() {
        signUp();

        // blockingGet on the Completable returns its error, or null on success. Here the error
        // comes from reusing the email with a different phone.
        Throwable taken = interactor.emailSignUp("ann@mail.example", "97654321", "Bob").blockingGet();
        assertTrue(taken instanceof EmailAlreadyTakenException);

        // Dropping the session cookies makes the same email and phone sign up again without error,
        // through exactly one Authenticate request.
        TestBackend.clearSessions();
        assertNull(interactor.emailSignUp("ann@mail.example", "91234567", "Ann").blockingGet());
        assertEquals(1, server.requestCount("Authenticate"));
    }

    @Test
    public void setupUserProfileReachesTheServerAndTheAdProfile() {
        signUp();
        interactor.setLanguage(1, 2);

        interactor.setupUserProfile(false, "25-34", interests(6)).blockingAwait();

        assertTrue(interactor.getUser().profileSetUp);
        assertFalse(interactor.updateUser().blockingGet().maleGender);
        assertEquals(1, server.requestCount("ManageUserProfile"));
        UserProfile adProfile = BuzzScreen.getInstance().getUserProfile();
        // With gender false and the age range "25-34", the ad profile gets a birth year 29 years
        // before the current one and gender "F". Languages 1 and 2 become "English,Arabic" in
        // customTarget1.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 29, adProfile.getBirthYear());
        assertEquals("F", adProfile.getGender());
        assertEquals("F,ALL", adProfile.getCustomTarget2());
        assertEquals(new HashSet<>(Arrays.asList("English", "Arabic")),
                new HashSet<>(Arrays.asList(adProfile.getCustomTarget1().split(","))));
        // The six chosen interests yield five categories, because the mapper merges or skips ids
        // as InterestsMapperTest shows.
        assertEquals(new HashSet<>(Arrays.asList("entertainment", "lifestyle", "fashion", "food", "health")),
                new HashSet<>(adProfile.getFavoriteCategories()));
    }

    @Test
    public void updateUserTakesServerDataAndResendsAMissingProfile() {
        signUp();
        interactor.setLanguage(1, 1);
        User local = interactor.getUser();
        local.name = "Old name";
        local.age = "35-44";
        local.interests = new HashSet<>(Arrays.asList("news", "sports"));

        // The local name, age and interests are changed before the refresh. The result still
        // carries the server's name and day counts (1, 30, 23). The single ManageUserProfile
        // request shows that the never-set-up profile was sent by updateUser, and no Authenticate
        // request shows the sign-up session was reused.
        User updated = interactor.updateUser().blockingGet();

        assertEquals("Ann", updated.name);
        assertEquals(1, updated.activeDays);
        assertEquals(30, updated.totalDays);
        assertEquals(23, updated.rewardDays);
        assertEquals(1, server.requestCount("ManageUserProfile"));
        assertEquals(0, server.requestCount("Authenticate"));
    }

    @Test
    public void updateUserTakesTheServersInterestsAndSavesOverOtherLocalOnes() {
        signUp();
        interactor.setLanguage(1, 2);
        interactor.setupUserProfile(false, "25-34", interests(6)).blockingAwait();
        interactor.onContentBookmarked("3").blockingAwait();
        User local = interactor.getUser();
        local.interests = new HashSet<>(Arrays.asList("news"));
        local.savedContent = new HashSet<>();

        // The server's six interests replace the local "news". Saved item "3" comes back even
        // though the local saves were emptied. The one ManageUserProfile request is
        // setupUserProfile's, so updateUser did not send the profile again.
        User updated = interactor.updateUser().blockingGet();

        assertEquals(6, updated.interests.size());
        assertTrue(updated.savedContent.contains("3"));
        assertEquals(1, server.requestCount("ManageUserProfile"));
    }

    @Test
    public void aFailureAfterTheCallerLeftIsDropped() {
        List<Throwable> undeliverable = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(undeliverable::add);

        // test(true) subscribes an observer that is already disposed, so no caller is left to take
        // the result. The request must still reach the server once, and its failure must not land
        // in the error handler as undeliverable.
        new NetworkApi().setupProfile(new dtos.ManageUserProfile()).test(true);

        assertEquals(1, server.requestCount("ManageUserProfile"));
        assertTrue(undeliverable.isEmpty());
    }

    @Test
    public void unauthorizedRequestAuthenticatesOnceAndRetries() {
        signUp();
        TestBackend.clearSessions();

        // Without a session the first GetUserContent call is refused. The interactor authenticates
        // once and repeats the call, so there are two requests, and the result is empty because
        // nothing was bookmarked.
        assertTrue(interactor.loadContent(0).blockingGet().isEmpty());
        assertEquals(1, server.requestCount("Authenticate"));
        assertEquals(2, server.requestCount("GetUserContent"));
    }

    @Test
    public void contentAndOffersComeInPagesOfFifteen() {
        signUp();
        // Ids 1 to 22 are expected to be content and 23 to 26 offers. Loading from offset 0 gives
        // 15 items, and offset 15 gives the remaining 7. The 4 offers fit in one page.
        for (int id = 1; id <= 22; id++) interactor.onContentBookmarked(String.valueOf(id)).blockingAwait();
        for (int id = 23; id <= 26; id++) interactor.onContentBookmarked(String.valueOf(id)).blockingAwait();

        List<SavedContentItem> first = interactor.loadContent(0).blockingGet();
        assertEquals(15, first.size());
        assertEquals("Ten quick breakfasts for busy mornings", first.get(0).title);
        assertEquals(7, interactor.loadContent(15).blockingGet().size());
        List<SavedContentItem> offers = interactor.loadOffers(0).blockingGet();
        assertEquals(4, offers.size());
        assertTrue(offers.get(0).isOffer);
    }

    @Test
    public void bookmarkTogglesAndUnbookmarkRemoves() {
        signUp();

        interactor.onContentBookmarked("3").blockingAwait();
        assertTrue(interactor.isContentBookmarked("3"));
        // A second onContentBookmarked on the same id removes the bookmark again.
        interactor.onContentBookmarked("3").blockingAwait();
        assertFalse(interactor.isContentBookmarked("3"));
        assertTrue(interactor.loadContent(0).blockingGet().isEmpty());

        interactor.onContentBookmarked("4").blockingAwait();
        interactor.onContentUnBookmarked("4").blockingAwait();
        assertFalse(interactor.isContentBookmarked("4"));
        assertTrue(interactor.loadContent(0).blockingGet().isEmpty());
        // Unbookmarking an id that was never saved ends in an error, so blockingGet returns
        // non-null.
        assertTrue(interactor.onContentUnBookmarked("999").blockingGet() != null);
    }

    @Test
    public void logoutForgetsTheUserAndDeactivatesTheAdSdk() {
        signUp();
        // The ad SDK is activated with a listener that does nothing, so logout has an activation
        // to undo.
        BuzzScreen.getInstance().activateIfConsent(null, new BuzzScreen.OnActivateListener() {
            @Override public void onActivated() { }
            @Override public void onCancelledByUser() { }
            @Override public void onNetworkError() { }
        });

        interactor.logout();

        assertFalse(interactor.getUser().authed);
        assertEquals("", interactor.getUser().phone);
        assertFalse(BuzzScreen.getInstance().isActivated());
    }

    @Test
    public void advertisingIdIsSentOnceForTheSameId() {
        signUp();

        // The same advertising id given twice leads to one SetUserGaid request, and the id is kept
        // on the user.
        interactor.onGAIDReceived("gaid-1");
        interactor.onGAIDReceived("gaid-1");

        assertEquals(1, server.requestCount("SetUserGaid"));
        assertEquals("gaid-1", interactor.getUser().gaid);
    }
}
