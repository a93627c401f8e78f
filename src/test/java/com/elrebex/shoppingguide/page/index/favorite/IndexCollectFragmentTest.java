/*
 * Covers the favorites tab, which asks for a login and then lists the user's favorites from the
 * test server. It also covers the login page's own checks and the manage mode that deletes invalid
 * favorites. Logins come either through the login page via the logIn helper or by saving a token
 * straight into LoginChecker.
 */
package com.elrebex.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ServerTest;
import com.elrebex.shoppingguide.page.index.aindex.IndexActivity;
import com.elrebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.elrebex.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class IndexCollectFragmentTest extends ServerTest {

    private ActivityController<IndexActivity> index;
    private IndexActivity activity;
    private View tab;

    /**
     * Fields are reset on each call, so later assertions read the newest activity's tab.
     */
    private void showFavoritesTab() {
        index = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup();
        activity = index.get();
        activity.findViewById(R.id.tv_tab_collect).performClick();
        tab = ((ViewGroup) activity.findViewById(R.id.frame_index_content)).getChildAt(1);
    }

    @Test
    public void loggingInFromTheFavoritesTabShowsTheUsersFavorites() throws Exception {
        showFavoritesTab();
        // With nobody logged in, opening the tab starts the login page at once and shows the
        // not-logged-in layout.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(tab.findViewById(R.id.linear_not_login).isShown());

        // The index is paused and stopped while the login page runs, and restarted after it
        // finishes, as on a real return.
        index.pause().stop();
        final UserLoginActivity login = logIn(opened, "alice", "alice123");
        waitFor(login::isFinishing);
        index.restart().resume();
        assertFalse(tab.findViewById(R.id.linear_not_login).isShown());
        // Four favorites, two of them marked No longer valid.
        waitFor(() -> texts(tab.findViewById(R.id.swipe_target)).equals(
                "Stainless steel vacuum flask 500 ml|¥45.00|30 coupon|Cotton socks, 10 pairs|¥19.90|10 coupon|No longer valid|"
                        + "Phone stand, aluminium|¥15.90|10 coupon|No longer valid|Running shoes, mesh|¥99.00|60 coupon|"));
    }

    @Test
    public void anEmptyBoxOrAWrongPairLogsNobodyIn() throws Exception {
        // An empty password is refused with a toast at once and the page stays open; the wrong
        // pair's toast has to be awaited.
        UserLoginActivity login = logIn(new Intent(), "alice", "");
        assertEquals("Enter your user name and password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        final UserLoginActivity wrong = logIn(new Intent(), "alice", "wrong");
        waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertFalse(LoginChecker.isLoggedIn(wrong));
    }

    @Test
    public void selectingTheInvalidFavoritesAndDeletingThemRemovesThem() throws Exception {
        // Stores a token and user name as a login without going through the login page.
        LoginChecker.saveLogin(RuntimeEnvironment.getApplication(), "t-alice-1", "alice");
        showFavoritesTab();
        final View list = tab.findViewById(R.id.swipe_target);
        waitFor(() -> texts(list).startsWith("Stainless steel"));
        // Manage mode renames the button to Done and counts all four favorites and the two invalid
        // ones.
        tab.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals("Done|", texts(tab.findViewById(R.id.linear_collect_manage)));
        assertEquals("|All|(|4|)|", texts(tab.findViewById(R.id.linear_all_base)));
        assertEquals("|Invalid|(|2|)|", texts(tab.findViewById(R.id.linear_invalid_base)));

        tab.findViewById(R.id.linear_invalid_cbx).performClick();
        assertTrue(((CheckBox) tab.findViewById(R.id.checkbox_collect_invalid)).isChecked());
        tab.findViewById(R.id.linear_collect_delete).performClick();
        // In manage mode each row begins with an empty text, hence one leading bar per row. The
        // two invalid favorites are gone and the invalid count drops to zero.
        waitFor(() -> texts(list).equals("|Stainless steel vacuum flask 500 ml|¥45.00|30 coupon||Running shoes, mesh|¥99.00|60 coupon|"));
        assertEquals("|Invalid|(|0|)|", texts(tab.findViewById(R.id.linear_invalid_base)));

        tab.findViewById(R.id.linear_collect_manage).performClick();
        // Leaving manage mode hides the delete bar. The pull then reloads the list from the
        // server, which no longer has the deleted favorites.
        assertFalse(tab.findViewById(R.id.linear_collect_delete).isShown());
        drag(tab.findViewById(R.id.swipeToLoadLayout), 10, 300);
        waitFor(() -> texts(list).equals("Stainless steel vacuum flask 500 ml|¥45.00|30 coupon|Running shoes, mesh|¥99.00|60 coupon|"));
    }
}
