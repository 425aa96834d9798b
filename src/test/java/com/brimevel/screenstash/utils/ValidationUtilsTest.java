/*
 * Checks ValidationUtils, which reports bad sign-up input either as errors on the given fields or
 * as toasts. Credentials are checked through real EditText fields and a MaskedEditText with eight
 * mask places, so each field's error can be read back. Personal data is checked from plain values
 * and reports by toast. The interests check is judged by its return value alone.
 */
package com.brimevel.screenstash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.brimevel.screenstash.R;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ValidationUtils validation = new ValidationUtils(context);
    private final EditText name = new EditText(context);
    private final EditText email = new EditText(context);
    /**
     * The mask has eight # places, matching the eight-digit 91234567 used as the valid phone
     * below.
     */
    private final MaskedEditText phone = new MaskedEditText(context,
            Robolectric.buildAttributeSet().addAttribute(R.attr.mask, "########").build());

    private boolean credentials(String nameText, String emailText, String phoneText) {
        name.setText(nameText);
        email.setText(emailText);
        phone.setText(phoneText);
        // The fields are shared within a test, so each call overwrites all three texts before
        // validating.
        return validation.isCredentialsDataValid(name, email, phone);
    }

    @Test
    public void credentialsErrorsPerField() {
        // With all three blank, each field gets its own empty-value message, so the check does not
        // stop at the first failing field.
        assertFalse(credentials("", "", ""));
        assertEquals("Please enter your name", name.getError().toString());
        assertEquals("Please enter your e-mail", email.getError().toString());
        assertEquals("Please enter your phone number", phone.getError().toString());

        // A nine-digit phone against the eight-place mask is expected to be rejected, as is an
        // e-mail with no dot after the @.
        assertFalse(credentials("Ann", "ann@mail", "912345678"));
        assertEquals("The e-mail is incorrect", email.getError().toString());
        assertEquals("The phone number is incorrect", phone.getError().toString());
    }

    @Test
    public void validCredentialsSetNoError() {
        // Spaces around the e-mail do not make it fail, and a valid phone leaves no error on its
        // field.
        assertTrue(credentials("Ann", " ann@mail.example ", "91234567"));
        assertNull(phone.getError());
    }

    @Test
    public void emailFieldCheckTellsBlankFromMalformed() {
        email.setText("  ");
        assertFalse(validation.isEmailValid(email));
        assertEquals("Please enter your e-mail", email.getError().toString());

        email.setText("ann");
        assertFalse(validation.isEmailValid(email));
        assertEquals("The e-mail is incorrect", email.getError().toString());
    }

    @Test
    public void personalDataToastsTheFirstMissingField() {
        // With both values missing, only the gender toast is expected, so gender is checked before
        // age.
        assertFalse(validation.isPersonalDataValid(null, null));
        assertEquals("Please choose your gender", ShadowToast.getTextOfLatestToast());

        assertFalse(validation.isPersonalDataValid(true, null));
        assertEquals("Please choose your age", ShadowToast.getTextOfLatestToast());

        assertTrue(validation.isPersonalDataValid(false, "25-34"));
    }

    @Test
    public void interestsNeedSix() {
        // Five copies of one interest fail and six distinct values pass; this does not show
        // whether duplicates count toward the six.
        assertFalse(validation.isInterestsValid(Collections.nCopies(5, "news")));
        assertTrue(validation.isInterestsValid(Arrays.asList("1", "2", "3", "4", "5", "6")));
    }
}
