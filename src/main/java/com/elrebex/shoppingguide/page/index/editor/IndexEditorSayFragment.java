/*
 * Shows a titled web page in a pull-to-refresh layout and exposes its views to a presenter through
 * IndexEditorViewProvider. initPresenter builds the presenter around this fragment; initView then
 * calls its init and loadData, and each pull to refresh calls its refresh. Views are bound by
 * ButterKnife in onCreateView and unbound in onDestroyView, while the web view is looked up in
 * createRootView. Becoming visible or hidden sends page-start or page-end events, and resumes or
 * pauses the web view when one exists.
 */
package com.elrebex.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.elrebex.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.elrebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.xckj.stat.sdk.agent.StatAgent;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements
		View.OnClickListener, OnRefreshListener, IndexEditorViewProvider
{
	@Bind(R.id.btn_error_reload)
	Button              btnErrorReload;
	@Bind(R.id.image_error_reminder)
	ImageView           imageErrorReminder;
	@Bind(R.id.linear_error_reload)
	LinearLayout        linearErrorReload;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout   mSwipeToLoadLayout;
	@Bind(R.id.progress_webview_editor_say)
	ProgressBar         progressBarWeb;
	@Bind(R.id.tv_error_reminder)
	TextView            tvErrorReminder;
	@Bind(R.id.index_editor_tv_title)
	TextView            tvWebTitle;
	/**
	 * This page's presenter, set by initPresenter.
	 */
	private IndexEditorPresenter presenter;

	/**
	 * This page's web view, from its createRootView until its view is destroyed: the one resumed,
	 * paused and returned by getWebView.
	 */
	AdvancedWebView webView;

	public static IndexEditorSayFragment newInstance(String type)
	{
		Bundle bundle = new Bundle();
		// The argument is saved under the key "tag" in the fragment's arguments bundle.
		bundle.putString("tag", type);
		IndexEditorSayFragment fragment = new IndexEditorSayFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public LinearLayout getErrorReloadLayout()
	{
		return linearErrorReload;
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void initPresenter()
	{
		presenter = new IndexEditorPresenterImpl(this);
	}

	@Override
	protected void lazyLoad()
	{
		if (isVisible) {
			if (!isPrepared) {}
		}
	}

	@Override
	protected void onVisible()
	{
		super.onVisible();
		// Page-start events go to two statistics services, and onInvisible sends the matching
		// page-end events.
		StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
		StatAgent.onPageStart(getClass().getSimpleName() + "_小编说");
		// Null until createRootView has run, so the first visibility callback can arrive before a
		// web view exists.
		if (webView != null) {
			webView.onResume();
		}
	}

	@Override
	protected void onInvisible()
	{
		super.onInvisible();
		// Any exception from the page-end calls or the web view pause is logged, not rethrown, so
		// hiding the page does not crash it.
		try {
			StatService.onPageEnd(getActivity(), "小编说");
			StatAgent.onPageEnd();
			if (webView != null) {
				webView.onPause();
			}
		} catch (Exception e) {
			DebugLog.logError("IndexPersonalFragment-->" + e.toString());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding follows super.onCreateView so that the @Bind fields are filled from the view it
		// returns; they stay null before this.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void initView()
	{
		// Uses bound views and the presenter, so both ButterKnife binding and initPresenter must
		// have run first.
		tvWebTitle.setText("小编说");
		mSwipeToLoadLayout.setOnRefreshListener(this);
		// init runs before loadData so the presenter is set up before the first request; both rely
		// on initPresenter having set the field.
		presenter.init();
		presenter.loadData();
	}

	@Override
	public Activity getHostActivity()
	{
		return mActivity;
	}

	@Override
	protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The web view is the layout's swipe_target child, found by id here rather than through
		// ButterKnife. isPrepared is set before lazyLoad so that call sees the view as ready.
		rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
		webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
		isPrepared = true;
		lazyLoad();
	}

	@Override
	public SwipeToLoadLayout getSwipeToLoadLayout()
	{
		return mSwipeToLoadLayout;
	}

	@Override
	public AdvancedWebView getWebView()
	{
		return webView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Unbinding runs the binder's unbind, which nulls every bound field except the web view.
		ButterKnife.unbind(this);
		// The web view goes with the view: it is released, and getWebView gives null.
		webView.destroy();
		webView = null;
	}

	@Override
	public void onRefresh()
	{
		// Pull-to-refresh goes straight to the presenter.
		presenter.refresh();
	}

	@Override
	public ProgressBar getProgressBar()
	{
		return progressBarWeb;
	}

	@Override
	public Button getReloadButton()
	{
		return btnErrorReload;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {}
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}
}
