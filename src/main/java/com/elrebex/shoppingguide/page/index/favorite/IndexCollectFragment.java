/*
 * Shows the signed-in user's favorites list as a child page and hands its views to a
 * CollectPresenter that fills them. createRootView inflates fragment_index_collect, onCreateView
 * binds the views, initPresenter creates the presenter, and initView wires the refresh listener,
 * sets the title and starts the first load. Later loads come from becoming visible, resuming while
 * visible, and pull-to-refresh. When the page first becomes visible, a user who is not logged in
 * is sent to the login screen once.
 */
package com.elrebex.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.favorite.CollectView;
import com.elrebex.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.elrebex.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.elrebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.elrebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elrebex.shoppingguide.util.PageTracker;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.elrebex.shoppingguide.util.common.LoginChecker;
import core.state.LoadStateHolder;

/**
 * Implements CollectView so the presenter can reach this screen's views and host activity through
 * getters. Implements OnRefreshListener so a pull gesture on mSwipeToLoadLayout reloads the list.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    /**
     * These fields are package-private because the binder in this package assigns them directly.
     * They are null until onCreateView binds them and null again after onDestroyView.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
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
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Created in createRootView, once per inflated layout, not once per fragment instance.
     */
    protected LoadStateHolder loadState;

    /**
     * Null until initPresenter runs. initView, onVisible, onResume and onRefresh all call through
     * it, so none of them may run before that hook.
     */
    private CollectPresenter presenter;
    /**
     * Placeholder until initView sets the real title; PageTracker in onVisible reports whichever
     * value is current at that moment.
     */
    private String title = "Title";

    /**
     * Kept on the fragment instance rather than the view, so it survives the layout being
     * destroyed and recreated.
     */
    private boolean loginChecked = false;

    /**
     * Redirects at most once per fragment instance, because both branches set loginChecked. A user
     * who was logged in at the first check, or who left the login screen without logging in, is
     * not redirected on later visits.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }


    public IndexCollectFragment() {
    }


    /**
     * The tag goes into the arguments Bundle because the system recreates fragments through the
     * empty constructor and restores only their arguments.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here, after the base class inflates, and before initView reads any
        // bound view.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The order matters: the listener and title need the bound views, and presenter.init runs
     * before the first loadCollect.
     */
    @Override
    protected void initView() {
        // Set before lazyLoad so its isPrepared check can pass.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        presenter.init();
        // The first load passes 70002, while onVisible, onResume and onRefresh all pass 70001.
        presenter.loadCollect(70002);
        lazyLoad();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached to container by the
        // fragment manager, not here. loadState is replaced each time the layout is rebuilt.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        loadState = new LoadStateHolder();

    }

    /**
     * The load request goes out before checkLogin, so it is issued even on the visit that opens
     * the login screen.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisible) {
            presenter.loadCollect(70001);
            DebugLog.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            // Reports the current title. Before initView has run, that is still the placeholder
            // value.
            PageTracker.trackPage(getContext(), title);
        }
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisible) {
            DebugLog.debug("IndexPersonalFragment-onInvisible->");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field. From here until the next onCreateView, the CollectView getters
        // return null to the presenter.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same load call as becoming visible.
        presenter.loadCollect(70001);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isLoaded && isPrepared) {
            try {
                isLoaded = true;
            } catch (Exception e) {
                DebugLog.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only while the page is marked visible, so a hidden tab returning to
        // the foreground does not fetch.
        if (isVisible) {
            presenter.loadCollect(70001);
        }
        DebugLog.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Base-class hook that must run before initView, which calls presenter.init().
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    /**
     * This and the getters below hand the presenter the bound views directly. Their results are
     * valid only between onCreateView and onDestroyView.
     */
    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }


    /**
     * The presenter receives both checkboxes, the select-all one and the invalid-items one, along
     * with their surrounding layouts and count texts through the getters that follow.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getInvalidCheckboxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracketLeft() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracketRight() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getAllCheckboxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getAllBaseLayout() {

        return linear_all_base;
    }

    @Override
    public TextView getCollectAllBracketLeft() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllBracketRight() {

        return tv_collect_all_bracket2;
    }

    @Override
    public TextView getCollectAllNum() {
        return tv_collect_all_num;
    }

}
