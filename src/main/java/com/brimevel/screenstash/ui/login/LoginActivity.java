/*
 * Runs the login screen's opening sequence. A two-second fade-out of the logo ends in a listener
 * that hides the logo, fades in the about section, reveals the login section, swaps the background
 * and recolours the status bar. Meanwhile onCreate fills four text views, two of them through
 * makeRedText and formatRedText, which join a plain phrase and a red, bold phrase in an order that
 * follows the layout direction. The next button's click is wired by the view binding and hands off
 * to the injected navigator.
 */
package com.brimevel.screenstash.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.base.activity.BasePlainStatusBarActivity;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity;
import com.brimevel.screenstash.utils.UtilsHelper;
import com.brimevel.screenstash.utils.ViewUtils;

public class LoginActivity extends BasePlainStatusBarActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.backgroundImageView) ImageView backgroundImageView;
    @BindView(R.id.backgroundImageViewSurface) ImageView backgroundImageViewSurface;

    TextView tailoredContentTextView;
    TextView exclusiveDealsTextView;
    TextView extraContentTextView;
    TextView additionalContentTextView;

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the navigator and tracking manager fields are
        // already set while the base activity's creation code runs.
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Binding looks up views in the inflated layout, so it must follow setContentView. It
        // fills the two background image views and attaches the next-button click handler.
        ButterKnife.bind(this);

        final View logoContainerView = findViewById(R.id.logoContainer);
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(2000);
        // Fires when the two-second fade ends. GONE removes the logo from layout so the about and
        // login sections take its space, and the status bar takes entry 1 of the tutorial colour
        // palette.
        fadeOutAnimation.setAnimationListener(new ViewUtils.EmptyListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                logoContainerView.setVisibility(View.GONE);
                View aboutContainerView = findViewById(R.id.aboutContainer);
                aboutContainerView.setVisibility(View.VISIBLE);
                AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeInAnimation.setDuration(2000);
                aboutContainerView.startAnimation(fadeInAnimation);
                findViewById(R.id.loginContainer).setVisibility(View.VISIBLE);

                ViewUtils.replaceBackground(
                        R.drawable.shape_login_02,
                        backgroundImageView, backgroundImageViewSurface);
                setStatusBarColor(LoginActivity.this, MotionTutorialActivity.STATUS_BAR_COLORS[1]);
            }
        });
        // startAnimation returns at once, so the texts below are set before the fade finishes and
        // are ready when the containers become visible.
        logoContainerView.startAnimation(fadeOutAnimation);


        tailoredContentTextView = findViewById(R.id.tailoredContentTextView);
        exclusiveDealsTextView = findViewById(R.id.exclusiveDealsTextView);
        extraContentTextView = findViewById(R.id.extraContentTextView);
        additionalContentTextView = findViewById(R.id.additionalContentTextView);

        makeRedText(tailoredContentTextView, R.string.onboarding_content_6, R.string.onboarding_content_7);
        makeRedText(exclusiveDealsTextView, R.string.onboarding_content_8, R.string.onboarding_content_9);

        extraContentTextView.setText(R.string.onboarding_content_10);
        additionalContentTextView.setText(R.string.onboarding_content_11);

        ViewUtils.addBounceAnimation(findViewById(R.id.nextButton));
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.login_status_bar;
    }

    private void makeRedText(TextView textView,
                             int plainTextResource,
                             int redTextResource) {
        String plainText = getString(plainTextResource);
        String redText = getString(redTextResource);
        textView.setText(formatRedText(plainText, redText));
    }

    /**
     * You must pass the Strings the way they need to be filled in LTR.
     *
     * @param plainText The string needed to be filled in LTR
     * @param redText The string needed to be filled in LTR, shown in red and bold
     */
    private CharSequence formatRedText(final String plainText, final String redText) {
        // For plain "Get" and red "deals", LTR builds "Get deals" and RTL builds "deals Get".
        boolean inRTL = UtilsHelper.isRTL();
        String firstText = inRTL ? redText : plainText;
        String secondText = inRTL ? plainText : redText;

        final String resultString = String.format("%s %s", firstText, secondText);
        final SpannableString spannable = new SpannableString(resultString);

        final ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.login_red_text));
        final StyleSpan spanBold = new StyleSpan(Typeface.BOLD);
        // Span bounds come from the first occurrence of redText in the joined string. With "Get
        // deals" the offset is 4 and the end 9; with "deals Get" they are 0 and 5.
        final int offset = resultString.indexOf(redText);
        final int end = offset + redText.length();
        // Both spans cover the same range, so the red phrase is coloured and bolded together while
        // the separating space stays unstyled.
        spannable.setSpan(span, offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(spanBold, offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Reached through the view binding's debouncing listener; it only navigates to the language
     * screen and ignores the view argument.
     */
    @OnClick(R.id.nextButton)
    public void loginViaEmail(View view) {
        navigator.navigateToLanguage(LoginActivity.this);
    }
}
