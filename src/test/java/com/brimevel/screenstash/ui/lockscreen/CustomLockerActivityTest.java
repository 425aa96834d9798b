/*
 * Checks that the lock screen shows today's date and sets a background drawable on its image view.
 */
package com.brimevel.screenstash.ui.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.ScreenTest;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomLockerActivityTest extends ScreenTest {

    @Test
    public void showsTodaysDateOverTheCustomBackground() {
        CustomLockerActivity locker = launch(CustomLockerActivity.class);

        // The expected text uses the default locale's default date style and is built at test
        // time.
        assertEquals(DateFormat.getDateInstance().format(new Date()),
                ((TextView) locker.findViewById(R.id.dateTextView)).getText().toString());
        // Only the presence of a drawable is checked, not which image it is.
        assertNotNull(((ImageView) locker.findViewById(R.id.lockerBackgroundImageView)).getDrawable());
    }
}
