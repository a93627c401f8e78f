/*
 * Covers the search page and the results page it starts. Each test builds SearchActivity and waits
 * for the test server's hot words. A search is checked by reading the started intent and its
 * intent_keyword extra, then building SearchResultActivity from that intent to read the results.
 * The search history kept by SearchPrefs is checked for empty input, duplicates and clearing.
 */
package com.elrebex.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ServerTest;
import com.elrebex.shoppingguide.config.prefs.SearchPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class SearchActivityTest extends ServerTest {

    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    /** Starts the search page and waits for the server's hot words; returns the shown page. */
    private View start() throws Exception {
        return start(new Intent());
    }

    /**
     * Keeps the controller and activity in fields for the later helpers and lifecycle calls.
     */
    private View start(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        activity = controller.get();
        final View page = activity.findViewById(R.id.viewpager_search);
        waitFor(() -> texts(page.findViewById(R.id.flowlayout_search_hot)).equals("scarf|mouse|blanket|"));
        return page;
    }

    /** The results page that the last search opened, for the word it names. */
    private View openedResults(String word) throws Exception {
        // Taking the next started intent removes it from Robolectric's record, so each search can
        // be read only once.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(word, opened.getStringExtra("intent_keyword"));
        return Robolectric.buildActivity(SearchResultActivity.class, opened).setup().get()
                .findViewById(android.R.id.content);
    }

    @Test
    public void searchesAWordFromTheSearchPageToItsResults() throws Exception {
        View page = start();
        // Two tabs, Coupons and All, each with its own search box.
        assertEquals("Coupons|All|", texts(activity.findViewById(R.id.custom_tab_search)));
        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText("scarf");
        page.findViewById(R.id.linear_right_icon_search).performClick();
        final View results = openedResults("scarf");
        // The results page shows the keyword, then the one matching good.
        waitFor(() -> texts(results).equals("scarf|Wool scarf, grey, 180 cm|¥39.90|20 coupon|"));

        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_tab_search)).getChildAt(0)).getChildAt(1).performClick();
        // The pager's second page belongs to the All tab; its box searches from the keyboard's
        // search action.
        View allPage = ((ViewGroup) page).getChildAt(1);
        EditText allBox = (EditText) allPage.findViewById(R.id.edt_search_keyword);
        allBox.setText("piano");
        allBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final View noResults = openedResults("piano");
        waitFor(() -> texts(noResults).equals("piano|No goods found for \"piano\"|"));
    }

    @Test
    public void aKeywordGivenToTheSearchPageFillsTheBoxAndSearchesIt() throws Exception {
        // A keyword in the intent fills both the box and the keyword label, starts the search
        // without a tap, and records the word in the history.
        View page = start(new Intent().putExtra("intent_keyword", "scarf"));
        assertEquals("scarf", ((EditText) page.findViewById(R.id.edt_search_keyword)).getText().toString());
        assertEquals("scarf", ((TextView) page.findViewById(R.id.tv_search_keyword)).getText().toString());
        openedResults("scarf");
        assertEquals(Arrays.asList("scarf"), SearchPrefs.getHistoryWords());
    }

    @Test
    public void anEmptyBoxSearchesNothing() throws Exception {
        View page = start();
        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText("   ");
        // A box holding only spaces counts as empty, so nothing starts and no history is kept.
        page.findViewById(R.id.linear_right_icon_search).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(), SearchPrefs.getHistoryWords());
    }

    @Test
    public void typingListsTheRelatedWordsAndAnEmptyBoxHidesThem() throws Exception {
        View page = start();
        EditText box = (EditText) page.findViewById(R.id.edt_search_keyword);
        final View related = page.findViewById(R.id.layout_search_word_relative);
        final ListView list = (ListView) page.findViewById(R.id.list_relative_search_word);
        // Typing shows the related-words list; the second of its two words is then chosen and
        // searched.
        box.setText("Mouse");
        waitFor(() -> related.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getCount());
        assertEquals("wireless mouse", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 1);
        openedResults("wireless mouse");

        box.setText("");
        // Emptying the box hides the related words at once.
        assertEquals(View.GONE, related.getVisibility());
    }

    @Test
    public void theHistoryKeepsEachWordOnceNewestFirstUntilCleared() throws Exception {
        View page = start();
        final View history = page.findViewById(R.id.linear_history_list);
        ViewGroup hotWords = (ViewGroup) page.findViewById(R.id.flowlayout_search_hot);
        // Hot words 1, 0, 1 are mouse, scarf, mouse. The repeated mouse moves to the front instead
        // of being stored twice, giving mouse then scarf.
        hotWords.getChildAt(1).performClick();
        hotWords.getChildAt(0).performClick();
        hotWords.getChildAt(1).performClick();
        controller.pause().resume();
        assertEquals("mouse|scarf|", texts(page.findViewById(R.id.flowlayout_search_history)));

        page.findViewById(R.id.linear_clear_history).performClick();
        // Clearing hides the history section and empties the stored words.
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(Arrays.asList(), SearchPrefs.getHistoryWords());
    }
}
