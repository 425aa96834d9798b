/*
 * Sign-up step where the user picks one gender and one age range, each from a three-column grid,
 * and then confirms. Each adapter reports taps back to this fragment. The fragment records the
 * choice in maleGender or age, pushes the id into that adapter's selection and refreshes it. The
 * next button sends both values to the hosting SignUpActivity only after ValidationUtils accepts
 * them, and the host must be a SignUpActivity because onResume and the button cast to it.
 */
package com.brimevel.screenstash.ui.sign_up.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.model.entities.AgeItem;
import com.brimevel.screenstash.model.entities.GenderItem;
import com.brimevel.screenstash.ui.motion_tutorial.MotionTutorialActivity;
import com.brimevel.screenstash.ui.sign_up.SignUpActivity;
import com.brimevel.screenstash.utils.UtilsHelper;
import com.brimevel.screenstash.utils.ValidationUtils;
import com.brimevel.screenstash.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonalFragment extends Fragment implements AgeAdapter.AgeItemListener, GenderAdapter.GenderItemListener {

    @BindView(R.id.genderRecyclerView) RecyclerView genderRecyclerView;
    @BindView(R.id.ageRecyclerView) RecyclerView ageRecyclerView;
    @BindView(R.id.nextButton) AppCompatButton nextButton;

    @Inject ValidationUtils validationUtils;

    private GenderAdapter genderAdapter;
    private AgeAdapter ageAdapter;

    /**
     * Both stay null until the matching row is tapped; maleGender is a Boolean, so having no
     * choice yet is distinct from false.
     */
    private String age;
    private Boolean maleGender;
    public static final String FRAGMENT_TAG = "PersonalFragment";

    public PersonalFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate means validationUtils is set before the view is built or
        // the button can be tapped.
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_personal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<AgeItem> ageItems = getAgeList();
        ageAdapter = new AgeAdapter(getContext(), ageItems, this);
        ageRecyclerView.setAdapter(ageAdapter);
        // Three columns: the six age items fill two full rows, and the two gender items set up
        // below fill one row with a spare cell.
        GridLayoutManager ageLayoutManager = new GridLayoutManager(getContext(), 3);
        ageRecyclerView.setLayoutManager(ageLayoutManager);

        List<GenderItem> genderItems = getGendersList(getContext());
        genderAdapter = new GenderAdapter(getContext(), genderItems, this);
        genderRecyclerView.setAdapter(genderAdapter);
        GridLayoutManager genderLayoutManager = new GridLayoutManager(getContext(), 3);
        genderRecyclerView.setLayoutManager(genderLayoutManager);

        ViewUtils.addBounceAnimation(nextButton);
    }

    /**
     * Builds the six fixed ranges, with "65+" as the only open-ended one. Each id is the same
     * Latin-digit string whatever the layout direction, and only the shown label depends on isRTL,
     * so a stored age does not vary with the locale.
     */
    public static List<AgeItem> getAgeList() {
        boolean rtl = UtilsHelper.isRTL();

        // RTL labels use Arabic-Indic digits
        List<AgeItem> items = new ArrayList<>();
        items.add(new AgeItem("15-24", rtl ? "\u0661\u0665-\u0662\u0664" : "15 - 24"));
        items.add(new AgeItem("25-34", rtl ? "\u0662\u0665-\u0663\u0664" : "25 - 34"));
        items.add(new AgeItem("35-44", rtl ? "\u0663\u0665-\u0664\u0664" : "35 - 44"));
        items.add(new AgeItem("45-54", rtl ? "\u0664\u0665-\u0665\u0664" : "45 - 54"));
        items.add(new AgeItem("55-64", rtl ? "\u0665\u0665-\u0666\u0664" : "55 - 64"));
        items.add(new AgeItem("65+", rtl ? "\u0666\u0665+" : "65 +"));
        return items;
    }

    public static List<GenderItem> getGendersList(Context context) {
        List<GenderItem> items = new ArrayList<>();
        // The order sets grid position, male first and female second. Labels come from string
        // resources, so the context must be valid.
        items.add(new GenderItem(GenderItem.MALE_ID, context.getString(R.string.male)));
        items.add(new GenderItem(GenderItem.FEMALE_ID, context.getString(R.string.female)));
        return items;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SignUpActivity) getActivity()).setStatusBarColor(getActivity(), MotionTutorialActivity.STATUS_BAR_COLORS[0]);
    }


    @OnClick(R.id.nextButton)
    public void nextButtonClicked(View view) {
        // If validation fails, the tap returns silently with no message to the user.
        if (!validationUtils.isPersonalDataValid(maleGender, age)) {
            return;
        }
        ((SignUpActivity) getActivity()).setUserPersonalInfo(maleGender, age);
    }

    @Override
    public void onGenderItemClick(GenderItem item) {
        // Any id other than MALE_ID is recorded as false. The selection update and refresh that
        // follow make the tapped row highlighted and the earlier one revert.
        maleGender = item.id.equals(GenderItem.MALE_ID);
        genderAdapter.setSelectedGender(item.id);
        genderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAgeItemClick(AgeItem item) {
        // age keeps the range id, such as "25-34", and never the RTL label.
        age = item.id;
        ageAdapter.setSelectedAge(item.id);
        ageAdapter.notifyDataSetChanged();
    }
}
