/*
 * Shows one rush-buy round's goods as a vertical list with pull-to-refresh and loading, error and
 * empty views, all exposed to GoodsListPresenterImpl through GoodsListView. newInstance puts the
 * round into the arguments, and createRootView reads it back. Loading is lazy: initView sets
 * isPrepared and calls lazyLoad. Once visible with views bound, lazyLoad builds the list and
 * requests goods the first time; later it only passes the presenter the one-based first visible
 * position. Visibility also starts and ends stat pages, and pause and resume flip the shared
 * sResumed flag.
 */
package com.elrebex.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.RushBuyRoundBean;
import com.elrebex.shoppingguide.page.mrbj.presenter.GoodsListPresenter;
import com.elrebex.shoppingguide.page.mrbj.presenter.GoodsListPresenterImpl;
import com.elrebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.elrebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elrebex.shoppingguide.util.PageTracker;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.elrebex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class HalfFareNewGoodsListFragment extends BaseFragment implements
		OnRefreshListener, OnItemClickListener, GoodsListView {

	/**
	 视图
	 */
	@Bind(R.id.relative_empty_base)
	RelativeLayout relativeEmptyBase;

	@Bind(R.id.image_error_reminder)
	ImageView imageErrorReminder;
	@Bind(R.id.tv_error_reminder)
	TextView tvErrorReminder;
	@Bind(R.id.btn_error_reload)
	Button btnErrorReload;
	@Bind(R.id.linear_error_reload)
	LinearLayout linearErrorReload;

	@Bind(R.id.linear_loading)
	LinearLayout linearLoading;

	@Bind(R.id.swipe_target)
	BetterRecyclerView recyclerGoodsList;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;

	private LinearLayoutManager layoutManager;

	/**
	 变量
	 */
	private RushBuyRoundBean rushRound = new RushBuyRoundBean();

	/**
	 * Shared by all instances: set to 1 in onPause() and back to 0 in onResume().
	 */
	public static int sResumed = 0;

	private int currentPage = 0;


	/**
	 数据
	 */
	private GoodsListPresenter presenter;

	/**
	 * The round travels as a Serializable in the arguments bundle under "rushRound", the key
	 * createRootView reads it back with.
	 */
	public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean rushRound) {
		Bundle args = new Bundle();
		args.putSerializable("rushRound", rushRound);
		HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh requests goods with code 70001, while lazyLoad's first load uses 70004.
		presenter.loadGoods(70001);
	}

	@Override
	public void onItemClick(int currentPosition) {
	}

	@Override
	public void onResume() {
		super.onResume();
		sResumed = 0;
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		// Sends a page end only when pageStatStarted is set, so a page never counted as started
		// produces no end event.
		if (pageStatStarted) {
			StatAgent.onPageEnd();
		}
	}

	/**
	 * 懒加载（获取当前Fragment可见状态）
	 */
	@Override
	protected void lazyLoad() {

		DebugLog.debug("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisible);

		// Needs all three: the fragment visible, initView finished (isPrepared), and views still
		// bound. Otherwise the call does nothing, and initView calls it again once isPrepared is
		// true.
		if (isVisible && isPrepared && recyclerGoodsList != null) {
			// Reset to 1 first; the else branch below replaces it with the real position.
			presenter.setCurrentPosition(1);
			// A null adapter marks the first load, when the presenter builds the list and fetches
			// goods. Later calls only sync the position indicator.
			if (recyclerGoodsList.getAdapter() == null) {
				// Stops when getActivity() returns null, before any list is built.
				if (getActivity() == null) {
					return;
				}
				presenter.initList();

				presenter.loadGoods(70004);

			} else {
				// findFirstVisibleItemPosition is zero-based and returns -1
				// (RecyclerView.NO_POSITION) when nothing is shown. So the value sent is
				// one-based: first visible item 0 gives 1, and an empty list gives 0.
				presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition() + 1);
			}
		}

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the @Bind fields onto the root returned by the base class; onDestroyView undoes
		// this.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	/**
	 * 初始化视图控件以及绑定某些视图点击事件
	 */
	@Override
	protected void initView() {
		// 这个能够提高程序运行的效率，忽略子控件的大小变化引起的整个View大小变化
		recyclerGoodsList.setHasFixedSize(true);
		//线性布局
		layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
		recyclerGoodsList.setLayoutManager(layoutManager);
		// 为RecyclerView加入自定义的分割线设置
		recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
				10016, 5));

		// isPrepared must be true before this lazyLoad call, or it returns without loading.
		// layoutManager is already set here, which lazyLoad's else branch dereferences.
		isPrepared = true;
		lazyLoad();
		mSwipeToLoadLayout.setOnRefreshListener(this);
	}

	/**
	 * 活动状态
	 */
	@Override
	protected void onVisible() {
		super.onVisible();
		// Page name is the simple class name, an underscore, then the round, so a round of 3 gives
		// "HalfFareNewGoodsListFragment_3". This dereferences rushRound, so it must not be null.
		StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + rushRound.getRound());
		PageTracker.trackPage(getContext(), "每日半价");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
		// Requires arguments from newInstance: without them getArguments() is null. If the key is
		// absent, rushRound becomes null and onVisible later fails on getRound().
		rushRound = (RushBuyRoundBean) getArguments().getSerializable("rushRound");
	}

	/**
	 * Fragment对象销毁
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the views, which is why lazyLoad checks recyclerGoodsList before use.
		ButterKnife.unbind(this);
	}

	@Override
	public void initPresenter() {
		presenter = new GoodsListPresenterImpl(this);
	}

	@Override
	public Activity getBaseActivity() {
		return mActivity;
	}

	@Override
	public BetterRecyclerView getRecyclerView() {
		return recyclerGoodsList;
	}

	@Override
	public RushBuyRoundBean getRushBuyRound() {
		return rushRound;
	}

	@Override
	public SwipeToLoadLayout getSwipeLayout() {
		return mSwipeToLoadLayout;
	}

	@Override
	public LinearLayoutManager getLayoutManager() {
		return layoutManager;
	}

	@Override
	public RelativeLayout getEmptyBaseLayout() {
		return relativeEmptyBase;
	}

	@Override
	public RelativeLayout getFloatBtnLayout() {
		// These float-button getters forward to HalfFareNewActivity's static fields. They return
		// null unless some HalfFareNewActivity has run initView and is not yet destroyed, whatever
		// activity hosts this fragment.
		return HalfFareNewActivity.getFloatBtnLayout();
	}

	@Override
	public LinearLayout getFloatBtnNumLayout() {
		return HalfFareNewActivity.getFloatBtnNumLayout();
	}

	@Override
	public TextView getCurrentNumView() {
		return HalfFareNewActivity.getCurrentNumView();
	}

	@Override
	public TextView getTotalNumView() {
		return HalfFareNewActivity.getTotalNumView();
	}

	@Override
	public LinearLayout getFloatBtnToTopLayout() {
		return HalfFareNewActivity.getFloatBtnToTopLayout();
	}

	@Override
	public LinearLayout getErrorReloadLayout() {
		return linearErrorReload;
	}

	@Override
	public LinearLayout getLoadingLayout() {
		return linearLoading;
	}

	@Override
	public Button getErrorReloadButton() {
		return btnErrorReload;
	}

	@Override
	public void onPause() {
		super.onPause();
		sResumed = 1;
	}

}
