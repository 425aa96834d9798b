/*
 * Shows the stored user's reward progress as a circular gauge, a horizontal bar and two styled
 * text lines. setupViews fills every view from UserInteractor and runs again whenever
 * onUserUpdated fires. The two format methods build the styled strings that setupViews sets on the
 * text views.
 */
package com.brimevel.screenstash.ui.home.redeem;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.model.entities.User;
import com.brimevel.screenstash.ui.home.HomeFragment;

import java.util.Locale;

import javax.inject.Inject;

public class RedeemFragment extends HomeFragment{

	private static final String TAG = "RedeemFragment";
	
	@BindView(R.id.circleView) CircleProgressView circleView;
	@BindView(R.id.progressText) TextView          progressText;
	@BindView(R.id.rewardHorizontalProgressBar) ProgressBar rewardHorizontalProgressBar;
	@BindView(R.id.aboutTextView) TextView aboutTextView;

	@Inject UserInteractor userInteractor;

	public static RedeemFragment getInstance() {
		Bundle args = new Bundle();
		RedeemFragment fragment = new RedeemFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		// Injection comes before super.onCreate, so userInteractor is already set when the base
		// class's onCreate runs.
		LockScreenApp.getAppComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View rootView = inflater.inflate(R.layout.fragment_redeem, container, false);
		ButterKnife.bind(this, rootView);

		return rootView;
  }

	@Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViews();
  }

  private void setupViews() {
	  User user = userInteractor.getUser();

	  // With no total there is nothing to show. Returning here also keeps formatRewardText from
	  // taking a remainder by zero.
	  if (user.totalDays == 0){
	  	return;
	  }

	  aboutTextView.setText(formatAboutRewardText(user.totalDays, user.rewardDays));
		circleView.setMaxValue(user.totalDays);
	  // The width is known only after layout, so the thicknesses are set in a posted task. For
	  // example, a gauge 400 px wide gets a 44 px rim and a 36 px bar.
	  circleView.post(()-> {
			final int width = circleView.getWidth();
			circleView.setRimWidth((int) (width * 0.11));
			circleView.setBarWidth((int) (width * 0.09));
		});

		// Zero active days is drawn as 1 on the gauge and the bar, while the days-left text still
		// uses the real count.
		int activeDays = user.activeDays == 0 ? 1 : user.activeDays;
		rewardHorizontalProgressBar.setMax(user.totalDays);
		progressText.setText(formatRewardText(user.activeDays, user.totalDays));
		circleView.setValue(activeDays);
		rewardHorizontalProgressBar.setProgress(activeDays);
		circleView.setText(String.valueOf(activeDays), String.valueOf(user.totalDays));
  }

  private CharSequence formatAboutRewardText(int totalDays, int rewardDays) {
  	String accrual = getString(R.string.reward_about_gb);
	  String about = getString(R.string.reward_about, accrual, rewardDays, totalDays);
	  SpannableString spannable = new SpannableString(about);
	  // Bolds the first place where the accrual string appears in the formatted sentence.
	  spannable.setSpan(new StyleSpan(Typeface.BOLD), about.indexOf(accrual), about.indexOf(accrual)+accrual.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	  return spannable;
  }

  private CharSequence formatRewardText(int activeDays, int totalDays) {
  	// Days left in the current cycle of totalDays. With 30 total days, 10 active gives 20, while 0
  	// or 30 active gives 0, which the next line turns into 30.
  	int daysLeft = (totalDays - activeDays) % totalDays;
  	daysLeft = daysLeft == 0 ? totalDays : daysLeft;
		String daysLabel = getString(R.string.reward_progress_days);
		String daysText = String.format(Locale.getDefault(), "%d %s", daysLeft, daysLabel);
		String text = String.format("%s %s", daysText, getString(R.string.reward_progress));

	  // The label's first occurrence is coloured and bolded. It comes after the number, so the
	  // number itself stays plain.
	  int daysLabelStart = text.indexOf(daysLabel);
	  int daysLabelEnd = daysLabelStart + daysLabel.length();
	  SpannableString spannable = new SpannableString(text);
	  spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.login_red_text)), daysLabelStart, daysLabelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	  spannable.setSpan(new StyleSpan(Typeface.BOLD), daysLabelStart, daysLabelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	  return spannable;
  }

	@Override
	public void onUserUpdated() {
  	setupViews();
	}
}
