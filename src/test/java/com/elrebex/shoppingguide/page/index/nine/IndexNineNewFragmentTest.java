/*
 * Exercises the 9.9 tab, whose categories appear twice: in a navigation grid and in a tab strip.
 * Both drive a view pager of goods pages loaded from the test server. The tests reach the
 * fragment's static refreshLayout and appBarLayout directly and check that a pull refreshes only
 * while the app bar is open. Failed loads of the whole tab and of one category page are made by
 * pointing api.base.url at a path the server does not serve.
 */
package com.elrebex.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ServerTest;
import com.elrebex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class IndexNineNewFragmentTest extends ServerTest {

    private ActivityController<IndexActivity> controller;
    private View tab;
    private ViewGroup pager;

    /** Starts the app and shows the 9.9 tab. */
    private void showNineTab() {
        controller = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup();
        IndexActivity activity = controller.get();
        activity.findViewById(R.id.tv_tab_nine).performClick();
        tab = ((ViewGroup) activity.findViewById(R.id.frame_index_content)).getChildAt(1);
        pager = (ViewGroup) tab.findViewById(R.id.viewpager);
    }

    /**
     * Texts of the pager page now on screen, found through the base class's shownPage(ViewGroup).
     */
    private String shownPage() {
        return texts(shownPage(pager));
    }

    @Test
    public void theNineTabShowsItsCategoriesAndACategorysGoods() throws Exception {
        showNineTab();
        waitFor(() -> texts(tab.findViewById(R.id.recycler_nine_new_top_navigation)).equals("Daily|Snacks|Gadgets|"));
        // The tab strip lists the same categories as the grid.
        assertEquals("Daily|Snacks|Gadgets|", texts(tab.findViewById(R.id.custom_smart_text_tab)));
        // The first category, Daily, is the page shown at first.
        waitFor(() -> shownPage().equals("Bamboo toothbrushes, 4 pieces|¥6.90|3 coupon|Microfibre cloths, 6 pieces|¥9.90|5 coupon|"));
        controller.pause().stop().destroy();
        // After destroy, the fragment must no longer hold objects in static fields such as the
        // refreshLayout and appBarLayout read by other tests.
        assertNoStaticObjects(IndexNineNewFragment.class);
    }

    @Test
    public void aTapInTheNavigationGridShowsThatCategorysPage() throws Exception {
        showNineTab();
        final ViewGroup navigation = (ViewGroup) tab.findViewById(R.id.recycler_nine_new_top_navigation);
        waitFor(() -> texts(navigation).startsWith("Daily"));
        ((ViewGroup) ((ViewGroup) navigation.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        // The grid's third entry moves the pager to index 2, the Gadgets page.
        assertEquals(2, ((ViewPager) pager).getCurrentItem());
        waitFor(() -> shownPage().equals("USB-C cable, 1 m|¥7.50|3 coupon|"));
    }

    @Test
    public void aPullWhileTheAppBarIsOpenLoadsAgainAndEnds() throws Exception {
        showNineTab();
        waitFor(() -> shownPage().startsWith("Bamboo"));
        final SwipeToLoadLayout swipe = IndexNineNewFragment.refreshLayout;
        // With the app bar collapsed, the pull is not taken as a refresh.
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        drag(swipe, 10, 300);
        assertFalse(swipe.isRefreshing());

        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        drag(swipe, 10, 300);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        // The reload shows the same first-category goods.
        assertTrue(shownPage().startsWith("Bamboo"));
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseReloadLoadsAgain() throws Exception {
        // The failing base URL is set before the tab opens, so the tab's first load fails.
        // Restoring it before the reload tap lets the reload fill the pager.
        System.setProperty("api.base.url", server.baseUrl() + "gone/");
        showNineTab();
        final View error = tab.findViewById(R.id.linear_error_reload);
        waitFor(error::isShown);
        System.setProperty("api.base.url", server.baseUrl());
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> !error.isShown() && shownPage().startsWith("Bamboo"));
    }

    @Test
    public void aCategoryPageThatFailsToLoadShowsTheErrorLayoutWhoseReloadLoadsIt() throws Exception {
        showNineTab();
        final ViewGroup navigation = (ViewGroup) tab.findViewById(R.id.recycler_nine_new_top_navigation);
        waitFor(() -> shownPage().startsWith("Bamboo"));
        // Here the failure starts only after the first page has loaded, so only the Gadgets page
        // load fails.
        System.setProperty("api.base.url", server.baseUrl() + "gone/");
        ((ViewGroup) ((ViewGroup) navigation.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        final View error = tab.findViewById(R.id.linear_error_reload);
        waitFor(error::isShown);
        System.setProperty("api.base.url", server.baseUrl());
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> !error.isShown() && shownPage().equals("USB-C cable, 1 m|¥7.50|3 coupon|"));
    }
}
