package com.elrebex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the index page's tabs. The host activity is static, so static members of a tab can
 * reach it.
 */
public abstract class BaseChildFragment extends BaseFragment {

	/**
	 * One field for all tabs, overwritten on each attach, so it holds the activity of the last
	 * attached tab.
	 */
	protected static Activity activity;

	/**
	 * A page's own loaded flag; the base never sets it.
	 */
	protected boolean isLoaded;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// mActivity is set by the base's onAttach just before, so this copy is never older than
		// it.
		activity = mActivity;
	}
}
