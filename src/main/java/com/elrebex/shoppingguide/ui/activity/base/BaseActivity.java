package com.elrebex.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of every page activity: sets the layout, binds it, then runs the page's hooks in order.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * The launching intent, set before any hook runs.
	 */
	protected Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Steps run in this order: the layout is set and bound before any hook, so every hook can
		// use the views.
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		// The intent is set before the hooks, so any of them can read it.
		intent = getIntent();
		// The presenter is created before initView, so the views can be wired to it.
		initPresenter();
		initView(savedInstanceState);
		initListener();
		initData();
	}

	@Override
	public void onClick(View v) {
	}

	public abstract int getLayoutId();

	/**
	 * Creates the page's presenter; a page without one leaves it empty.
	 */
	public void initPresenter() {
	}

	public abstract void initView(Bundle savedInstanceState);

	protected void initListener() {
	}

	protected void initData() {
	}
}
