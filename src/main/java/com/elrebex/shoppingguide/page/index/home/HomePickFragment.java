/*
 * Shows the home screen's featured list as a two-column pull-to-refresh grid, loaded by a
 * PickPresenter that works through the RefreshListViews methods implemented here. The layout is
 * inflated in createRootView and bound by ButterKnife in onCreateView. initView then configures
 * the grid, reads the page name and triggers the first lazyLoad. Visibility changes drive page
 * statistics and the isShowTop flag, and a refresh also asks IndexHomeFragment and the host
 * IndexActivity to refresh their own data. Floating buttons, counters and the cut line come from
 * IndexHomeFragment's static accessors rather than from this layout.
 */
package com.elrebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.index.aindex.IndexActivity;
import com.elrebex.shoppingguide.page.index.home.presenter.PickDataLoader;
import com.elrebex.shoppingguide.page.index.home.presenter.PickPresenter;
import com.elrebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.elrebex.shoppingguide.util.PageTracker;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.elrebex.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/***
 *
 * 精选
 */
public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, RefreshListViews {


    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Read from the "page_name" argument in initView, so it is null before then. Only PageTracker
     * uses it; the statistics calls use fixed names.
     */
    private String pageName;
    private PickDataLoader dataLoader;
    /**
     * These three flags are raised together in lazyLoad. Of them, only isShowTop is ever cleared
     * in this class: it is set in onVisible and cleared in onInvisible.
     */
    private boolean isOtherBuyTimerStart = false;
    private boolean isShowTop = false;
    private boolean isLoadStarted = false;
    private GridLayoutManager layoutManager;

    public static HomePickFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.print("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onInvisible() {
        DebugLog.print("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // End events need both a started page and a live activity. The Baidu end uses the same
        // fixed name "首页" as the start call in onVisible.
        if (pageStatStarted) {
            if (mActivity != null) {
                StatAgent.onPageEnd();
                // 百度统计
                StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only after initView has set isPrepared and while the fragment is visible. A missing
        // adapter triggers loadData. Otherwise nothing is reloaded and the position becomes the
        // first visible item plus one, so a first visible item of 4 gives 5.
        if (isVisible && isPrepared) {
            dataLoader.setCurrentPosition(1);
            isOtherBuyTimerStart = true;
            isLoadStarted = true;
            isShowTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                dataLoader.loadData();
            } else {
                int index = layoutManager.findFirstVisibleItemPosition() + 1;
                dataLoader.setCurrentPosition(index);
            }
        }
    }

    @Override
    protected void initView() {
        /**   获取参数**/
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // isPrepared and lazyLoad follow the layout manager setup because lazyLoad reads
        // layoutManager. The refresh listener is registered only afterwards, once the first load
        // has been started.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        dataLoader = new PickPresenter(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        DebugLog.print("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // mActivity is checked because the Baidu call needs its application context. The StatAgent
        // name is fixed rather than derived from pageName.
        if (mActivity != null) {
            isShowTop = true;
            StatAgent.onPageStart("首页列表_精选");
            // 百度统计
            StatService.onPageStart(mActivity.getApplicationContext(), "首页");
            PageTracker.trackPage(getContext(), pageName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; unlike the category fragment, this one reads its argument
        // later, in initView.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound after the base teardown, which leaves the @Bind fields null.
        ButterKnife.unbind(this);
    }


    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Like the other floating-button getters below, this returns a view held by
        // IndexHomeFragment and reached through its static accessor, not a view from this layout.
        return IndexHomeFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexHomeFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return IndexHomeFragment.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumView() {
        return IndexHomeFragment.getTotalNumView();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexHomeFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getCutLineView() {
        return IndexHomeFragment.getCutLineView();
    }

    @Override
    public void updateSharedState() {
        // The state lives in IndexHomeFragment; this method only forwards to its static method.
        IndexHomeFragment.updateSharedState();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onRefresh() {
        // IndexHomeFragment is notified before this list reloads, and then the host activity
        // refreshes. getActivity() is cast to IndexActivity without a check, so a host of another
        // class throws ClassCastException, and a detached fragment, whose activity is null, throws
        // NullPointerException.
        IndexHomeFragment.beforeChildRefresh();
        dataLoader.loadData();
        IndexActivity mainActivity = (IndexActivity) getActivity();
        mainActivity.refreshHomeData();
        mainActivity.refreshHomeState();
    }


    @Override
    public void onPause() {
        super.onPause();
        DebugLog.print("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }
}
