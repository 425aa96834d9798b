/*
 * Checks SharedPreferencesManager on the Robolectric application's preferences. A saved User reads
 * back field by field. updateUser changes only gender, age, interests and the secondary language.
 * A cleared user ends up with defaults that differ from those of a user never saved. saved()
 * writes one full user and returns what getUser reads back, so every test starts from a round
 * trip.
 */
package com.brimevel.screenstash.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimevel.screenstash.model.entities.User;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesManagerTest {

    private final SharedPreferencesManager manager = new SharedPreferencesManager(RuntimeEnvironment.getApplication());

    private User saved() {
        User user = new User(true, true, "Ann", "ann@mail.example", "96891234567", "25-34", false,
                new HashSet<>(Arrays.asList("news", "food")), new HashSet<>(Collections.singletonList("3")),
                4, 30, 23, 1, 2, "gaid-1");
        manager.saveUser(user);
        return manager.getUser();
    }

    @Test
    public void savedUserReadsBack() {
        User user = saved();

        assertTrue(user.authed && user.profileSetUp);
        assertEquals("Ann", user.name);
        assertEquals("96891234567", user.phone);
        assertFalse(user.maleGender);
        assertEquals(new HashSet<>(Arrays.asList("news", "food")), user.interests);
        assertEquals(Collections.singleton("3"), user.savedContent);
        assertEquals(4, user.activeDays);
        assertEquals(2, user.selectedSecondaryLanguage);
        assertEquals("gaid-1", user.gaid);
    }

    @Test
    public void updateUserWritesOnlyItsFourFields() {
        saved();

        // The call sets maleGender, age, interests and the secondary language. The name, primary
        // language 1 and saved item "3" from saved() must stay as they were.
        manager.updateUser(true, "65+", Collections.singleton("sports"), 3);

        User user = manager.getUser();
        assertTrue(user.maleGender);
        assertEquals("65+", user.age);
        assertEquals(Collections.singleton("sports"), user.interests);
        assertEquals(3, user.selectedSecondaryLanguage);
        assertEquals("Ann", user.name);
        assertEquals(1, user.selectedLanguage);
        assertEquals(Collections.singleton("3"), user.savedContent);
    }

    @Test
    public void clearedUserDiffersFromAFreshOneInItsDefaults() {
        // fresh is read before anything is saved, so it shows getUser's defaults: maleGender true,
        // 30 total days and 23 reward days. After clearUser the same fields read false, 0 and 21.
        User fresh = manager.getUser();
        saved();

        manager.clearUser();

        User cleared = manager.getUser();
        assertFalse(cleared.authed);
        assertEquals("", cleared.name);
        assertTrue(cleared.interests.isEmpty());
        assertTrue(fresh.maleGender);
        assertFalse(cleared.maleGender);
        assertEquals(30, fresh.totalDays);
        assertEquals(0, cleared.totalDays);
        assertEquals(23, fresh.rewardDays);
        assertEquals(21, cleared.rewardDays);
    }
}
