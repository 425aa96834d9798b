/*
 * Checks a VerticalViewPager laid out at 400 by 800 pixels with four plain view pages. One test
 * covers how touch coordinates are turned for the pager and restored for children. The other
 * covers the per-page transforms that turn horizontal paging into vertical sliding.
 */
package com.brimevel.screenstash.ui.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.brimevel.screenstash.ui.base.viewpager.VerticalViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerticalViewPagerTest {

    private final View[] pages = new View[4];
    private VerticalViewPager pager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new VerticalViewPager(activity);
        activity.setContentView(pager);
        for (int i = 0; i < pages.length; i++) pages[i] = new View(RuntimeEnvironment.getApplication());
        // A limit of 3 keeps all four pages attached, so each page's transform can be read
        // whichever item is current.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        layout();
    }

    private void layout() {
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 800);
    }

    private static MotionEvent touchAt(float x, float y) {
        long time = SystemClock.uptimeMillis();
        return MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void touchIsSwappedForThePagerAndRestoredForChildren() {
        MotionEvent intercepted = touchAt(100, 400);
        pager.onInterceptTouchEvent(intercepted);
        // Intercepting must hand the event back with its own coordinates, since children still
        // read it afterwards.
        assertEquals(100f, intercepted.getX(), 0.01f);
        assertEquals(400f, intercepted.getY(), 0.01f);

        MotionEvent handled = touchAt(100, 400);
        pager.onTouchEvent(handled);
        // onTouchEvent leaves the event turned. A touch at (100, 400) becomes x = 400 / 800 * 400
        // = 200 and y = 100 / 400 * 800 = 200, so each axis is swapped and scaled to the other's
        // size.
        assertEquals(200f, handled.getX(), 0.01f);
        assertEquals(200f, handled.getY(), 0.01f);
    }

    @Test
    public void pagesSlideVerticallyAndFarPagesHide() {
        pager.setCurrentItem(2, false);
        layout();

        assertEquals(1f, pages[2].getAlpha(), 0f);
        assertEquals(0f, pages[2].getTranslationY(), 0.01f);
        // Each neighbour's sideways offset of one page width is cancelled by translationX and
        // replaced by one page height vertically: page 1 sits 800 above and page 3 sits 800 below.
        assertEquals(400f, pages[1].getTranslationX(), 0.01f);
        assertEquals(-800f, pages[1].getTranslationY(), 0.01f);
        assertEquals(-400f, pages[3].getTranslationX(), 0.01f);
        assertEquals(800f, pages[3].getTranslationY(), 0.01f);
        // Page 0, two away from the current item, is hidden through alpha.
        assertEquals(0f, pages[0].getAlpha(), 0f);
    }
}
