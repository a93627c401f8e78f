/*
 * Drives the rush-buy page against the API server: each test builds the activity with setup, waits
 * on the main looper for the rounds to arrive, then checks the round tabs, the shown round's
 * goods, the empty and error layouts and the host's float button. The controller and activity
 * fields are set by start and read by the helpers, so start must run first.
 */
package com.elrebex.shoppingguide.page.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class DdqActivityTest extends ServerTest {

    private ActivityController<DdqActivity> controller;
    private DdqActivity activity;

    private DdqActivity start() throws Exception {
        controller = Robolectric.buildActivity(DdqActivity.class, new Intent()).setup();
        activity = controller.get();
        return activity;
    }

    private View round(int position) {
        // The indicator's first child holds one view per round, counted from 0 in round order.
        return ((ViewGroup) activity.getIndicatorView().getChildAt(0)).getChildAt(position);
    }

    /** The list page of the round that the pager shows. */
    private View shownRound() {
        return shownPage(activity.getViewPager());
    }

    @Test
    public void showsTheRoundsWithTheRushingOneSelectedAndEachRoundsGoods() throws Exception {
        start();
        waitFor(() -> activity.getViewPager().getAdapter() != null);
        assertEquals("08:00\nEnded|12:00\nRushing|16:00\nUpcoming|20:00\nUpcoming|", texts(activity.getIndicatorView()));
        // The pager starts on round 1, the one whose tab reads Rushing.
        assertEquals(1, activity.getViewPager().getCurrentItem());
        waitFor(() -> texts(shownRound()).equals("Cotton socks, 10 pairs|¥19.90|10 coupon|1200 sold|"
                + "Ceramic mug with lid|¥24.50|5 coupon|410 sold|Phone stand, aluminium|¥15.90|10 coupon|2300 sold|"));

        // Clicking a tab must switch the pager, after which the shown page loads that round's
        // single item.
        round(2).performClick();
        waitFor(() -> texts(shownRound()).equals("Wireless mouse, silent click|¥29.00|15 coupon|64 sold|"));

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
        // Driving the activity through pause, stop and destroy lets the check below find any
        // static field still holding an object after the page is gone.
        controller.pause().stop().destroy();
        assertNoStaticObjects(DdqActivity.class);
    }

    @Test
    public void aRoundWithoutGoodsShowsTheEmptyLayout() throws Exception {
        start();
        waitFor(() -> activity.getViewPager().getAdapter() != null);
        round(3).performClick();
        waitFor(() -> shownRound().findViewById(R.id.relative_empty_base).isShown());
        assertEquals("", texts(shownRound().findViewById(R.id.swipe_target)));
    }

    @Test
    public void failedLoadsShowTheErrorLayoutWhoseReloadLoadsAgain() throws Exception {
        // A base URL under "gone/" makes the page's first load fail, as the error layout shows;
        // restoring it before the reload lets that load succeed.
        System.setProperty("api.base.url", server.baseUrl() + "gone/");
        start();
        final View error = activity.findViewById(R.id.linear_error_reload);
        waitFor(error::isShown);
        System.setProperty("api.base.url", server.baseUrl());
        activity.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> !error.isShown() && texts(shownRound()).startsWith("Cotton socks"));

        System.setProperty("api.base.url", server.baseUrl() + "gone/");
        round(2).performClick();
        // A round's own failed load shows an error layout inside its list page, with its own
        // reload button.
        final View listError = shownRound().findViewById(R.id.linear_error_reload);
        waitFor(listError::isShown);
        System.setProperty("api.base.url", server.baseUrl());
        listError.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> texts(shownRound()).equals("Wireless mouse, silent click|¥29.00|15 coupon|64 sold|"));
    }

    /** A short screen, so that the first round's list scrolls past its first item. */
    @Test
    @Config(qualifiers = "w320dp-h360dp")
    public void theHostsFloatButtonFollowsTheShownRoundsList() throws Exception {
        start();
        waitFor(() -> texts(shownRound()).startsWith("Cotton socks"));
        final RecyclerView list = (RecyclerView) shownRound().findViewById(R.id.swipe_target);
        // Scrolling the three-item list to its second item must show the float button reading 2 of
        // 3.
        list.scrollToPosition(1);
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        assertTrue(floatButton.isShown());
        assertEquals("2|/3|", texts(activity.findViewById(R.id.linear_float_btn_num)));

        round(2).performClick();
        waitFor(() -> texts(shownRound()).startsWith("Wireless"));
        // The second round's single-item list never passes position 1, so the button is hidden.
        assertFalse(floatButton.isShown());

        round(1).performClick();
        waitFor(() -> list.isShown());
        assertTrue(floatButton.isShown());
        // Coming back, the first round's list takes the button over again with its own position.
        assertEquals("2|/3|", texts(activity.findViewById(R.id.linear_float_btn_num)));
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        // The to-top part must act on the first round's list, returning it to the top and hiding
        // the button.
        assertEquals(0, list.getScrollY());
        assertFalse(floatButton.isShown());
    }
}
