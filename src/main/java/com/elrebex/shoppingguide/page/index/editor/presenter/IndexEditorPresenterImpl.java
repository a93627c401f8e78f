/*
 * Shows the editor-say web page in a web view: loadData first asks the server for its links, then
 * loads the address stored under editor_say. The progress bar follows the page's progress, and the
 * pull ends when the page finishes or fails. A failure of either the links request or the page
 * shows the error layout, whose button loads again.
 */
package com.elrebex.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.index.editor.IndexEditorViewProvider;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class IndexEditorPresenterImpl implements IndexEditorPresenter {

	private final IndexEditorViewProvider view;

	public IndexEditorPresenterImpl(IndexEditorViewProvider view) {
		this.view = view;
	}

	@Override
	public void init() {
		view.getWebView().setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView webView, int progress) {
				view.getProgressBar().setProgress(progress);
				// Progress runs from 0 to 100, and the bar stays visible until it reaches 100.
				view.getProgressBar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
			}
		});
		view.getWebView().setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView webView, String url) {
				view.getSwipeToLoadLayout().setRefreshing(false);
			}

			/**
			 * Called for the page itself, not for its parts.
			 */
			@Override
			public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
				failed();
			}
		});
		view.getReloadButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
	}

	@Override
	public void loadData() {
		view.getErrorReloadLayout().setVisibility(View.GONE);
		ApiClient.get(view.getHostActivity(), "links", new TypeToken<Map<String, String>>() {
		}.getType(), new ApiClient.Callback<Map<String, String>>() {
			@Override
			public void onSuccess(ApiResponse<Map<String, String>> response) {
				if (view.getWebView() != null) {
					view.getWebView().loadUrl(response.getData().get("editor_say"));
				}
			}

			@Override
			public void onFailure(Exception e) {
				failed();
			}
		});
	}

	@Override
	public void refresh() {
		// A pull repeats the whole load, links included; onPageFinished or failed then ends the
		// pull.
		loadData();
	}

	private void failed() {
		// Hides the progress bar and ends the pull, so a failed load leaves neither of them
		// running, then offers the reload.
		view.getProgressBar().setVisibility(View.GONE);
		view.getSwipeToLoadLayout().setRefreshing(false);
		view.getErrorReloadLayout().setVisibility(View.VISIBLE);
	}
}
