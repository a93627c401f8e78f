/*
 * Runs the home tab: a search bar, a footprint entry, a pager of channel pages with a scrolling
 * tab strip, a today pop-up grid that jumps to a page, a float ad, an error reload area, and float
 * buttons that the channel pages share. Views come from two sources: annotated fields bound after
 * super.onCreateView, and views found by id in createRootView, which are kept in static fields
 * along with the presenter. Those static fields let channel pages, push handling and back key
 * handling reach this tab through static methods without an instance. onDestroyView nulls that
 * static state, so the static methods only work while a view and a presenter exist.
 */
package com.elrebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.config.push.PushConfig;
import com.elrebex.shoppingguide.model.db.Today_Classify;
import com.elrebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.elrebex.shoppingguide.page.index.aindex.IndexActivity;
import com.elrebex.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.elrebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elrebex.shoppingguide.ui.widget.DragFloatView;
import com.elrebex.shoppingguide.ui.widget.HackyViewPager;
import com.elrebex.shoppingguide.ui.widget.MyGridView;
import com.elrebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elrebex.shoppingguide.util.common.DensityUtil;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.elrebex.shoppingguide.util.PageTracker;
import com.xckj.stat.sdk.core.StatAgent;

import java.util.List;

/**
 * Implements IndexHomeViews for the presenter it creates with itself as the argument. It also
 * handles clicks on the search bar and the footprint entry directly.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViews {
    //error
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    //首页搜索栏
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    //今日新品下拉按钮
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    /**
     * Empty container; initView inflates the custom tab strip into it.
     */
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    //ViewPager
    public static HackyViewPager viewPager;

    //布局动画
    private static ImageView imageTodayDeploy;
    /**
     * Replaced on every toggle. toggleTodayPop calls reset on it before replacing it, so it must
     * not be null at that point. The deploy click handler loads it before opening the pop-up.
     */
    private static Animation deployRotateAnimation;

    private CustomTabLayout tabLayout;
    // 今日新品弹出层
    private static LinearLayout layoutTodayPop;
    private static MyGridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static Animation popAnimation, layoutDismissAnimation;
    private static View viewPopClose;
    /**
     * Pop-up state: 0 while closed, 1 while open. These are the only two values ever assigned, and
     * the deploy click picks its branch from them.
     */
    private static int deployState;
    /**
     * Set in handlePushNavigation only when the pop-up exists and the launch came from a push, and
     * cleared in onDestroyView().
     */
    public static boolean todayPopShown = false;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    //悬浮广告入口
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * Static so the static helpers below can reach it. It is null until initPresenter runs and
     * after the view is destroyed, so calling them then throws.
     */
    private static IndexHomePresenter presenter;
    /**
     * Counter texts on the float button, which reach the channel pages through the static getters
     * below.
     */
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private VisibilityListener visibilityListener;
    //滑动控制
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearTitleTodayNew;
    private static View viewCutLine;

    /**
     * These static getters give the channel pages the float button views found in createRootView.
     * Each one returns null before that runs and after onDestroyView.
     */
    public static View getCutLineView() {
        return viewCutLine;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    public static TextView getCurrentNumView() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTotalNumView() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * After a channel page has loaded its list, which then stands at its top, the float button
     * hides.
     */
    public static void updateSharedState() {
        // Throws once onDestroyView has nulled relativeFloatBtn.
        relativeFloatBtn.setVisibility(View.GONE);
    }

    /**
     * Before a channel page reloads on a pull, the today pop-up closes.
     */
    public static void beforeChildRefresh() {
        toggleTodayPop(false);
    }

    /**
     * Rebuilds the tabs through the presenter. Like the other static helpers, it needs a live
     * presenter.
     */
    public static void refreshTodayList() {
        presenter.initTabs();
    }

    /**
     * Re-runs the presenter's search, tab and float ad setup from initView, but not
     * initErrorReload.
     */
    public static void reloadAllData() {
        presenter.initSearch();
        presenter.initTabs();
        presenter.initTabs();
        presenter.initFloatAd();
    }

    @Override
    public MyGridView getTodayDeployGrid() {
        return gridTodayDeployPop;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Stores the presenter in the static field. initView and every static helper that calls
     * presenter depend on this having run.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageTracker.trackPage(getContext(), "首页");
        DebugLog.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The page-end event is sent only when pageStatStarted is set, while onVisible always sends
        // page start.
        if (pageStatStarted) {
            StatAgent.onPageEnd();
            DebugLog.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    /**
     * Puts tabTag into the arguments Bundle under the key tag.
     */
    public static IndexHomeFragment newInstance(String tabTag) {
        Bundle args = new Bundle();
        args.putString("tag", tabTag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds rootView through createRootView, so the ButterKnife fields below are
        // only valid after this bind.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        DebugLog.log("IndexTodayNewsFragment_onCreateView---->");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Unbinds the annotated fields, resets the push state and nulls every static view, animation
     * and the presenter. After this, calling a static helper throws a NullPointerException until a
     * new view is created and initPresenter runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Replaces the stored push category id that handlePushNavigation compares against category
        // ids.
        PushConfig.setPushCid("-1");
        todayPopShown = false;
        // The static views, their animations and the presenter belong to this view.
        viewPager = null;
        imageTodayDeploy = null;
        deployRotateAnimation = popAnimation = layoutDismissAnimation = null;
        layoutTodayPop = linearFloatBtnNum = linearFloatBtnToTop = linearTitleTodayNew = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        viewPopClose = viewCutLine = null;
        relativeFloatBtn = null;
        presenter = null;
        DebugLog.log("IndexTodayNewsFragment_onDestroyView---->");

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getChildFm() {
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * Runs inside super.onCreateView, before the annotated fields are bound, so it looks up its
     * views with findViewById on rootView.
     */
    @Override
    protected void createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching; the base class returns rootView as the fragment's view.
        rootView = layoutInflater.inflate(R.layout.fragment_index_home, viewGroup, false);
        //ViewPager
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        // 今日新品布局
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imageTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        //滑动控制
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);

    }

    /**
     * Reads the bound fields, the static views from createRootView and the presenter, so all three
     * must be set before this runs.
     */
    @Override
    protected void initView() {
        // Inflates the custom tab strip without attaching it, then adds it to tab explicitly, and
        // finds the strip inside tab.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        // The 28 dp offset is converted to pixels and negated before it is passed to
        // setScrollOffset.
        final int paddingOffset = -DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(paddingOffset);
        presenter.initSearch();
        presenter.initTabs();
        presenter.initFloatAd();
        presenter.initErrorReload();

        //Click
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // Starts in the closed state, so the first deploy click takes the open branch.
        deployState = 0;
        // Both the close view and the pop-up's own background close the pop-up.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTodayPop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rotation is loaded before either branch runs. This guarantees that the reset
                // inside toggleTodayPop(true) has an animation to act on.
                deployRotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imageTodayDeploy.setAnimation(deployRotateAnimation);
                // State 0 fills the grid and then opens the pop-up; state 1 closes it.
                if (deployState == 0) {
                    initTodayGrid();
                    toggleTodayPop(true);
                } else {
                    if (deployState == 1) {
                        toggleTodayPop(false);
                        viewPager.setFocusable(false);
                    }
                }
            }
        });
        //首页频道切换
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Page 0 gives the pick tab text one color, and any other page gives it another. This
            // keeps the pick tab in step with swipes as well as taps.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }

            }

        });

        // Scrolls the tab strip back to its start, then goes to page 0 through selectPage, which
        // also closes the pop-up.
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

    }


    /**
     * Only the search bar and the footprint entry are registered with this listener; any other id
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                openSearch();
                break;
            case R.id.linear_title_foot:
                openFootprint();
                break;

        }
    }

    /**
     * Closes the pop-up before switching pages, so it never stays open over the newly selected
     * page. The switch itself is animated.
     */
    private void selectPage(int position) {
        toggleTodayPop(false);
        viewPager.setCurrentItem(position, true);

    }

    /**
     * Any key other than back returns true. For back, it returns true only when the pop-up is on
     * screen, and then closes it. For example, back with the pop-up hidden returns false, so the
     * caller handles that back press itself.
     */
    public static boolean consumeBackKey(int keyCode, KeyEvent event) {
        //非返回键时返回true
        boolean consumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                consumed = false;
            }
        }

        return consumed;
    }

    /**
     * 今日新品Grid
     */
    private void initTodayGrid() {
        presenter.loadTodayGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                //悬浮按钮隐藏
                relativeFloatBtn.setVisibility(View.GONE);

            }
        });
    }

    //推送进入时跳转到推送分类对应的页面
    public static void handlePushNavigation() {
        // Acts only when the pop-up view exists and the launch came from a push. Otherwise
        // todayPopShown stays false and nothing else happens.
        todayPopShown = layoutTodayPop != null && IndexActivity.isFromPush;
        if (todayPopShown) {
            toggleTodayPop(false);
            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;
            DebugLog.log("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            // Checks every category and keeps the last index whose cid, as a string, equals the
            // push id. If nothing matches, the pager goes to page 0. For example, cids 5, 8, 8
            // with push id "8" give page 2.
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String pushID = PushConfig.getPushCid();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(pushID)) {
                        currentPage = i;
                    }
                }
            }
            DebugLog.log("push-currentPage-->" + currentPage);
            // Clears the flag that the check above reads, so a later call does not navigate again.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Opening always runs: it rotates the arrow, shows the layout, animates the grid in and hides
     * the float button. Closing acts only while the pop-up is on screen, so closing an already
     * closed pop-up does nothing, and the many callers can close it freely.
     */
    private static void toggleTodayPop(boolean isShow) {
        if (isShow) {
            deployRotateAnimation.reset();
            deployRotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imageTodayDeploy.startAnimation(deployRotateAnimation);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnimation);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            deployState = 1;
            //悬浮按钮隐藏
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            if (layoutTodayPop.isShown()) {
                deployRotateAnimation.reset();
                deployRotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imageTodayDeploy.startAnimation(deployRotateAnimation);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnimation);
                layoutDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The layout is hidden only when the grid's dismiss animation ends, so it stays
                // visible while the grid slides out. The type label is hidden as soon as that
                // animation starts.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                // The state is set to closed immediately, before the animation ends. A deploy
                // click during the dismiss therefore takes the open branch.
                deployState = 0;
            }

        }


    }

    //首页搜索
    private void openSearch() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        //关闭Pop弹出层
        toggleTodayPop(false);
        presenter.openSearch();
    }

    private void openFootprint() {
        StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        //关闭Pop弹出层
        toggleTodayPop(false);
        // The footprint screen is started from the host activity after the stat event is recorded
        // and the pop-up is closed.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

}
