/*
 * Captures what TrackingManager logs by planting a Timber tree that records each message, and
 * uproots it afterwards so other tests log normally. track takes an event name followed by
 * alternating keys and values. Here "amount", 5 becomes {amount=5}, and the trailing "extra",
 * which has no value, is left out of the logged line.
 */
package com.brimevel.screenstash.managers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class TrackingManagerTest {

    private final List<String> logged = new ArrayList<>();
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            logged.add(message);
        }
    };

    @Before
    public void plant() {
        Timber.plant(tree);
    }

    @After
    public void uproot() {
        Timber.uproot(tree);
    }

    @Test
    public void pairsBecomeTheLoggedMapAndAnOddValueIsDropped() {
        new TrackingManager(RuntimeEnvironment.getApplication())
                .track(TrackingManager.REDEEM_ALL_VALUE, "amount", 5, "extra");

        assertEquals(1, logged.size());
        assertEquals("Event Redeem_All_value: {amount=5}", logged.get(0));
    }
}
