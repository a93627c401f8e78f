/*
 * Shows the goods list of one rush-buy round as a page inside IndexDdqNewFragment, whose app bar,
 * coordinator and floating buttons this page reaches through static calls. The round comes from
 * the arguments bundle filled by newInstance and is read back in createRootView. onCreateView then
 * binds the views, and initView sets up the list and calls lazyLoad, which has the presenter load
 * the first data or store the current position. The presenter, built in initPresenter with this
 * fragment as its view, is used in lazyLoad without a null check. Pull-to-refresh and a touch
 * listener that can expand the host's app bar are wired last in initView.
 */
package com.elrebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.elrebex.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.elrebex.shoppingguide.page.index.ddq.presenter.DdqNewListPresenterImpl;
import com.elrebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.elrebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.elrebex.shoppingguide.util.PageTracker;
import com.elrebex.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, IndexDdqNewListView {

    /**
     * Package-private so the generated binder in this package can assign them; they hold views
     * only from onCreateView until onDestroyView unbinds them.
     */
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
     * Static, so every instance shares it: 1 after onPause() runs and 0 after onResume() runs, whichever
     * instance ran last.
     */
    public static int sResumed = 0;

    private RushBuyRoundBean rushBuyRound;
    private LinearLayoutManager layoutManager;
    private DdqListPresenter presenter;

    private int pageOffset = 0;

    /**
     * Holds an empty bean until createRootView reads the bundle, so getRoundBean does not
     * return null before then.
     */
    public IndexDdqNewListFragment() {
        rushBuyRound = new RushBuyRoundBean();
    }

    /**
     * The round travels in the arguments bundle under "rushBuyRound"; createRootView reads it
     * back with the same key.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        sResumed = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        sResumed = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisible) {
            if (rushBuyRound.getRound_show() != null) {
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the page is visible and initView has set isPrepared; a call before
        // either returns without loading.
        if (!isVisible || !isPrepared) return;

        // Page 1 only holds on the first load; with an adapter already set, the page is replaced
        // by the value from layoutManager.findFirstVisibleItemPosition().
        presenter.setCurrentPosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            if (mActivity != null) {
                // 重置区域数据
                presenter.prepare();
                presenter.loadData(70004);
            }
        } else {
            // The position is one-based: a first visible row at index 0 sets 1, and index 9 sets
            // 10.
            presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition() + 1);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A page view is tracked only while visible and only for a round whose round_show is set.
        if (isVisible) {
            if (rushBuyRound.getRound_show() != null) {
                PageTracker.trackPage(getContext(), "咚咚抢");
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the view is not
        // added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Needs the arguments set by newInstance, since getArguments() returns null otherwise; a
        // bundle without the key replaces the constructor's empty bean with null, and the
        // getRound_show checks would then throw.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the view inflated in
        // createRootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and sets every bound field to null, so no view of the
        // destroyed layout stays referenced here.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes need not relayout the list itself.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));

        // isPrepared must be set before lazyLoad, or its guard returns without loading.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Follows finger movement on the swipe layout to decide, on each downward move, whether
        // the drag should open the host's app bar or may start a refresh.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Raw screen coordinates keep the measured movement independent of the view
                // shifting under the finger.
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                int deltaX;
                int deltaY;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Each gesture's first move is measured from where its finger went down.
                        lastTouchX = eventX;
                        lastTouchY = eventY;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        deltaX = eventX - lastTouchX;
                        deltaY = eventY - lastTouchY;

                        // Moving the last point on every event makes each delta the step since the
                        // previous event: last Y 500 and a move to 520 give deltaY 20, and the
                        // next move is measured from 520.
                        lastTouchX = eventX;
                        lastTouchY = eventY;

                        // 手指向下移动
                        if (deltaY > 0) {
                            // When the host's stored appBarOffset is below zero, a downward move
                            // expands its app bar with animation and turns refresh off, so the
                            // same drag does not also refresh; at zero or above refresh is turned
                            // back on. A deltaY of zero or less leaves the refresh setting as it
                            // was.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true,true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        DebugLog.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + deltaY);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the swipe layout still handles
                // it and pulling keeps working.
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh sends request code 70001, while the first load in lazyLoad sends
        // 70004.
        presenter.loadData(70001);
    }

    @Override
    public void initPresenter() {
        // Must have run before lazyLoad gets past its guard; the presenter gets this fragment as
        // its view and reaches the widgets through the getters below.
        presenter = new DdqNewListPresenterImpl(this);
    }

    /**
     * Fields rather than locals because the anonymous touch listener must change them between
     * events; they start at 0 and are set only on ACTION_DOWN and each ACTION_MOVE.
     */
    int lastTouchX = 0, lastTouchY = 0;

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getPageActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return rushBuyRound;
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

    /**
     * This getter and the four after it delegate to static methods of IndexDdqNewFragment, so
     * every list page hands its presenter the same host views.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexDdqNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexDdqNewFragment.getToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    /**
     * This and the next two getters return the bound fields as they are, so they give null before
     * onCreateView binds and after onDestroyView unbinds.
     */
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

}
