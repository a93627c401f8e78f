/*
 * Daily half-price screen: a title bar with a back button, a tab strip inflated into a frame, a
 * view pager and a loading layout, all exposed through HalfFareView to
 * HalfFareActivityPresenterImpl. ButterKnife fills the annotated fields in onCreate. initView
 * dereferences those fields and the presenter from initPresenter, so it needs both ready. It then
 * reads the title from the intent, sets up the tab strip, and stores the floating-button views in
 * static fields for the list fragments. Finally it asks the presenter to load data; onDestroy
 * clears the static fields.
 */
package com.elrebex.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.elrebex.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenterImpl;
import com.elrebex.shoppingguide.ui.activity.base.BaseActivity;
import com.elrebex.shoppingguide.ui.widget.HackyViewPager;
import com.elrebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elrebex.shoppingguide.util.PageTracker;

public class HalfFareNewActivity extends BaseActivity implements HalfFareView {

	/**
	 * Static so fragments can reach these views without a reference to the activity; they are only
	 * set once initView has run, and cleared in onDestroy.
	 */
	private static TextView currentNumText, totalNumText;

	/**
	 * Same lifetime as the text views above: assigned in initView and nulled in onDestroy. Being
	 * static, a second instance of this activity overwrites them for every reader.
	 */
	private static RelativeLayout floatBtnLayout;
	private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;

	/**
	 * The static getters return null before initView has run or after onDestroy, so callers must
	 * handle null.
	 */
	public static RelativeLayout getFloatBtnLayout() {
		return floatBtnLayout;
	}

	public static LinearLayout getFloatBtnNumLayout() {
		return floatBtnNumLayout;
	}

	public static TextView getCurrentNumView() {
		return currentNumText;
	}

	public static TextView getTotalNumView() {
		return totalNumText;
	}

	public static LinearLayout getFloatBtnToTopLayout() {
		return floatBtnToTopLayout;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// A missing extra yields null, which replaces the default "Title" and is passed to setText
		// as is.
		title = intent.getStringExtra("intent_title");
		// Inflated with attachToRoot false and then added explicitly. The next line finds the tab
		// layout inside indicatorBase by id, and the cast requires that view to be a
		// CustomTabLayout.
		indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout
				.layout_indicator_custom_tab_half_fare, indicatorBase, false));
		tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
		tabLayout.setTabTextSize(17.0F, 20.0F);
		tabLayout.setScrollOffset(35);
		/**
		 设置悬浮按钮的View
		 初始化以获取对象
		 */
		currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
		totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
		floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
		floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
		floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

		tvTitle.setText(title);
		linearLeftBack.setOnClickListener(this);

		// Called after tabLayout and the title are set, so getTabLayout returns a view, not null,
		// if the presenter asks for it while loading.
		presenter.loadData();
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		// Only linearLeftBack registers this activity as its click listener, so only that id is
		// handled; any other id does nothing.
		switch (v.getId()) {
			case R.id.linear_left_back:
				onBackClick();
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fills every @Bind field from this activity's view tree; a missing id makes binding fail.
		ButterKnife.bind(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping these static references keeps them from holding this activity's views after
		// destruction; fragments reading them later get null.
		currentNumText = totalNumText = null;
		floatBtnLayout = null;
		floatBtnNumLayout = floatBtnToTopLayout = null;
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reports the page on every resume, including returns from other screens, not only on
		// first creation.
		PageTracker.trackPage(getApplicationContext(), "每日半价");
	}

	/**
	 * Assigned in initPresenter and null until then.
	 */
	private HalfFareActivityPresenter presenter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_half_fare_new;
	}

	@Override
	public BaseActivity getBaseActivity() {
		return this;
	}

	@Override
	public CustomTabLayout getTabLayout() {
		return tabLayout;
	}

	@Override
	public HackyViewPager getViewPager() {
		return viewpager;
	}

	@Override
	public LinearLayout getLoadingLayout() {
		return linearLoading;
	}

	@Override
	public RelativeLayout getTabBackLayout() {
		return relativeTabBac;
	}

	@Override
	public void initPresenter() {
		presenter = new HalfFareActivityPresenterImpl(this);
	}

	/**
	 * 点击返回监听
	 */
	public void onBackClick() {
		finish();
	}

	/**
	 * 标题
	 */
	private String title = "Title";

	/**
	 * 标题返回按钮
	 */
	@Bind(R.id.linear_left_back)
	LinearLayout linearLeftBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.img_title)
	ImageView imgTitle;
	@Bind(R.id.linear_loading)
	LinearLayout linearLoading;

	/**
	 * 控件
	 */
	@Bind(R.id.tab)
	FrameLayout indicatorBase;
	/**
	 * Not bound by ButterKnife: initView finds it inside the inflated tab layout, so getTabLayout
	 * returns null before then.
	 */
	CustomTabLayout tabLayout;
	@Bind(R.id.viewpager)
	HackyViewPager viewpager;
	@Bind(R.id.relative_tab_bac)
	RelativeLayout relativeTabBac;

}
