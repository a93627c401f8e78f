/*
 * Exercises the editor-say tab, a WebView page from the test server inside a pull-to-refresh
 * layout. Robolectric's ShadowWebView records loads without rendering them. The tests therefore
 * wait on the last loaded URL and fire the chrome and view client callbacks themselves, which
 * drives the progress bar, the error layout and the refresh. The last test opens two index
 * activities to check that each keeps its own WebView and pauses or destroys only that one.
 */
package com.elrebex.shoppingguide.page.index.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ServerTest;
import com.elrebex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class IndexEditorSayFragmentTest extends ServerTest {

    /**
     * Set by each showEditorTab call, so after a second call they describe the newest activity's
     * tab.
     */
    private View tab;
    private WebView webView;
    private ShadowWebView shadowWebView;

    /** Starts the app and shows the editor-say tab; gives the app's controller. */
    private ActivityController<IndexActivity> showEditorTab() throws Exception {
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup();
        IndexActivity activity = index.get();
        activity.findViewById(R.id.tv_tab_editor).performClick();
        tab = ((ViewGroup) activity.findViewById(R.id.frame_index_content)).getChildAt(1);
        webView = (WebView) tab.findViewById(R.id.swipe_target);
        shadowWebView = shadowOf(webView);
        return index;
    }

    /**
     * Waits until the WebView's last load is the server's editor-say page, the sign that a load or
     * reload was issued.
     */
    private void waitForThePage() throws Exception {
        waitFor(() -> (server.baseUrl() + "pages/editor-say.html").equals(shadowWebView.getLastLoadedUrl()));
    }

    @Test
    public void theEditorTabLoadsTheServersPageAndShowsItsProgress() throws Exception {
        showEditorTab();
        waitForThePage();
        View progress = tab.findViewById(R.id.progress_webview_editor_say);
        // Progress 40 keeps the bar visible; 100 hides it.
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 40);
        assertTrue(progress.isShown());
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(progress.isShown());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseReloadLoadsAgain() throws Exception {
        // An API base the server does not serve makes the first page load fail. It is restored
        // before the reload tap so that the reload succeeds.
        System.setProperty("api.base.url", server.baseUrl() + "gone/");
        showEditorTab();
        final View error = tab.findViewById(R.id.linear_error_reload);
        waitFor(error::isShown);
        System.setProperty("api.base.url", server.baseUrl());
        error.findViewById(R.id.btn_error_reload).performClick();
        assertFalse(error.isShown());
        waitForThePage();

        // Error code -2 is WebViewClient's host lookup failure; reported after a good load, it
        // brings the error layout back.
        shadowWebView.getWebViewClient().onReceivedError(webView, -2, "host lookup", shadowWebView.getLastLoadedUrl());
        assertTrue(error.isShown());
    }

    @Test
    public void aPullLoadsThePageAgainAndEndsWhenItHasLoaded() throws Exception {
        showEditorTab();
        waitForThePage();
        // Loading a blank page first means the wait below is met only by the reload the pull
        // starts.
        webView.loadUrl("about:blank");
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout);
        drag(swipe, 10, 300);
        assertTrue(swipe.isRefreshing());
        waitForThePage();
        // The refresh stops only once the client hears the page finished.
        shadowWebView.getWebViewClient().onPageFinished(webView, shadowWebView.getLastLoadedUrl());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void eachIndexKeepsItsOwnEditorPageAndReleasesItsWebViewOnLeaving() throws Exception {
        ActivityController<IndexActivity> first = showEditorTab();
        waitForThePage();
        final WebView firstWebView = webView;
        final ShadowWebView firstShadow = shadowWebView;
        final SwipeToLoadLayout firstSwipe = (SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout);
        // A second index activity. The fields now point at its tab, while the first one's views
        // stay in locals.
        showEditorTab();
        waitForThePage();

        firstWebView.loadUrl("about:blank");
        drag(firstSwipe, 10, 300);
        waitFor(() -> (server.baseUrl() + "pages/editor-say.html").equals(firstShadow.getLastLoadedUrl()));
        firstShadow.getWebViewClient().onPageFinished(firstWebView, firstShadow.getLastLoadedUrl());
        assertFalse(firstSwipe.isRefreshing());

        // Leaving the editor tab in the first activity pauses its WebView but not the second
        // activity's.
        first.get().findViewById(R.id.tv_tab_home).performClick();
        assertTrue(firstShadow.wasOnPauseCalled());
        assertFalse(shadowWebView.wasOnPauseCalled());
        // Destroying the first activity destroys its WebView.
        first.pause().stop().destroy();
        assertTrue(firstShadow.wasDestroyCalled());
    }
}
