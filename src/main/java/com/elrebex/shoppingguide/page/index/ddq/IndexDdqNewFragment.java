/*
 * Shows a tab indicator over a view pager and leaves loading their content to a
 * DdqActivityPresenterImpl, which receives this fragment as its IndexDdqHostView and can reach the
 * indicator, pager, loading and error views through the getters below. createRootView inflates the
 * layout and stores the floating-button, coordinator and app-bar views in static fields, and
 * onCreateView then binds the instance fields through ButterKnife. initView records app-bar
 * offsets, marks the fragment prepared and tries the lazy load. That load starts only when the
 * fragment is visible and prepared and the pager has no adapter yet. onDestroyView clears both
 * kinds of fields.
 */
package com.elrebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.index.ddq.presenter.DdqActivityPresenter;
import com.elrebex.shoppingguide.page.ddq.presenter.DdqActivityPresenterImpl;
import com.elrebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elrebex.shoppingguide.ui.widget.HackyViewPager;
import com.elrebex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.elrebex.shoppingguide.util.PageTracker;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHostView {

    /**
     * Created in initPresenter; if lazyLoad reaches it before that, loadData throws a
     * NullPointerException that lazyLoad's catch only logs.
     */
    private DdqActivityPresenter presenter;
    @Bind(R.id.recycler_indicator) RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager) HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac) RelativeLayout relativeTabBac;
    @Bind(R.id.linear_loading) LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload) Button btnErrorReload;
    @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;

    /**
     * These views are static, so they hold whatever the most recently inflated instance of this
     * fragment put there, until its view is destroyed, and other classes read them through the
     * static getters.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout toTopLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private static LinearLayout floatBtnNumLayout;

    /**
     * Returns null before any instance has run createRootView, and again after onDestroyView
     * clears it; the other static getters behave the same way.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }
    //记录offset
    public static int appBarOffset = 0;
    /**
     * Explain：判断是否是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Any key other than KEYCODE_BACK returns true; for example, KEYCODE_MENU gives true and
        // KEYCODE_BACK gives false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }
    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag goes into the arguments bundle rather than a field, so it is kept when the
        // framework recreates the fragment through its no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new DdqActivityPresenterImpl(this);
    }

    /**
     * Explain: 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Both flags must be true; isPrepared is set to true in initView, so until then this
        // method does nothing.
        if (isVisible && isPrepared) {
            try {
                // The load runs only while the pager has no adapter, so once an adapter is set,
                // later calls skip it; a null pager, as after onDestroyView unbinds it, also skips
                // the load.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Any exception from loading, including a missing presenter, is logged and
                // swallowed, so the caller never sees it.
                DebugLog.print("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The same page name goes to Baidu StatService, to StatAgent with the class's simple name
        // prefixed, and to PageTracker.
        StatService.onPageStart(getActivity(), "\u549a\u549a\u62a2");
        StatAgent.onPageStart(getClass().getSimpleName() + "_\u549a\u549a\u62a2");
        PageTracker.trackPage(getContext(), "\u549a\u549a\u62a2");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is reported only when the inherited pageStatStarted flag is true.
        if (pageStatStarted) {
            StatService.onPageEnd(getActivity(), "\u549a\u549a\u62a2");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view returned by super.onCreateView, so every bound id must
        // exist in that view or the binder throws here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // appBarLayout is the static field set in createRootView, so that must run before this
        // method or this call throws a NullPointerException.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and a negative value as it collapses,
                // so a bar scrolled up by 120 px stores -120 here.
                appBarOffset = verticalOffset;
            }
        });
        // Setting isPrepared before calling lazyLoad lets that call start loading at once when the
        // fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields after the parent teardown, and the static views set in
        // createRootView.
        ButterKnife.unbind(this);
        floatBtnLayout = null;
        toTopLayout = floatBtnNumLayout = null;
        currentNumText = totalNumText = null;
        coordinatorLayout = null;
        appBarLayout = null;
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
        return mActivity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child fragment manager, so fragments added through it are nested inside this
        // fragment and follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
