/*
 * Checks the redeem tab of HomeActivity for a user signed up with a profile, against the figures
 * the test backend returns.
 */
package com.brimevel.screenstash.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.ScreenTest;

import at.grabner.circleprogress.CircleProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedeemFragmentTest extends ScreenTest {

    @Test
    public void showsTheServersActiveAndTotalDays() throws Exception {
        signUp(true);

        HomeActivity home = launch(HomeActivity.class);

        assertEquals("29 days left in this cycle",
                ((TextView) home.findViewById(R.id.progressText)).getText().toString());
        // The about text must contain 23 of 30 somewhere in its wording.
        assertTrue(((TextView) home.findViewById(R.id.aboutTextView)).getText().toString().contains("23 of 30"));
        ProgressBar bar = home.findViewById(R.id.rewardHorizontalProgressBar);
        assertEquals(30, bar.getMax());
        // One active day out of thirty, which gives the 29 days left above; the circle view below
        // must show the same values.
        assertEquals(1, bar.getProgress());
        CircleProgressView circle = home.findViewById(R.id.circleView);
        assertEquals(30f, circle.getMaxValue(), 0f);
        assertEquals(1f, circle.getValue(), 0f);
    }
}
