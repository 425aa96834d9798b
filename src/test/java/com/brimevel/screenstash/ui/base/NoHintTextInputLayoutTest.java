/*
 * Checks that a NoHintTextInputLayout leaves an added EditText's hint on the field and keeps no
 * hint of its own.
 */
package com.brimevel.screenstash.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.brimevel.screenstash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoHintTextInputLayoutTest {

    @Test
    public void theFieldKeepsItsHintAndTheLayoutTakesNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the layout is built, because the layout takes its styled
        // attributes from this activity context.
        activity.setTheme(R.style.AppTheme);
        NoHintTextInputLayout layout = new NoHintTextInputLayout(activity, null);
        EditText field = new EditText(activity);
        field.setHint("Full name");

        layout.addView(field);

        assertEquals("Full name", field.getHint().toString());
        assertNull(layout.getHint());
    }
}
