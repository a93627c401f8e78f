/*
 * Shows the personal page of the index screen by inflating its layout, binding its views and
 * handing them to a presenter through the IndexPersonalView getters, so the presenter can fill in
 * user, savings and version rows. Lifecycle callbacks drive the presenter. initView registers
 * click listeners, calls presenter.init and then sets isPrepared. Only after that do lazyLoad,
 * onResume and onVisible call loadData or onVisible on it. onClick sends the settings row to an
 * activity directly and every other row to a presenter method. On becoming visible the page also
 * starts statistics and may redirect once to the login screen.
 */
package com.elrebex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.elrebex.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.elrebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.elrebex.shoppingguide.page.personal.setting.UserSettingActivity;
import com.elrebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elrebex.shoppingguide.ui.widget.NotifyingScrollView;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.elrebex.shoppingguide.util.common.LoginChecker;
import com.elrebex.shoppingguide.util.PageTracker;
import com.elrebex.shoppingguide.util.TitleAlphaHelper;
import com.xckj.stat.sdk.page.PageStatAgent;

/**
 * A single onClick serves every clickable row, and the IndexPersonalView methods let the presenter
 * reach the bound views without knowing their ids.
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    /**
     * The bound fields are package-private so the view binder can assign them. They are null
     * before ButterKnife.bind runs and again after onDestroyView unbinds them.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;

    /**
     * Created in initPresenter. Every lifecycle call into it below is guarded by isPrepared, so it
     * is not used before initView has called presenter.init.
     */
    private IndexPersonalPresenter presenter;
    /**
     * Set to true in both branches of ensureLoggedIn. The login check therefore runs at most once
     * per fragment instance, and later appearances skip it even if the user is logged out by then.
     */
    private boolean loginRedirected = false; // 避免重复执行重定向登录

    @Override
    public void onResume() {
        super.onResume();
        // presenter.onVisible is also called from onVisible below, so a single return to this page
        // can invoke it from both callbacks.
        if (isPrepared) {
            presenter.onVisible();
        }
        DebugLog.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPersonalPresenterImpl(this);
    }

    /**
     * Runs only after initView has set isPrepared and while the page is visible; an exception
     * from the presenter is logged and swallowed so a failed load does not crash the tab.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            try {
                presenter.loadData();
                isVisible = true;
            } catch (Exception e) {
                DebugLog.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // The presenter refresh, page-start statistics, the login check and page tracking run in
        // this order, and all of them are skipped until initView has finished.
        if (isPrepared) {
            presenter.onVisible();
            DebugLog.debug("IndexPersonalFragment-onVisible->");
            StatService.onPageStart(getActivity(), "我的页面");
            PageStatAgent.onPageStart(getClass().getSimpleName() + "_我的页面");

            // Runs after the statistics have started, so a redirect to the login screen still
            // leaves this page counted as started.
            ensureLoggedIn();

            PageTracker.trackPage(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            DebugLog.debug("IndexPersonalFragment-onInvisible->");

            // Ending the page statistics is wrapped so that a failure there is only logged and
            // does not break the visibility change.
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                PageStatAgent.onPageEnd();
            } catch (Exception e) {
                DebugLog.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields stay null until this bind call; it binds against whatever root view the
        // superclass returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Like the other getters below, this returns the bound field as is, so the presenter receives
     * null if it asks after onDestroyView.
     */
    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    /**
     * Order matters: listeners first, then presenter.init, then the scroll listener. isPrepared is
     * set last so that lazyLoad can run from here once the views are usable.
     */
    @Override
    protected void initView() {
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);

        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);

        linear_personal_help.setOnClickListener(this);

        linearPersonalShare.setOnClickListener(this);

        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        presenter.init();
        initScrollListener();

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself; passing container still lets the layout params resolve against it.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields, so views of a destroyed hierarchy are not retained by this
        // fragment.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public void onClick(View v) {
        // Settings is opened here directly. Orders and the cart go through presenter.openMyPage
        // with codes in the 30000 range, and the remaining page rows go through presenter.openPage
        // with 20000-range codes. Share and the two update rows call dedicated presenter methods,
        // and any other id is ignored.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                // 跳转到设置页面
                openSettingPage();
                break;
            case R.id.linear_personal_favorite:
                // 跳转到收藏页面
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_foot:
                // 跳转到足迹页面
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_suggestion:
                //跳转到意见反馈页面
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_service:
                //跳转到客服中心页面
                presenter.openPage(20008);
                break;
            case R.id.linear_personal_help:
                //跳转到帮助页面
                presenter.openPage(20010);
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update_old:
                //旧版本的更新
                presenter.checkOldUpdate();
                break;
            case R.id.linear_personal_update_pro:
                //pro版本的更新
                presenter.checkProUpdate();
                break;
            case R.id.linear_personal_about_us:
                //跳转到关于我们的页面
                presenter.openPage(20009);
                break;
            case R.id.linear_to_my_order:
                // Uses openMyPage rather than openPage, so any change to these two rows belongs in
                // that presenter method.
                presenter.openMyPage(30002);
                break;
            case R.id.linear_to_my_car:
                presenter.openMyPage(30001);
                break;
            default:
                break;
        }
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    private void initScrollListener() {
        // Only the vertical offsets matter: the new top t and previous top oldt are passed to
        // TitleAlphaHelper.updateTitle together with the title container. The horizontal l and
        // oldl are dropped.
        scrollPersonal.setOnScrollChangedListener(
                new NotifyingScrollView.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged(
                            ScrollView who,
                            int l,
                            int t,
                            int oldl,
                            int oldt) {
                        TitleAlphaHelper.updateTitle(getContext(), t,
                                oldt, linear_personal_title_base);
                    }
                });
    }

    /**
     * Called only from onVisible once isPrepared is true, so getActivity is expected to return the
     * host here.
     */
    private void ensureLoggedIn() {
        if (loginRedirected) {
            return;
        }

        // If not logged in, UserLoginActivity is started from the host activity; either way the
        // flag is latched so the next visibility change does not repeat the check.
        if (!LoginChecker.isLoggedIn(getContext())) {
            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
            getActivity().startActivity(intent);
            loginRedirected = true;
        } else {
            loginRedirected = true;
        }
    }

    private void openSettingPage() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument
     * does not affect the result.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }

        return true;
    }

    /**
     * The type string is stored in the arguments Bundle under the key tag. Because it goes through
     * setArguments, the framework keeps it when it recreates the fragment.
     */
    public static IndexPersonalFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("tag", type);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
