/*
 * Connects AllSearchFragment's six @Bind fields to views in its inflated layout and clears them
 * again. ButterKnife runs bind when the fragment calls ButterKnife.bind in onCreateView, with the
 * root view as source, and runs unbind from onDestroyView.
 */
package com.elrebex.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ui.widget.CleanableEditText;

public class AllSearchFragment$$ViewBinder<T extends com.elrebex.shoppingguide.page.search.AllSearchFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls looks the view up by id and then casts it to the field's type. The quoted
    // text names the field in the error raised when the id is missing from the layout or the view
    // has another type.
    View view;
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
    view = finder.findRequiredView(source, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
    target.linearRightIconSearchAll = (LinearLayout) finder.castView(view, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
  }

  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearchAll = null;
  }
}
