/*
 * Sign-up step where the user toggles interests in a three-column grid and then confirms them. The
 * fragment owns selectedInterests and passes that same list to InterestsAdapter, so changing it in
 * onInterestItemClick and calling notifyDataSetChanged is enough to swap row icons. The next
 * button checks the list with ValidationUtils and, when it passes, gives it to the hosting
 * SignUpActivity. The host must be a SignUpActivity because both onResume and the button cast to
 * it.
 */
package com.brimevel.screenstash.ui.sign_up.interests;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.model.entities.InterestItem;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity;
import com.brimevel.screenstash.ui.sign_up.SignUpActivity;
import com.brimevel.screenstash.utils.ValidationUtils;
import com.brimevel.screenstash.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InterestsFragment extends Fragment implements InterestsAdapter.InterestItemListener {
    private InterestsAdapter interestsAdapter;
    /**
     * Starts empty for each new fragment instance and is the single source of truth for what is
     * selected.
     */
    private List<InterestItem> selectedInterests = new ArrayList<>();

    @BindView(R.id.interestsTextView) TextView interestsTextView;
    @BindView(R.id.interestsRecyclerView) RecyclerView interestsRecyclerView;

    @Inject ValidationUtils validationUtils;

    public static final String FRAGMENT_TAG = "InterestsFragment";

    public InterestsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate, so validationUtils is already set by
        // the time any later lifecycle step or click runs.
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_interests, container, false);
        // Binding has to happen here, after inflating, because onViewCreated reads
        // interestsTextView and interestsRecyclerView right after.
        ButterKnife.bind(this, view);
        ViewUtils.addBounceAnimation(view.findViewById(R.id.nextButton));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<InterestItem> interests = InterestItem.getInterests(getContext());
        // The adapter gets selectedInterests by reference, which is how later toggles reach the
        // rows without building a new adapter.
        interestsAdapter = new InterestsAdapter(getContext(), interests, selectedInterests, this);
        interestsRecyclerView.setAdapter(interestsAdapter);
        GridLayoutManager interestsListLayoutManager = new GridLayoutManager(getContext(), 3);
        interestsRecyclerView.setLayoutManager(interestsListLayoutManager);
        interestsTextView.setText(formatRedText(getResources(), getString(R.string.auth_what_are), getString(R.string.auth_your_interests)));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SignUpActivity) getActivity()).setStatusBarColor(getActivity(), MotionTutorialActivity.STATUS_BAR_COLORS[1]);
    }

    /**
     * Joins part1 and part2 with a newline and colors only part2 with login_red_text. Example:
     * part1 "Hi" and part2 "there" give "Hi\nthere"; indexOf finds "there" at 3, so the span runs
     * from 3 to the length, 8. indexOf returns the first match, so if part2 also occurs inside
     * part1 the color starts at that earlier spot.
     */
    private CharSequence formatRedText(Resources resources, String part1, String part2) {
        String text = String.format("%s\n%s", part1, part2);
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.login_red_text)), text.indexOf(part2), text.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    @OnClick(R.id.nextButton)
    public void nextButtonClicked(View view) {
        // On failure a long toast is shown and nothing is sent to the activity.
        if (!validationUtils.isInterestsValid(selectedInterests)) {
            Toast.makeText(getContext(), getString(R.string.auth_your_interests_error), Toast.LENGTH_LONG).show();
            return;
        }

        ((SignUpActivity) getActivity()).setUserInterests(selectedInterests);
    }

    @Override
    public void onInterestItemClick(InterestItem item) {
        // Each tap flips the item: a selected one is removed (the first equal entry), otherwise it
        // is added. notifyDataSetChanged then rebinds every visible row, which re-reads the shared
        // list and switches the icons.
        if (selectedInterests.contains(item)) {
            selectedInterests.remove(item);
        } else {
            selectedInterests.add(item);
        }
        interestsAdapter.notifyDataSetChanged();
    }
}
