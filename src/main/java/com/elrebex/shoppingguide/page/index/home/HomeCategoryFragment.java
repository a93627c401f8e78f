/*
 * Shows one product category of the home screen as a two-column pull-to-refresh grid, with data
 * fetched by a CategoryPresenter that works through the GoodsListViews methods implemented here.
 * newInstance stores the category id and name as string arguments, and createRootView inflates the
 * layout and copies them into fields. ButterKnife binds the views in onCreateView, and initView
 * configures the grid, marks the fragment prepared and calls lazyLoad. lazyLoad starts the first
 * load once the fragment is both visible and prepared; on later calls it only recomputes the
 * position. The floating buttons, counters and cut line handed to the presenter belong to
 * IndexHomeFragment and are fetched through its static accessors.
 */
package com.elrebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.index.home.presenter.CategoryDataLoader;
import com.elrebex.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.elrebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.elrebex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.elrebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elrebex.shoppingguide.util.PageTracker;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.elrebex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页-分类
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, GoodsListViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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
    /**
     * Empty until createRootView copies the "category_id" argument; an empty or missing argument
     * leaves it as "", and getCategoryId returns that value to the presenter.
     */
    private String categoryId = "";
    /**
     * Stays "" when the argument is empty or missing. onVisible and onInvisible both pass it to
     * the Baidu statistics service, so start and end events pair up under the same name.
     */
    private String categoryName = "";
    /**
     * Created in initPresenter; lazyLoad and onRefresh dereference it, so initPresenter must have
     * run before either of them.
     */
    private CategoryDataLoader presenter;
    private GridLayoutManager layoutManager;

    /**
     * Both values are stored as strings: the int id 12 becomes "12", and a null name becomes the
     * four-character string "null", which createRootView treats as non-empty and keeps.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", "" + categoryId);
        args.putString("category_name", "" + categoryName);

        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The StatAgent page name has a fixed prefix in front of the category name, while the
        // Baidu and PageTracker calls use the bare name.
        StatAgent.onPageStart("首页列表_" + categoryName);
        // 百度统计
        StatService.onPageStart(mActivity.getApplicationContext(), categoryName);
        PageTracker.trackPage(getContext(), categoryName);

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // End events are sent only when pageStatStarted is set, while start events in onVisible are sent
        // unconditionally.
        if (pageStatStarted) {
            StatAgent.onPageEnd();
            // 百度统计
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void lazyLoad() {
        // Does nothing until initView has set isPrepared and the fragment is visible. Position 1
        // is set first and kept on the first load. When an adapter already exists, nothing is
        // reloaded and the position becomes the first visible item plus one: first visible item 9
        // gives 10, and an empty grid, where findFirstVisibleItemPosition returns -1, gives 0.
        if (isVisible && isPrepared) {
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // A missing adapter marks the first load, so the presenter is initialised and
                // prepared before loadData. That call passes a different code than the one
                // onRefresh uses.
                presenter.init();
                presenter.prepare();
                presenter.loadData(70002);
            } else {
                int index = layoutManager.findFirstVisibleItemPosition() + 1;
                presenter.setCurrentPosition(index);
            }
        }
    }

    @Override
    protected void initView() {
        /**  RecyclerView **/
        // 性能优化
        recyclerGoodsList.setHasFixedSize(true);
        // 加载网格布局
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));

        /**  SwipeToLoadLayout**/
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared is raised only after the layout manager and the refresh listener are in
        // place, because lazyLoad's reposition branch reads layoutManager.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns. The fields stay null until
        // this call and are cleared again in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced without a check, so instances must come from newInstance
        // or otherwise carry an arguments bundle. An empty or missing value leaves the field's ""
        // default in place.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String cId = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(cId)) {
            categoryId = cId;
        }
        String cName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(cName)) {
            categoryName = cName;
        }
        DebugLog.print("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        DebugLog.print("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound views once the base teardown in onDestroyView() has run.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }


    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // This getter and the floating-button, counter and cut-line getters below return views
        // from IndexHomeFragment's static accessors, not views from this fragment's layout.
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
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {
        return IndexHomeFragment.getCutLineView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter with a different code from the first load
        // in lazyLoad, and it skips init and prepare.
        presenter.loadData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(int position) {

    }
}
