/*
 * Drives the rush-buy tab of the index activity against the test server. It waits for the rushing
 * round's goods and the round indicator. It then checks that a pull with the app bar collapsed
 * first reopens the bar, and a longer pull refreshes. The fragment's static appBarLayout and
 * appBarOffset are read directly, so the test ends by checking they hold nothing after destroy.
 */
package com.elrebex.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ServerTest;
import com.elrebex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class IndexDdqNewFragmentTest extends ServerTest {

    @Test
    public void theRushBuyTabShowsTheRushingRoundsGoodsAndAPullOpensTheAppBarFirst() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup();
        IndexActivity activity = controller.get();
        activity.findViewById(R.id.tv_tab_ddq).performClick();
        assertTrue(activity.findViewById(R.id.tv_tab_ddq).isSelected());
        // The content frame's second child is taken as the tab the click just showed.
        View tab = ((ViewGroup) activity.findViewById(R.id.frame_index_content)).getChildAt(1);
        final ViewGroup pager = (ViewGroup) tab.findViewById(R.id.viewpager);
        waitFor(() -> texts(pager).startsWith("Cotton socks, 10 pairs|¥19.90|10 coupon|1200 sold|"));
        // Four rounds, with 12:00 marked Rushing, the round whose goods were awaited above.
        assertEquals("08:00\nEnded|12:00\nRushing|16:00\nUpcoming|20:00\nUpcoming|",
                texts(tab.findViewById(R.id.recycler_indicator)));

        // Collapsing without animation makes the offset negative at once, the state the pull must
        // undo.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        assertTrue(IndexDdqNewFragment.appBarOffset < 0);
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) pager.getChildAt(pager.getChildCount() - 1)
                .findViewById(R.id.swipeToLoadLayout);
        // A 300 pixel pull only brings the app bar back to offset zero and starts no refresh.
        drag(swipe, 10, 300);
        assertEquals(0, IndexDdqNewFragment.appBarOffset);
        assertFalse(swipe.isRefreshing());
        // With the bar open, a longer 400 pixel pull starts the refresh.
        drag(swipe, 10, 400);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertNoStaticObjects(IndexDdqNewFragment.class);
    }
}
