/*
 * Builds the main search page as a fragment that passes loading, search view setup and keyword
 * searches to a DtkSearchPresenter. The presenter reaches the page's widgets, host activity and
 * host intent through the DtkSearchView getters. These return the fields that ButterKnife fills in
 * onCreateView and clears in onDestroyView. initView wires the back button and marks the fragment
 * prepared; lazyLoad then loads and sets up the search view once, and each onResume notifies the
 * presenter.
 */
package com.elrebex.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elrebex.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.elrebex.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.elrebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.elrebex.shoppingguide.ui.widget.CleanableEditText;
import com.elrebex.shoppingguide.util.helper.InputMethodHelper;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Describe:搜索页面
 */
public class DtkSearchFragment extends BaseFragment
    implements OnRefreshListener, OnItemClickListener, DtkSearchView {
  /**
   * Page name passed to StatAgent.onPageStart in onStart.
   */
  private static String TAG = DtkSearchFragment.class.getSimpleName();
  @Bind(R.id.edt_search_keyword)
  CleanableEditText edtSearchKeyword;
  @Bind(R.id.linear_search_keyword_bac)
  LinearLayout linearSearchEditBac;
  @Bind(R.id.linear_search_keyword_tv_bac)
  LinearLayout linearSearchTvBac;
  @Bind(R.id.tv_search_keyword)
  TextView tvSearchKeyword;
  @Bind(R.id.linear_right_icon_search)
  LinearLayout linearRightIconSearch;
  @Bind(R.id.layout_search_word_relative)
  RelativeLayout layout_search_word_relative;
  @Bind(R.id.list_relative_search_word)
  ListView list_relative_search_word;
  @Bind(R.id.search_history_scrollview)
  ScrollView searchHistoryScrollview;
  @Bind(R.id.linear_hot_list)
  LinearLayout linearHotList;
  @Bind(R.id.tv_search_hot)
  TextView tvSearchHot;
  @Bind(R.id.flowlayout_search_hot)
  TagFlowLayout flowlayoutSearchHot;
  @Bind(R.id.linear_category_list)
  LinearLayout linearCategoryList;
  @Bind(R.id.tv_search_category)
  TextView tvSearchCategory;
  @Bind(R.id.flowlayout_search_category)
  TagFlowLayout flowlayoutSearchCategory;
  @Bind(R.id.linear_history_list)
  LinearLayout linearHistoryList;
  @Bind(R.id.tv_search_history)
  TextView tvSearchHistory;
  @Bind(R.id.flowlayout_search_history)
  TagFlowLayout flowlayoutSearchHistory;
  @Bind(R.id.linear_clear_history)
  LinearLayout linearClearHistory;
  @Bind(R.id.linear_left_back)
  LinearLayout linear_left_back;
  /**
   * Guards lazyLoad, and nothing in this class resets it. Loading and search view setup therefore
   * run at most once per fragment instance, even if the view is rebuilt.
   */
  private boolean dataLoaded = false;
  /**
   * Created in initPresenter; onResume, lazyLoad and applyKeyword call it without a null check, so
   * initPresenter must have run first.
   */
  private DtkSearchPresenter presenter;

  public static DtkSearchFragment newInstance(String tag) {
    Bundle args = new Bundle();
    // Keeps the tag in the arguments under category_tag, which survive the fragment being
    // recreated.
    args.putString("category_tag", tag);
    DtkSearchFragment fragment = new DtkSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, not only the first, and needs the presenter to exist already.
    presenter.onViewResume();
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    // The stat page is ended only if the base class marks it started.
    if (pageStatStarted) {
      StatAgent.onPageEnd();
    }
  }

  @Override
  protected void lazyLoad() {
    // The flag is set only after both calls return, so if loadData or initSearchView throws, a
    // later qualifying call tries again.
    if (isVisible && isPrepared && !dataLoaded) {
      presenter.loadData();
      presenter.initSearchView();
      dataLoaded = true;
    }
  }

  @Override
  protected void initView() {
    linear_left_back.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Hides the keyboard only while the edit text is still bound, then closes the host
            // activity.
            if (edtSearchKeyword != null) {
              InputMethodHelper.hideSoftInput(edtSearchKeyword, 0);
            }
            mActivity.finish();
          }
        });
    // Setting isPrepared before lazyLoad lets an already visible fragment load now; if it is not
    // visible, nothing loads here.
    isPrepared = true;
    lazyLoad();
  }

  @Override
  public void initPresenter() {
    presenter = new DtkSearchPresenterImpl(this);
  }

  public String getSearchKeyword() {
    // Returns an empty string when the edit text is unbound, otherwise its trimmed text, so " tea
    // " becomes "tea".
    String searchKeyword = "";
    if (edtSearchKeyword != null) {
      searchKeyword = searchKeyword + edtSearchKeyword.getText().toString();
    }
    return searchKeyword.trim();
  }

  @Override
  public Activity getHostActivity() {
    return mActivity;
  }

  @Override
  public Intent getHostIntent() {
    // Reads the intent from the host activity, so it fails while mActivity is null.
    return mActivity.getIntent();
  }

  @Override
  public CleanableEditText getEdtSearchKeyword() {
    return edtSearchKeyword;
  }

  @Override
  public LinearLayout getLinearSearchTvBac() {
    return linearSearchTvBac;
  }

  @Override
  public TextView getTvSearchKeyword() {
    return tvSearchKeyword;
  }

  @Override
  public LinearLayout getLinearRightIconSearch() {
    return linearRightIconSearch;
  }

  @Override
  public LinearLayout getLinearHotList() {
    return linearHotList;
  }

  @Override
  public LinearLayout getLinearCategoryList() {
    return linearCategoryList;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding after the base class returns the root view is what makes the getters return widgets
    // instead of null.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public LinearLayout getLinearHistoryList() {
    return linearHistoryList;
  }

  @Override
  public TagFlowLayout getFlowlayoutSearchHot() {
    return flowlayoutSearchHot;
  }

  @Override
  public TagFlowLayout getFlowlayoutSearchCategory() {
    return flowlayoutSearchCategory;
  }

  @Override
  public TagFlowLayout getFlowlayoutSearchHistory() {
    return flowlayoutSearchHistory;
  }

  @Override
  public LinearLayout getLinearClearHistory() {
    return linearClearHistory;
  }

  @Override
  public RelativeLayout getLayoutSearchWordRelative() {
    return layout_search_word_relative;
  }

  @Override
  public ListView getListRelativeSearchWord() {
    return list_relative_search_word;
  }

  @Override
  public void onStart() {
    super.onStart();
    StatAgent.onPageStart(TAG);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onItemClick(int position) {}

  @Override
  public void onRefresh() {}

  public void applyKeyword(String word) {
    // Ignores null or empty words. Otherwise it builds a word with act 1 and the word as name and
    // description, shows it in both keyword widgets with the cursor after the last character (at 4
    // for "shoe"), and asks the presenter to search. The view must be bound, or the setText calls
    // fail.
    if (word == null || word.equals("")) return;
    if (word.length() > 0) {
      Goods_Search_Hot_New wordBean = new Goods_Search_Hot_New();
      wordBean.setAct(1);
      wordBean.setName(word);
      wordBean.setDescribe(word);
      edtSearchKeyword.setText(word);
      tvSearchKeyword.setText(word);
      edtSearchKeyword.setSelection(word.length());
      presenter.searchWord(wordBean);
    }
  }
}
