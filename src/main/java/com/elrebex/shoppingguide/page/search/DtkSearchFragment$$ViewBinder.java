/*
 * Connects DtkSearchFragment's nineteen @Bind fields to views in its inflated layout and clears
 * them again. ButterKnife runs bind when the fragment calls ButterKnife.bind in onCreateView, with
 * the root view as source, and runs unbind when the fragment calls ButterKnife.unbind in
 * onDestroyView. Bind and unbind list the fields in the same order.
 */
package com.elrebex.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment$$ViewBinder<T extends com.elrebex.shoppingguide.page.search.DtkSearchFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each id is found first and then cast to the field's
    // declared type, and the quoted text names the field in the error raised when the id is
    // missing or the type differs. Such an error stops binding, so fields after the failing one
    // are left unset.
    View view;
    // The first six lookups match those in AllSearchFragment's binder, except for the right-hand
    // icon, which uses the id linear_right_icon_search.
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = (LinearLayout) finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
    target.linearSearchEditBac = (LinearLayout) finder.castView(view, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
    view = finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
    target.edtSearchKeyword = (CleanableEditText) finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
    view = finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
    target.linearSearchTvBac = (LinearLayout) finder.castView(view, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
    view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = (TextView) finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    view = finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
    target.linearRightIconSearch = (LinearLayout) finder.castView(view, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
    // A RelativeLayout and a ListView are bound next; the fragment hands both to its presenter
    // through getLayoutSearchWordRelative and getListRelativeSearchWord.
    view = finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
    target.layout_search_word_relative = (RelativeLayout) finder.castView(view, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
    view = finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
    target.list_relative_search_word = (ListView) finder.castView(view, R.id.list_relative_search_word, "field 'list_relative_search_word'");
    view = finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
    target.searchHistoryScrollview = (ScrollView) finder.castView(view, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
    // Three groups follow, each a LinearLayout, a TextView and a TagFlowLayout, in the order hot,
    // category, history. The fragment passes the containers and flow layouts to its presenter, but
    // not the labels.
    view = finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'");
    target.linearHotList = (LinearLayout) finder.castView(view, R.id.linear_hot_list, "field 'linearHotList'");
    view = finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'");
    target.tvSearchHot = (TextView) finder.castView(view, R.id.tv_search_hot, "field 'tvSearchHot'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
    target.flowlayoutSearchHot = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
    view = finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'");
    target.linearCategoryList = (LinearLayout) finder.castView(view, R.id.linear_category_list, "field 'linearCategoryList'");
    view = finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'");
    target.tvSearchCategory = (TextView) finder.castView(view, R.id.tv_search_category, "field 'tvSearchCategory'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
    target.flowlayoutSearchCategory = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
    view = finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'");
    target.linearHistoryList = (LinearLayout) finder.castView(view, R.id.linear_history_list, "field 'linearHistoryList'");
    view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
    target.tvSearchHistory = (TextView) finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
    target.flowlayoutSearchHistory = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
    // The last lookup binds the LinearLayout that the fragment returns from getLinearClearHistory.
    view = finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'");
    target.linearClearHistory = (LinearLayout) finder.castView(view, R.id.linear_clear_history, "field 'linearClearHistory'");
  }

  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearch = null;
    target.layout_search_word_relative = null;
    target.list_relative_search_word = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    target.linearClearHistory = null;
  }
}
