/*
 * Covers the personal tab. It checks the logged-in name and saving from the test server, the title
 * bar that turns opaque on scroll, and the rows that open help, share, favorites and settings. It
 * also covers logging in and out, and the two version rows that check for and download a newer
 * build. Logins are either saved straight into LoginChecker or made on the login page. Pages the
 * tab starts are read from Robolectric's record of started intents and built by hand where the
 * test must use them.
 */
package com.elrebex.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ServerTest;
import com.elrebex.shoppingguide.page.index.aindex.IndexActivity;
import com.elrebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.elrebex.shoppingguide.page.personal.setting.UserSettingActivity;
import com.elrebex.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class IndexPersonalFragmentTest extends ServerTest {

    private ActivityController<IndexActivity> index;
    private IndexActivity activity;
    private View tab;

    private void showPersonalTab() {
        index = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup();
        activity = index.get();
        activity.findViewById(R.id.tv_tab_personal).performClick();
        tab = ((ViewGroup) activity.findViewById(R.id.frame_index_content)).getChildAt(1);
    }

    /**
     * Stores a token and user name as a logged-in state without going through the login page.
     */
    private void logInAlice() {
        LoginChecker.saveLogin(RuntimeEnvironment.getApplication(), "t-alice-1", "alice");
    }

    @Test
    public void theTabShowsTheLoggedInUsersNameAndSaving() throws Exception {
        logInAlice();
        showPersonalTab();
        assertTrue(activity.findViewById(R.id.tv_tab_personal).isSelected());
        // The name view's text with the separator bars removed.
        assertEquals("alice", texts(tab.findViewById(R.id.tv_personal_user_name)).replace("|", ""));
        assertFalse(tab.findViewById(R.id.tv_personal_login_register).isShown());
        waitFor(() -> texts(tab.findViewById(R.id.linear_personal_save_money_base)).equals("Saved|¥128.50|"));
        // When logged in, the tab starts no login page, unlike the logged-out case.
        assertNull(shadowOf(activity).getNextStartedActivity());

        View title = tab.findViewById(R.id.linear_personal_title_base);
        tab.findViewById(R.id.scroll_personal).scrollTo(0, 2000);
        // Scrolled far down, the title bar background is fully opaque (alpha 255); back at the top
        // it is fully clear (alpha 0).
        assertEquals(255, title.getBackground().getAlpha());
        tab.findViewById(R.id.scroll_personal).scrollTo(0, 0);
        assertEquals(0, title.getBackground().getAlpha());
    }

    @Test
    public void loggedOutTheTabOffersTheLoginPageAndShowsTheLoginOnReturn() throws Exception {
        showPersonalTab();
        // When logged out, opening the tab starts the login page by itself, and tapping the
        // login/register text starts it again.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(tab.findViewById(R.id.linear_personal_save_money_base).isShown());
        tab.findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The index is paused and stopped while the login page runs and resumed after it finishes,
        // as on a real return.
        index.pause().stop();
        final UserLoginActivity login = logIn(opened, "alice", "alice123");
        waitFor(login::isFinishing);
        index.restart().resume();
        assertEquals("alice|", texts(tab.findViewById(R.id.tv_personal_user_name)));
        waitFor(() -> texts(tab.findViewById(R.id.linear_personal_save_money_base)).equals("Saved|¥128.50|"));
    }

    @Test
    public void theRowsOpenTheirPages() throws Exception {
        logInAlice();
        showPersonalTab();
        tab.findViewById(R.id.linear_personal_help).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        // The help row sends an ACTION_VIEW intent for the server's help page.
        assertEquals(server.baseUrl() + "pages/help.html", help.getDataString());

        tab.findViewById(R.id.linear_personal_share).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser wrapping an intent whose text begins with Coupons.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Coupons"));

        tab.findViewById(R.id.linear_personal_favorite).performClick();
        // The favorites row switches the index to the favorites tab.
        assertTrue(activity.findViewById(R.id.tv_tab_collect).isSelected());
    }

    @Test
    public void logOutInTheSettingsClearsTheLogin() throws Exception {
        logInAlice();
        showPersonalTab();
        tab.findViewById(R.id.linear_personal_to_setting).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserSettingActivity.class.getName(), settings.getComponent().getClassName());
        index.pause().stop();
        // Robolectric records the settings intent but does not launch it, so the page is built
        // from that intent here.
        UserSettingActivity page = Robolectric.buildActivity(UserSettingActivity.class, settings).setup().get();
        page.findViewById(R.id.linear_setting_logout).performClick();
        assertFalse(LoginChecker.isLoggedIn(page));
        // Logging out clears the stored login and closes the settings page.
        assertTrue(page.isFinishing());
        index.restart().resume();
        // Back on the tab, the name and saving are hidden and the login/register text shows.
        assertFalse(tab.findViewById(R.id.tv_personal_user_name).isShown());
        assertTrue(tab.findViewById(R.id.tv_personal_login_register).isShown());
        assertFalse(tab.findViewById(R.id.linear_personal_save_money_base).isShown());
    }

    @Test
    public void aNewerVersionDownloadsAndTheNewestOneSaysSo() throws Exception {
        showPersonalTab();
        // The server reports 2.1.0 for the pro row, marked New, while the old row shows 1.9.0.
        waitFor(() -> texts(tab.findViewById(R.id.linear_version_name_pro)).equals("2.1.0|New|"));
        assertEquals("1.9.0|", texts(tab.findViewById(R.id.linear_version_name_old)));

        tab.findViewById(R.id.linear_personal_update_old).performClick();
        // Tapping the old row only toasts that it is the newest and shows no download status.
        assertEquals("You have the newest version", ShadowToast.getTextOfLatestToast());
        assertFalse(tab.findViewById(R.id.linear_download_status).isShown());

        tab.findViewById(R.id.linear_personal_update_pro).performClick();
        assertEquals("Downloading 2.1.0|", texts(tab.findViewById(R.id.linear_download_status)));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Tapping the pro row shows its download status and hands DownloadManager a request for
        // the server's 2.1.0 apk.
        assertEquals(server.baseUrl() + "pages/shopping-guide-pro-2.1.0.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
