/*
 * Fills the category fragment's eight view fields from its inflated layout and clears them again,
 * as the ButterKnife binder paired with HomeCategoryFragment. bind resolves each view by resource
 * id through the supplied finder and casts it to the field's type, writing straight into the
 * target's package-private fields. unbind sets the same fields back to null. Both methods must
 * cover the same set of fields, so a newly bound view in the fragment has to be added to both.
 */
package com.elrebex.shoppingguide.page.index.home;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.elrebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/***
 *
 * 分类商品列表
 */
public class HomeCategoryFragment$$ViewBinder<T extends HomeCategoryFragment> implements butterknife.ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails when the id is absent from source instead of returning null, and its
     * error message uses the quoted field description. castView then checks the view against the
     * field type, so a layout that holds another view class at one of these ids also fails here.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.recyclerGoodsList = (BetterRecyclerView) finder.castView(finder.findRequiredView(
                source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");

        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(finder.findRequiredView(
                source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        target.orderView = (GoodsListOrderByView) finder.castView(finder.findRequiredView(
                source, R.id.order_view_today_category, "field 'orderView'"), R.id.order_view_today_category, "field 'orderView'");

        target.imageErrorReminder = (ImageView) finder.castView(finder.findRequiredView(
                source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");

        target.tvErrorReminder = (TextView) finder.castView(finder.findRequiredView(
                source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");

        target.btnErrorReload = (Button) finder.castView(finder.findRequiredView(
                source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");

        target.linearErrorReload = (LinearLayout) finder.castView(finder.findRequiredView(
                source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");

        target.linearLoading = (LinearLayout) finder.castView(finder.findRequiredView(
                source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Drops every reference that bind assigned, so the fragment keeps no views once its view
     * hierarchy is torn down.
     */
    @Override
    public void unbind(T target) {

        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
