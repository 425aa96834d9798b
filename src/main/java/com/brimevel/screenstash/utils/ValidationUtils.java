/*
 * Validates sign-up form input and reports problems either as errors on the fields or as toasts,
 * taking message strings from the context given at construction. The field-level checks build on
 * the plain string predicates for name, email and phone.
 */
package com.brimevel.screenstash.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.brimevel.screenstash.R;

import java.util.Collection;

public class ValidationUtils {

    /**
     * Phone input must have exactly this many characters; which characters they are is not
     * checked.
     */
    private static final int PHONE_LENGTH = 8;

    private Context context;

    public ValidationUtils(Context context) {
        this.context = context;
    }

    public boolean isNameValid(String name) {
        return !TextUtils.isEmpty(name);
    }

    public boolean isEmailValid(String email) {
        // Matches the whole string against the platform email pattern, so surrounding spaces make
        // it fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isPhoneValid(String phone) {
        return phone.length() == PHONE_LENGTH;
    }

    public boolean isEmailValid(EditText emailEditText) {
        boolean isValid = true;
        String email = emailEditText.getText().toString();
        // Blankness is judged on trimmed text, but the pattern sees the untrimmed text, so an
        // address with a trailing space gets the incorrect message rather than the missing one.
        if (TextUtils.isEmpty(email.trim())) {
            emailEditText.setError(context.getString(R.string.auth_email_field_not_entered));
            isValid = false;
        } else if (!isEmailValid(email)) {
            emailEditText.setError(context.getString(R.string.auth_email_field_is_incorrect));
            isValid = false;
        }
        return isValid;
    }

    public boolean isCredentialsDataValid(EditText nameEditText, EditText emailEditText, MaskedEditText phoneEditText) {
        boolean isValid = false;
        String name = nameEditText.getText().toString();
        String email = emailEditText.getText().toString().trim();
        // Email and phone are trimmed before their checks here, and the phone is read through the
        // masked field's raw text rather than its displayed text.
        String phone = phoneEditText.getRawText().trim();
        boolean isNameFieldFilled = !TextUtils.isEmpty(name.trim());
        boolean isEmailFieldFilled = !TextUtils.isEmpty(email.trim());
        boolean isPhoneFieldFilled = !TextUtils.isEmpty(phone.trim());
        boolean isEmailValid = isEmailValid(email);
        boolean isPhoneValid = isPhoneValid(phone);
        // Every failing field gets its own error at once, and a filled but malformed email or
        // phone gets a different message from an empty one.
        if (isNameFieldFilled && isEmailValid && isPhoneValid) {
            isValid = true;
        } else {
            if (!isNameFieldFilled)
                nameEditText.setError(context.getString(R.string.auth_name_field_not_entered));

            if (!isEmailFieldFilled)
                emailEditText.setError(context.getString(R.string.email_field_not_entered));
            else if (!isEmailValid) {
                emailEditText.setError(context.getString(R.string.email_field_is_incorrect));
            }

            if (!isPhoneFieldFilled)
                phoneEditText.setError(context.getString(R.string.phone_field_not_entered));
            else if (!isPhoneValid) {
                phoneEditText.setError(context.getString(R.string.phone_field_is_incorrect));

            }
        }
        return isValid;
    }

    /**
     * Only a null value counts as missing. An empty age string passes. Only the first missing
     * field is reported by toast.
     */
    public boolean isPersonalDataValid(Boolean gender, String age) {
        boolean isValid = false;
        boolean isGenderFilled = gender != null;
        boolean isAgeFilled = age != null;

        if (!isGenderFilled)
            Toast.makeText(context, context.getString(R.string.gender_field_not_entered), Toast.LENGTH_LONG).show();
        else if (!isAgeFilled)
            Toast.makeText(context, context.getString(R.string.dob_field_not_entered), Toast.LENGTH_LONG).show();
        else
            isValid = true;

        return isValid;
    }

    public boolean isInterestsValid(Collection selectedInterests) {
        // At least six selections pass; for example, five selected interests fail.
        return selectedInterests.size() >= 6;
    }
}
