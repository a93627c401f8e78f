/*
 * ButterKnife binder for HalfFareNewActivity, reached through ButterKnife.bind(this) in the
 * activity's onCreate. bind looks up seven views by resource id under the given source and casts
 * each into the matching package-private field. unbind sets those same seven fields back to null.
 */
package com.elrebex.shoppingguide.page.mrbj;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app457648.R;

public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout, so
    // every id here must exist in the activity's content view. castView then converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'");
    target.indicatorBase = finder.castView(view, R.id.tab, "field 'indicatorBase'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'");
    target.relativeTabBac = finder.castView(view, R.id.relative_tab_bac, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'");
    target.imgTitle = finder.castView(view, R.id.img_title, "field 'imgTitle'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so anything reading them afterwards sees null rather
    // than a stale view.
    target.indicatorBase = null;
    target.viewpager = null;
    target.relativeTabBac = null;
    target.tvTitle = null;
    target.imgTitle = null;
    target.linearLeftBack = null;
    target.linearLoading = null;
  }
}
