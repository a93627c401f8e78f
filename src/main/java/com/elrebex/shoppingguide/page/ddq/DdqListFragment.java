/*
 * Shows one round's goods list inside a pull-to-refresh layout, with loading, error and empty
 * panels. newInstance stores the round in the arguments, createRootView inflates the layout and
 * reads the round back, and onCreateView binds the views on the root the base class returns.
 * initView then sets up the recycler and calls lazyLoad. lazyLoad works only once the fragment is
 * both visible and prepared: the first time it prepares the presenter and loads data, and later it
 * only records the current position. The presenter reads views and the round through this
 * fragment's getters, several of which forward to DdqActivity's static views.
 */
package com.elrebex.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.elrebex.shoppingguide.page.index.ddq.presenter.DdqNewListPresenterImpl;
import com.elrebex.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.elrebex.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.elrebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.elrebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elrebex.shoppingguide.util.PageTracker;
import com.elrebex.shoppingguide.util.recycler.SpaceItemDecoration;

public class DdqListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqNewListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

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

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * 当前轮次数据
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    /**
     * RecyclerView布局管理器
     */
    private LinearLayoutManager layoutManager;

    /**
     * Created in initPresenter; onRefresh and lazyLoad call into it, so it must be set before
     * either runs.
     */
    private DdqListPresenter listPresenter;

    private int pageIndex = 0;

    /**
     * Shared across all instances: onResume resets it to 0 and onPause sets it to 1, so it only records the
     * last fragment that passed through either method.
     */
    public static int resumeState = 0;

    /**
     * Puts the round into a Bundle under the "rushBuyRound" key that createRootView reads.
     * Arguments survive re-creation of the fragment by the system, unlike a field set directly.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean roundBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rushBuyRound", roundBean);
        DdqListFragment fragment = new DdqListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeState = 0;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads through the presenter with code 70001, while the first load in
        // lazyLoad passes 70004.
        listPresenter.loadData(70001);
    }

    @Override
    public void onItemClick(final int index) {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisible) {
            if (roundBean.getRound_show() != null) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisible) {
            // The page is tracked only when the fragment is visible and the round has a round_show
            // value; a round without one goes untracked.
            if (roundBean.getRound_show() != null) {
                PageTracker.trackPage(getContext(), "\u549a\u549a\u62a2");
            }
        }
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container adds the view itself; rootView is the
        // base class's field.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Needs the arguments from newInstance: without them getArguments returns null and this
        // line throws. A missing key makes roundBean null, replacing the default empty bean.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is only set at the end of initView, so the call from there goes ahead only if
        // the fragment is already visible; otherwise a later visibility change has to trigger it.
        if (isVisible && isPrepared) {
            //当前Item位置重置为1
            listPresenter.setCurrentPosition(1);
            // No adapter means nothing has loaded yet, so this is the first load. Otherwise the
            // data is already there and only the position is refreshed.
            if (recyclerGoodsList.getAdapter() == null) {
                // With no activity attached nothing loads, and the adapter stays null, so the next
                // lazyLoad tries the first load again.
                if (mActivity != null) {
                    listPresenter.prepare();
                    listPresenter.loadData(70004);
                }
            } else {
                // Positions are one-based here: if item index 4 is the first one visible, the
                // presenter gets 5.
                listPresenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10023, 15));
        // The flag is set before lazyLoad, which checks it. The refresh listener is attached
        // afterwards, so a pull cannot start a load before setup ends.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        listPresenter = new DdqNewListPresenterImpl(this);
    }

    // 获取当前使用的Activity
    @Override
    public Activity getPageActivity() {
        return mActivity;
    }

    // 获取主数据RecyclerView
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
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
        // These forward to DdqActivity's static views. They return null unless some DdqActivity
        // has run initView and has not yet been destroyed.
        return DdqActivity.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return DdqActivity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return DdqActivity.getFloatBtnToTopLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has produced the root, because the binder looks up the ids
        // inside that view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return DdqActivity.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return DdqActivity.getAppBarLayout();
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds in onDestroyView so the bound fields are nulled after the view is gone.
        ButterKnife.unbind(this);
    }

    int pendingRequestCount = 0;
    int retryCount = 0;
}
