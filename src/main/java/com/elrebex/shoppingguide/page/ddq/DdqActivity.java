/*
 * Hosts a screen built from the activity_ddq_new layout: a back row, a tab strip with an
 * indicator, a view pager, and loading and error-reload panels. initPresenter must run before
 * initView, because initView ends with presenter.loadData. The presenter receives this activity as
 * its IndexDdqHostView and reaches the views through the getters. The floating-button, coordinator
 * and app-bar views are kept in static fields so list fragments can read them through the static
 * getters; initView fills these fields and onDestroy clears them, and the app bar's offset is
 * mirrored into the static scrollOffset.
 */
package com.elrebex.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.ddq.presenter.DdqActivityPresenterImpl;
import com.elrebex.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.elrebex.shoppingguide.page.index.ddq.presenter.DdqActivityPresenter;
import com.elrebex.shoppingguide.ui.activity.base.BaseActivity;
import com.elrebex.shoppingguide.ui.widget.HackyViewPager;
import com.elrebex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.elrebex.shoppingguide.util.PageTracker;

public class DdqActivity extends BaseActivity implements IndexDdqHostView {

    /**
     * 整体布局
     */
    public static CoordinatorLayout coordinatorLayout;

    /**
     * app bar 布局
     */
    public static AppBarLayout appBarLayout;

    /**
     * 自定义浮动按钮布局
     */
    private static RelativeLayout floatBtn;

    /**
     * 当前数和总数显示
     */
    private static LinearLayout floatBtnNumLayout;

    /**
     * 返回顶部按钮布局
     */
    private static LinearLayout floatBtnToTopLayout;

    /**
     * Text views for the floating button's current and total counts, found in initView and nulled
     * in onDestroy.
     */
    private static TextView floatBtnNumCurrent, floatBtnNumTotal;

    /**
     * appbar 布局滑动偏移值
     */
    public static int scrollOffset;

    /**
     * 返回
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    /**
     * Tab 背景布局
     */
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;

    /**
     * indicator
     */
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;


    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * 页面title
     */

    private String title = "Title";
    /**
     * Created in initPresenter. Until then it is null, and initView's loadData call would fail.
     */
    private DdqActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static views are this activity's: they go with it.
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtn = null;
        floatBtnNumLayout = floatBtnToTopLayout = null;
        floatBtnNumCurrent = floatBtnNumTotal = null;
    }

    /**
     * These fields are static, so with two instances the getters return the views of whichever ran
     * initView last, and either one's onDestroy clears them for both.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * These getters hand the bound views to the holder of this IndexDdqHostView; they are null
     * until ButterKnife has bound the activity.
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fills the static view fields; until this runs, and after onDestroy, the static getters
        // return null to the fragments.
        floatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // Each change overwrites scrollOffset, so it always holds the latest offset: 0 when the
        // bar is fully expanded, and more negative as it collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // The activity itself is the click listener; onClick sends the back row to goBack.
        linear_left_back.setOnClickListener(this);
        // Runs last, so the static views and the offset listener are already in place when loading
        // begins.
        presenter.loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public int getLayoutId() {
        // Layout id this activity reports. Every id bound by ButterKnife or looked up in initView
        // must exist in it, or binding throws or findViewById returns null.
        return R.layout.activity_ddq_new;
    }

    @Override
    public void initPresenter() {
        presenter = new DdqActivityPresenterImpl(this);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back row is handled; a click from any other view falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view with the application context on every resume, including the first
        // start; DdqListFragment.onVisible uses the same label.
        PageTracker.trackPage(getApplicationContext(), "\u549a\u549a\u62a2");
    }


    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        // Gives collaborators this activity as a plain Activity, with no cast needed.
        return this;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }
}
