/*
 * Checks KeyboardUtils.hideKeyboard against Robolectric's shadow input method manager, which
 * records whether the soft keyboard is showing. Each test starts with a plain activity holding one
 * EditText, with the keyboard shown for it. The keyboard must close when the field is the
 * activity's focused view and stay open when no view is focused.
 */
package com.brimevel.screenstash.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilsTest {

    private Activity activity;
    private EditText field;
    private ShadowInputMethodManager keyboard;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        activity.setContentView(field);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard = shadowOf(imm);
        // Showing the keyboard first gives each test a visible state to change or keep.
        imm.showSoftInput(field, 0);
    }

    @Test
    public void hidesTheKeyboardOfTheFocusedView() {
        // Robolectric reports the focused view of an activity through its shadow.
        shadowOf(activity).setCurrentFocus(field);

        KeyboardUtils.hideKeyboard(activity);

        assertFalse(keyboard.isSoftInputVisible());
    }

    @Test
    public void withoutAFocusedViewTheKeyboardStays() {
        // No focus is set here, so the keyboard still being visible shows that hideKeyboard does
        // nothing when the activity has no focused view.
        KeyboardUtils.hideKeyboard(activity);

        assertTrue(keyboard.isSoftInputVisible());
    }
}
