/*
 * A scroll view that passes each change of its scroll position, after the framework's own
 * handling, to at most one listener set from outside.
 */
package com.elrebex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener of each scroll.
 */
public class NotifyingScrollView extends ScrollView {

	public interface OnScrollChangedListener {
		void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
	}

	/**
	 * Setting a new listener replaces the old one; null stops the calls.
	 */
	private OnScrollChangedListener listener;

	public NotifyingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			listener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
}
