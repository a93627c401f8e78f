/*
 * Tests HalfFareNewGoodsListFragment alone, outside the pager. Each page is built from a round
 * bean parsed from JSON, added without a container to a running HalfFareNewActivity, and probed
 * through its getters. The tests check that it loads only once it is both visible and prepared, in
 * either order. They also cover an empty round, a failed load and its reload, and the floating
 * button.
 */
package com.elrebex.shoppingguide.page.mrbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.elrebex.shoppingguide.ServerTest;
import com.elrebex.shoppingguide.model.RushBuyRoundBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HalfFareNewGoodsListFragmentTest extends ServerTest {

    private HalfFareNewActivity activity;

    @Before
    public void startPage() throws Exception {
        activity = Robolectric.buildActivity(HalfFareNewActivity.class, new Intent()).setup().get();
        waitFor(() -> activity.getViewPager().getAdapter() != null);
    }

    /**
     * Builds a page from a bean that Gson parses from JSON holding only the round field.
     */
    private HalfFareNewGoodsListFragment page(String round) {
        return HalfFareNewGoodsListFragment.newInstance(
                new Gson().fromJson("{\"round\": \"" + round + "\"}", RushBuyRoundBean.class));
    }

    /**
     * Adds the page with no container id and commits at once, so its views exist when the call
     * returns.
     */
    private void add(HalfFareNewGoodsListFragment page) {
        activity.getFragmentManager().beginTransaction().add(page, null).commitNow();
    }

    /**
     * Returns -1 while no adapter is set, which tells a page that never loaded apart from one that
     * loaded an empty round.
     */
    private static int itemCount(HalfFareNewGoodsListFragment page) {
        return page.getRecyclerView().getAdapter() == null ? -1 : page.getRecyclerView().getAdapter().getItemCount();
    }

    @Test
    public void loadsOnlyOnceBothVisibleAndPrepared() throws Exception {
        final HalfFareNewGoodsListFragment preparedFirst = page("2026-12-12 15:00:00");
        add(preparedFirst);
        waitFor(() -> true);
        // Added but not yet visible, the page has loaded nothing.
        assertNull(preparedFirst.getRecyclerView().getAdapter());
        preparedFirst.setUserVisibleHint(true);
        waitFor(() -> itemCount(preparedFirst) == 2);

        // The reverse order: visible before it is added.
        final HalfFareNewGoodsListFragment visibleFirst = page("2026-12-12 15:00:00");
        visibleFirst.setUserVisibleHint(true);
        add(visibleFirst);
        waitFor(() -> itemCount(visibleFirst) == 2);
    }

    @Test
    public void aRoundWithoutGoodsShowsTheEmptyLayout() throws Exception {
        final HalfFareNewGoodsListFragment page = page("2026-12-12 20:00:00");
        page.setUserVisibleHint(true);
        add(page);
        waitFor(() -> page.getEmptyBaseLayout().getVisibility() == View.VISIBLE);
        // The 20:00 round has no goods, so the adapter is set but empty and the error layout stays
        // hidden.
        assertEquals(0, itemCount(page));
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        final HalfFareNewGoodsListFragment page = page("2026-12-12 15:00:00");
        page.setUserVisibleHint(true);
        // The property is set after the visibility hint but before adding, so the page's first
        // load fails.
        System.setProperty("api.base.url", server.baseUrl() + "gone/");
        add(page);
        waitFor(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());

        System.setProperty("api.base.url", server.baseUrl());
        page.getErrorReloadButton().performClick();
        waitFor(() -> itemCount(page) == 2);
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        assertEquals(View.GONE, page.getEmptyBaseLayout().getVisibility());
    }

    @Test
    public void theFloatButtonFollowsTheListAndTakesItBackToTheTop() throws Exception {
        final HalfFareNewGoodsListFragment page = page("2026-12-12 10:00:00");
        page.setUserVisibleHint(true);
        add(page);
        // The 10:00 round has eight goods.
        waitFor(() -> itemCount(page) == 8);
        View list = page.getRecyclerView();
        // The page's views sit in no container, so the list is measured and laid out by hand at
        // 320 by 300 before scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 300);

        list.scrollTo(0, ((View) page.getRecyclerView().getChildAt(0)).getHeight() - 300);
        assertEquals(View.VISIBLE, page.getFloatBtnLayout().getVisibility());
        assertEquals("/8", page.getTotalNumView().getText().toString());
        // The counter shows the first visible position plus one, over the total of 8.
        assertEquals(String.valueOf(page.getLayoutManager().findFirstVisibleItemPosition() + 1), page.getCurrentNumView().getText().toString());

        page.getFloatBtnToTopLayout().performClick();
        assertEquals(0, list.getScrollY());
        // Going back to the top scrolls the list to zero and hides the floating button.
        assertEquals(View.GONE, page.getFloatBtnLayout().getVisibility());
    }
}
