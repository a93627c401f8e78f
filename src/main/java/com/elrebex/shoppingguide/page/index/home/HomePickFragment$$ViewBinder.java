/*
 * Fills the six view fields of the featured-picks fragment from its layout and clears them again,
 * as the ButterKnife binder paired with HomePickFragment. Unlike the category binder, it has no
 * order view and no loading layout. bind resolves each id through the finder and casts the view to
 * the field's type; unbind nulls exactly the fields that bind set.
 */
package com.elrebex.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;

/****
 *
 *  精选
 */
public class HomePickFragment$$ViewBinder<T extends HomePickFragment> implements butterknife.ButterKnife.ViewBinder<T> {

    /**
     * Every view is required, so a layout that is missing any of these ids, or that holds a
     * different view class at one of them, fails the whole bind rather than leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.recyclerNewsArrival = (RecyclerView) finder.castView(finder.findRequiredView(
                source, R.id.swipe_target, "field 'recyclerNewsArrival'"), R.id.swipe_target, "field 'recyclerNewsArrival'");

        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(finder.findRequiredView(
                source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        target.imageErrorReminder = (ImageView) finder.castView(finder.findRequiredView(
                source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");

        target.tvErrorReminder = (TextView) finder.castView(finder.findRequiredView(
                source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");

        target.btnErrorReload = (Button) finder.castView(finder.findRequiredView(
                source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");

        target.linearErrorReload = (LinearLayout) finder.castView(finder.findRequiredView(
                source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");

    }

    /**
     * Must stay in step with bind: a field bound there but not cleared here would keep its view
     * after the fragment's view is destroyed.
     */
    @Override
    public void unbind(T target) {

        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

    }
}
