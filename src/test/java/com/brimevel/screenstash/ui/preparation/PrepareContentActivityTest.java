package com.brimevel.screenstash.ui.preparation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.ScreenTest;
import com.brimevel.screenstash.ui.home.HomeActivity;
import com.brimevel.screenstash.ui.lockscreen.CustomLockerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrepareContentActivityTest extends ScreenTest {

    @Test
    public void readyAfterThreeSecondsThenHomeOpensTheLockScreen() throws Exception {
        signUp(true);
        PrepareContentActivity preparation = launch(PrepareContentActivity.class);
        pass(2900);
        assertEquals(View.INVISIBLE, preparation.findViewById(R.id.nextButtonContainer).getVisibility());

        pass(1700);

        assertEquals(View.VISIBLE, preparation.findViewById(R.id.contentIsReadyContainer).getVisibility());
        assertEquals(View.VISIBLE, preparation.findViewById(R.id.nextButtonContainer).getVisibility());
        click(preparation.findViewById(R.id.nextButton));
        follow(follow(preparation, HomeActivity.class), CustomLockerActivity.class);
    }
}
