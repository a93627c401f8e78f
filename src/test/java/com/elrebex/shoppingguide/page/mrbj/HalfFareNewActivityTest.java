/*
 * Drives the half-fare page from launch. It waits for the rounds to arrive from the test server
 * and fill the pager, then checks the title from the intent, the three round tabs, each round's
 * goods, a pull refresh and the back button.
 */
package com.elrebex.shoppingguide.page.mrbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HalfFareNewActivityTest extends ServerTest {

    private HalfFareNewActivity start() throws Exception {
        // The title is passed in the intent_title extra and shown as is.
        Intent intent = new Intent().putExtra("intent_title", "Half fare");
        final HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
        // The pager gets its adapter only after the rounds load.
        waitFor(() -> activity.getViewPager().getAdapter() != null);
        return activity;
    }

    @Test
    public void showsTheRoundsAndEachRoundsGoods() throws Exception {
        final HalfFareNewActivity activity = start();
        assertEquals("Half fare", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("10:00|15:00|20:00|", texts(activity.getTabLayout()));
        final View list = activity.getViewPager();
        waitFor(() -> texts(list).startsWith("Wool scarf, grey, 180 cm|¥39.90|20 coupon|"));

        ((ViewGroup) activity.getTabLayout().getChildAt(0)).getChildAt(1).performClick();
        // The second tab, 15:00, shows that round's two goods.
        waitFor(() -> texts(list).equals("Rice cooker, 3 litres|¥129.00|50 coupon|Running shoes, mesh|¥99.00|60 coupon|"));

        // The pager's child at index 1 is taken as the second round's page, which holds its own
        // refresh layout.
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.getViewPager().getChildAt(1)
                .findViewById(R.id.swipeToLoadLayout);
        drag(swipe, 10, 300);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(texts(list).startsWith("Rice cooker"));

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
