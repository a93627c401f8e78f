/*
 * Shows a home page tab with a top navigation list, a tab strip and a view pager, plus loading and
 * error layouts. The loading and refresh work is handed to a NineNewPresenter, which reaches the
 * views through the NineNewView getters. createRootView inflates the layout and finds the refresh
 * layout and app bar, ButterKnife.bind fills the other view fields, and initView sets up the tabs,
 * float-button views and app bar listener before marking the page prepared. lazyLoad asks the
 * presenter for data once the page is both visible and prepared and the pager still has no
 * adapter.
 */
package com.elrebex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.index.nine.presenter.NinePresenter;
import com.elrebex.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.elrebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elrebex.shoppingguide.ui.widget.HackyViewPager;
import com.elrebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elrebex.shoppingguide.util.PageTracker;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Des:首页-9块9新版
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineNewView {

    /**
     * Stores the tag in the arguments bundle under the key "tag", which the framework keeps when
     * it re-creates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment indexNineNewFragment = new IndexNineNewFragment();
        indexNineNewFragment.setArguments(bundle);
        return indexNineNewFragment;
    }

    /**
     * 返回键以外的按键返回 true
     *
     * @param keyCode
     * @param event
     * @return
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * These getters read static fields. They return null before initView and after onDestroyView,
     * and otherwise return the views of whichever instance last ran initView.
     */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;//分类头部
    @Bind(R.id.tab)
    FrameLayout indicatorBase;//tab
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;//viewPager
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//loading
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//报错信息
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//错误加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//错误加载
    /**
     * These views are static, so they are shared by every instance and keep the last inflated
     * layout until its view is destroyed. A second live instance overwrites them.
     */
    public static SwipeToLoadLayout refreshLayout;//下拉刷新布局
    private static RelativeLayout floatButtonLayout;//浮动按钮布局
    private static LinearLayout floatNumLayout;//浮动按钮数字布局
    private static LinearLayout floatToTopLayout;//浮动按钮回到顶部布局
    private static TextView currentNumText;//浮动按钮当前显示数量
    private static TextView totalNumText;//浮动按钮总数量
    /**
     * Declared as NinePresenter but set in initPresenter to a NineNewPresenter built with this
     * view. lazyLoad and onRefresh call it with no null check, so initPresenter must run before
     * either of them.
     */
    NinePresenter presenter;
    private CustomTabLayout tabLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Holds the last offset the app bar reported: 0 when it is fully expanded, and negative as it
     * collapses.
     */
    public static int verticalOffset = 0;//AppBarLayout垂直偏移量

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Both flags must be true. isPrepared becomes true at the end of initView, so a call made
        // while the page is visible but its views are not yet set up does nothing.
        if (isVisible && isPrepared) {
            try {
                // A pager with no adapter means no data has been loaded yet, so later calls do not
                // load again. The code 70002 is passed as given. Any exception from the attempt is
                // dropped, leaving the page as it was.
                if (null == viewpager.getAdapter()) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first; binding comes after so the @Bind fields point into
        // that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewPresenter(this);
    }

    @Override
    protected void initView() {
        //头属顶部tablayout
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        // The lookup runs after addView, so the tab strip is found inside indicatorBase.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);//设置大小字体
        tabLayout.setScrollOffset(5);

        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled; the offset listener below turns it on once the app bar
        // reports its offset.
        refreshLayout.setRefreshEnabled(false);
        //悬浮按钮
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        //监听AppBarLayout的偏移量判断SwipeToLoadLayout是否可用
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int vOffset) {
                verticalOffset = vOffset;
                // For example, vOffset 0 (app bar fully expanded) enables pull-to-refresh, while
                // vOffset -40 (partly collapsed) disables it, so a pull made while scrolled does
                // not start a refresh.
                if (verticalOffset >= 0) {
                    refreshLayout.setRefreshEnabled(true);
                } else {
                    refreshLayout.setRefreshEnabled(false);
                }
            }
        });
        // Set before lazyLoad so the call below can start the first load if the page is already
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        // The layout must contain these three ids; findViewById returns null otherwise, and
        // initView then fails at its first use of the missing view.
        refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page-start name is the class's simple name, an underscore and a fixed suffix;
        // onInvisible ends the page when pageStatStarted is true.
        StatAgent.onPageStart(getClass().getSimpleName() + "_\u4e5d\u5757\u4e5d");
        PageTracker.trackPage(getContext(), "9\u57579");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //注销
        if (pageStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the static views above; the app bar's offset listener
        // goes with the app bar.
        ButterKnife.unbind(this);
        refreshLayout = null;
        floatButtonLayout = null;
        floatNumLayout = floatToTopLayout = null;
        currentNumText = totalNumText = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Activity getCurrentActivity() {
        // Returns the base class's activity field, not getActivity().
        return activity;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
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
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // Uses the child fragment manager, so pager pages created through it belong to this
        // fragment rather than to the activity.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        // Returns the shared static field, which is null after onDestroyView and is replaced when
        // another instance runs createRootView.
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this on a pull, which can only happen while the app bar listener
        // has refresh enabled.
        presenter.refreshData();
    }


}
