/*
 * Robolectric tests that run SavedLocationViewHolder inside a real RecyclerView. A hand-written
 * adapter creates holders over a row built in code and binds them to two LocationModels, and the
 * tests read the laid-out children. Every holder gets the same two PublishSubjects, so the tests
 * can watch row and remove-button clicks through TestObservers.
 */
package com.zenvitec.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.lib.weather.location.presentation.SavedLocationViewHolder;
import com.zenvitec.lib.weather.location.presentation.model.LocationModel;
import com.zenvitec.weather.R;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SavedLocationViewHolderTest {

    private final PublishSubject<Integer> selected = PublishSubject.create();
    private final PublishSubject<Integer> deleted = PublishSubject.create();
    private final List<LocationModel> locations = Arrays.asList(
            new LocationModel("Muscat", "Oman", true), new LocationModel("Sohar", "Al Batinah", false));

    /**
     * Builds the row in code rather than inflating a layout. It holds the four ids the tests look
     * up: TextViews for title and description, ImageViews for checkbox and remove button.
     */
    private static View row(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        int[] ids = {R.id.title, R.id.description, R.id.checkbox, R.id.remove_button};
        for (int id : ids) {
            View view = id == R.id.title || id == R.id.description ? new TextView(parent.getContext()) : new ImageView(parent.getContext());
            view.setId(id);
            row.addView(view, new LinearLayout.LayoutParams(40, 40));
        }
        return row;
    }

    private RecyclerView list() {
        // setup() drives the activity through its start-up lifecycle, so it has a window that the
        // list can be set as content of.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<SavedLocationViewHolder>() {
            @Override
            public SavedLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SavedLocationViewHolder(row(parent), selected, deleted);
            }

            @Override
            public void onBindViewHolder(SavedLocationViewHolder holder, int position) {
                holder.bind(locations.get(position));
            }

            @Override
            public int getItemCount() {
                return locations.size();
            }
        });
        activity.setContentView(list);
        // Runs the pending main-thread work, including the layout pass in which the adapter
        // creates and binds the rows. Before this, the list has no children and getChildAt(0)
        // would give null.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void bindShowsTheLocationAndMarksTheSelectedOne() {
        RecyclerView list = list();
        // Children follow adapter order: child 0 is Muscat, marked selected, and child 1 is Sohar,
        // not selected.
        View first = list.getChildAt(0);

        assertEquals("Muscat", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("Oman", ((TextView) first.findViewById(R.id.description)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.checkbox).getVisibility());
        // An unselected row is expected to hide its checkbox as INVISIBLE, not GONE, so a change
        // to GONE fails this test.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.checkbox).getVisibility());
    }

    @Test
    public void clicksReportTheRowPosition() {
        RecyclerView list = list();
        // Subscribe before clicking, because a PublishSubject does not replay values emitted
        // before a subscriber joins.
        TestObserver<Integer> selections = selected.test();
        TestObserver<Integer> deletions = deleted.test();

        // Clicking row 1 itself should emit 1 on selected, and clicking the remove button of row 0
        // should emit 0 on deleted. assertValues demands exactly one value on each subject, so the
        // remove click must not also report a selection.
        list.getChildAt(1).performClick();
        list.getChildAt(0).findViewById(R.id.remove_button).performClick();

        selections.assertValues(1);
        deletions.assertValues(0);
    }
}
