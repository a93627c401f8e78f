/*
 * Drives the app's main activity against the API server: start builds it and waits until the home
 * fragment's static pager has an adapter, and the helpers read the channel tabs and the shown
 * channel page through that pager. The tests cover the bottom tabs, channels and goods,
 * pull-to-refresh, the floating ad, category ordering, the all-channels pop-up with the back key,
 * push extras, error layouts with reload, and the footprint for a logged-out and a logged-in user.
 */
package com.elrebex.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ServerTest;
import com.elrebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.elrebex.shoppingguide.page.index.home.IndexHomeFragment;
import com.elrebex.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class IndexActivityTest extends ServerTest {

    private IndexActivity activity;

    /** Starts the app as its launcher does and waits for the home tab's channels. */
    private IndexActivity start(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        // The home pager is reached through a static field, so the helpers can only be used once
        // that pager's adapter is set.
        waitFor(() -> IndexHomeFragment.viewPager.getAdapter() != null);
        return activity;
    }

    private View channelTab(int position) {
        // The tab layout's first child holds one view per channel, counted from 0 in the order
        // shown.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0)).getChildAt(position);
    }

    /** The page that the home pager shows. */
    private View shownChannel() {
        return shownPage(IndexHomeFragment.viewPager);
    }

    private boolean pressBack() {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startsOnTheHomeTabWithTheServersChannelsAndPicks() throws Exception {
        start(new Intent());
        assertEquals("Home|Rush|9.9|Editor|Favorites|Me|", texts(((ViewGroup) activity.findViewById(R.id.tv_tab_home).getParent())));
        assertTrue(activity.findViewById(R.id.tv_tab_home).isSelected());
        waitFor(() -> texts(activity.findViewById(R.id.tv_search_keyword)).equals("wool scarf|"));
        assertEquals("Pick|Home|Kitchen|Clothing|Digital|", texts(activity.findViewById(R.id.custom_smart_text_tab)));
        waitFor(() -> texts(shownChannel()).startsWith("Stainless steel vacuum flask 500 ml|¥45.00|30 coupon|Wireless mouse"));
        final SwipeToLoadLayout pull = (SwipeToLoadLayout) shownChannel().findViewById(R.id.swipeToLoadLayout);
        // A downward drag of 290 pixels from near the top must start a refresh, which ends once
        // its answer is handled.
        drag(pull, 10, 300);
        assertTrue(pull.isRefreshing());
        waitFor(() -> !pull.isRefreshing());
        waitFor(() -> activity.findViewById(R.id.drag_float_view_index_ad).isShown());
        activity.findViewById(R.id.linear_float_close).performClick();
        assertFalse(activity.findViewById(R.id.drag_float_view_index_ad).isShown());
    }

    @Test
    public void aCategoryPageListsItsGoodsInTheChosenOrder() throws Exception {
        start(new Intent());
        // Channel 2 is a category page: an order bar of three options above its goods.
        channelTab(2).performClick();
        waitFor(() -> texts(shownChannel()).equals("Default|Price|Coupon|"
                + "Stainless steel vacuum flask 500 ml|¥45.00|30 coupon|Ceramic mug with lid|¥24.50|5 coupon|"
                + "Rice cooker, 3 litres|¥129.00|50 coupon|"));

        ((ViewGroup) shownChannel().findViewById(R.id.order_view_today_category)).getChildAt(1).performClick();
        // Option 1 orders by price from low to high here, bringing the ¥24.50 mug ahead of the
        // ¥45.00 flask.
        waitFor(() -> texts(shownChannel()).startsWith("Default|Price|Coupon|Ceramic mug with lid|¥24.50|5 coupon|"
                + "Stainless steel vacuum flask 500 ml|"));
    }

    @Test
    public void theAllChannelsPopUpChoosesAPageAndTheBackKeyClosesIt() throws Exception {
        start(new Intent());
        View popUp = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(popUp.isShown());
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(5, grid.getCount());
        // Clicking grid item 3 must move the home pager to page 3.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        // With the pop-up open, the first back press is handled by closing it, not by leaving.
        assertTrue(pressBack());
        // Running a second of delayed main-looper work lets the closing finish before visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popUp.isShown());
        assertFalse(activity.isFinishing());
        // With the pop-up closed, back finishes the activity.
        assertTrue(pressBack());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPushShowsItsCategoryOrThePickPageWhenTheCategoryIsUnknown() throws Exception {
        // The push extra is a channel id as a string; id 3 opens page 3, and the static push flag
        // must read false afterwards.
        start(new Intent().putExtra("intent_push_cid", "3"));
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
        assertFalse(IndexActivity.isFromPush);

        start(new Intent().putExtra("intent_push_cid", "99"));
        // An id with no matching channel, 99, falls back to page 0, the pick page.
        assertEquals(0, IndexHomeFragment.viewPager.getCurrentItem());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseReloadLoadsAgain() throws Exception {
        // A base URL under "gone/" makes the home load fail and show the error layout; the URL is
        // restored before each reload.
        System.setProperty("api.base.url", server.baseUrl() + "gone/");
        activity = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup().get();
        final View error = activity.findViewById(R.id.linear_error_reload);
        waitFor(error::isShown);
        System.setProperty("api.base.url", server.baseUrl());
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> !error.isShown() && IndexHomeFragment.viewPager.getAdapter() != null);

        channelTab(1).performClick();
        waitFor(() -> texts(shownChannel()).contains("Hand cream"));
        System.setProperty("api.base.url", server.baseUrl() + "gone/");
        ((ViewGroup) shownChannel().findViewById(R.id.order_view_today_category)).getChildAt(2).performClick();
        // A category's failed reorder shows the error layout inside that channel's page, and its
        // reload fetches the third order's goods.
        final View categoryError = shownChannel().findViewById(R.id.linear_error_reload);
        waitFor(categoryError::isShown);
        System.setProperty("api.base.url", server.baseUrl());
        categoryError.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> texts(shownChannel()).startsWith("Default|Price|Coupon|Fleece blanket"));
    }

    @Test
    public void theFootprintListsTheLoggedInUsersGoods() throws Exception {
        start(new Intent());
        activity.findViewById(R.id.linear_title_foot).performClick();
        // The footprint link must start BrowseGoodsActivity; the recorded intent is then used to
        // build that activity directly.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseGoodsActivity.class.getName(), opened.getComponent().getClassName());
        View loggedOut = Robolectric.buildActivity(BrowseGoodsActivity.class, opened).setup().get()
                .findViewById(android.R.id.content);
        // With no stored token the footprint shows its empty text.
        assertEquals("Footprint|No goods browsed yet|", texts(loggedOut));

        // commit writes the token before the next activity is built and reads it.
        LoginChecker.getLoginPrefs(activity).edit().putString("token", "t-alice-1").commit();
        final View loggedIn = Robolectric.buildActivity(BrowseGoodsActivity.class, opened).setup().get()
                .findViewById(android.R.id.content);
        waitFor(() -> texts(loggedIn).equals("Footprint|Rice cooker, 3 litres|¥129.00|50 coupon|"
                + "Wool scarf, grey, 180 cm|¥39.90|20 coupon|"));
    }
}
