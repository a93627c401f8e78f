/*
 * Connects the eight view fields of IndexDdqNewListFragment to views in its layout and later lets
 * go of them. bind looks up each view by id in the source, checks its type and assigns the field,
 * and unbind sets the same eight fields back to null. ButterKnife.bind in the fragment's
 * onCreateView and ButterKnife.unbind in its onDestroyView route to these two methods, so the
 * fields hold views only between those calls.
 */
package com.elrebex.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup goes through findRequiredView, so a layout lacking any of these ids fails
        // here with the quoted field text in the message instead of leaving the field null;
        // castView then checks that the view fits the field's type.
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(
                source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.relativeEmptyBase = (RelativeLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.relative_empty_base, "field 'relativeEmptyBase'"), R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the destroyed view tree, so
        // getters such as getRecyclerView return null from here until the next bind.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
