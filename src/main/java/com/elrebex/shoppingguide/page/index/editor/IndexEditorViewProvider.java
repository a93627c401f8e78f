/*
 * Lets a presenter reach a page's host activity, web view, progress bar, pull-to-refresh layout
 * and error-reload views without depending on the fragment class.
 */
package com.elrebex.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface IndexEditorViewProvider
{
	LinearLayout getErrorReloadLayout();

	Activity getHostActivity();

	SwipeToLoadLayout getSwipeToLoadLayout();

	AdvancedWebView getWebView();

	ProgressBar getProgressBar();

	Button getReloadButton();
}
