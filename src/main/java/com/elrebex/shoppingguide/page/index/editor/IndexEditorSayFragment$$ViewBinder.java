/*
 * Binds the fragment's title, progress bar, pull-to-refresh layout and three error-reload views
 * from a given source, and clears those fields again on unbind. The type bound on T lets it assign
 * the fragment's package-private fields directly.
 */
package com.elrebex.shoppingguide.page.index.editor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app457648.R;

public class IndexEditorSayFragment$$ViewBinder<T extends com.elrebex.shoppingguide.page
		.index.editor.IndexEditorSayFragment> implements

		ButterKnife
		.ViewBinder<T>

{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		// findRequiredView throws if no view with the id exists, and castView throws if the view
		// has the wrong type. The quoted field text goes into that error message.
		target.tvWebTitle = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id
						.index_editor_tv_title, "field 'tvWebTitle'"),
				R.id.index_editor_tv_title, "field 'tvWebTitle'");
		target.progressBarWeb = (ProgressBar) finder.castView((View) finder.findRequiredView
				(source, R.id.progress_webview_editor_say, "field 'progressBarWeb'"), R.id
				.progress_webview_editor_say, "field 'progressBarWeb'");
		// The swipe layout is bound here, but the web view it wraps is not, because the fragment
		// finds that view itself in createRootView.
		target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder
				.findRequiredView
				(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id
				.swipeToLoadLayout,
				"field 'mSwipeToLoadLayout'");
		target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView
				(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id
				.image_error_reminder, "field 'imageErrorReminder'");
		target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView
				(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id
				.tv_error_reminder, "field 'tvErrorReminder'");
		target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView
				(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id
				.btn_error_reload, "field 'btnErrorReload'");
		// Fields are assigned one by one, so if a lookup fails partway, the fields above it are
		// already set.
		target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView
				(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id
				.linear_error_reload, "field 'linearErrorReload'");

	}

	@Override
	public void unbind(T target)
	{
		// Sets every bound field back to null so the fragment keeps no reference to destroyed
		// views; the web view is released and cleared by the fragment's onDestroyView().
		target.tvWebTitle = null;
		target.progressBarWeb = null;
		target.mSwipeToLoadLayout = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
	}
}
