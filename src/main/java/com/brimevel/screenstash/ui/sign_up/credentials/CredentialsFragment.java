/*
 * Collects name, email and phone for the first sign-up step and passes them to
 * SignUpActivity.setUserCredentials. Every text change checks that all three fields are non-empty
 * to enable the next button. Full validation runs only on click, through ValidationUtils. The
 * phone is read from the masked field as raw text rather than the displayed string. When the
 * server rejects the email, the activity calls setEmailAlreadyTakenError on this fragment.
 */
package com.brimevel.screenstash.ui.sign_up.credentials;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.text.TextUtilsCompat;
import androidx.fragment.app.Fragment;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity;
import com.brimevel.screenstash.ui.sign_up.SignUpActivity;
import com.brimevel.screenstash.utils.ValidationUtils;
import com.brimevel.screenstash.utils.ViewUtils;

import java.util.Locale;

import javax.inject.Inject;

public class CredentialsFragment extends Fragment {

    public static final String FRAGMENT_TAG = "CredentialsFragment";

    private static final String TAG = "CredentialsFragment";

    @Inject
    ValidationUtils validationUtils;

    @BindView(R.id.nameEditText) EditText nameEditText;
    @BindView(R.id.emailEditText) EditText emailEditText;
    @BindView(R.id.phoneEditText) MaskedEditText phoneEditText;
    @BindView(R.id.nextButton) AppCompatButton nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so validationUtils is set before any click can
        // arrive.
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_credentials, container, false);
        ButterKnife.bind(this, view);

        // In right-to-left locales the phone field is aligned to the view's end.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            phoneEditText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here because ButterKnife binds the views only in onCreateView.
        addTextChangedListeners();
        ViewUtils.addBounceAnimation(nextButton);
    }

    @Override
    public void onResume() {
        // This runs on a normal resume and also when the activity calls it by hand from its
        // back-stack listener.
        super.onResume();

        ((SignUpActivity) getActivity()).setStatusBarColor(getActivity(),
                MotionTutorialActivity.STATUS_BAR_COLORS[1]);
    }

    /**
     * Only onTextChanged reacts; the other two callbacks are left empty.
     */
    private void addTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateSignUpButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks only for emptiness. Name and email are not trimmed, so a lone space counts as
     * content; for example, typing " " into the name enables the button once the other two fields
     * are filled.
     */
    private void validateSignUpButton() {
        nextButton.setEnabled(!emailEditText.getText().toString().isEmpty()
                && !nameEditText.getText().toString().isEmpty()
                && !phoneEditText.getRawText().isEmpty());
    }

    private void addTextChangedListeners() {
        addTextChangedListener(nameEditText);
        addTextChangedListener(phoneEditText);
        addTextChangedListener(emailEditText);
    }

    @OnClick(R.id.nextButton)
    public void nextButtonClicked(View view) {
        // On invalid input the click does nothing more.
        if (!validationUtils.isCredentialsDataValid(nameEditText, emailEditText, phoneEditText)) return;

        String name = nameEditText.getText().toString();
        // Only the email is trimmed; the name is sent exactly as typed.
        String email = emailEditText.getText().toString().trim();
        String phone = phoneEditText.getRawText();

        ((SignUpActivity) getActivity()).setUserCredentials(name, email, phone);
    }

    /**
     * Shows the error on the email field, using the user_already_exists string.
     */
    public void setEmailAlreadyTakenError() {
        emailEditText.setError(getString(R.string.user_already_exists));
    }
}
