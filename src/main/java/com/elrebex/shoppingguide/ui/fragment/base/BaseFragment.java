package com.elrebex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the page fragments: inflates the root view, creates the presenter, inits the views
 * once they are bound, and loads lazily, when the page is both visible and prepared.
 */
public abstract class BaseFragment extends Fragment {

	protected View rootView;

	protected Activity mActivity;

	/**
	 * Set while the page is shown to the user.
	 */
	protected boolean isVisible;

	/**
	 * Set by the page once its views are ready.
	 */
	protected boolean isPrepared;

	/**
	 * Set while a page-start record has been sent, so the page-end record pairs with it.
	 */
	protected boolean pageStatStarted;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mActivity = (Activity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is made before the presenter, so the presenter can be wired to it.
		createRootView(inflater, container, savedInstanceState);
		initPresenter();
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs after the view is bound, so its children can be looked up.
		initView();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The hint can come before the view exists, so a page's lazyLoad must check isPrepared and
		// isVisible itself.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			isVisible = true;
			onVisible();
			// The flag is set after onVisible and cleared after onInvisible, so each end record
			// pairs with one start record.
			pageStatStarted = true;
		} else {
			isVisible = false;
			onInvisible();
			pageStatStarted = false;
		}
	}

	protected void onVisible() {
		lazyLoad();
	}

	protected void onInvisible() {
	}

	protected abstract void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	public abstract void initPresenter();

	protected abstract void initView();

	protected abstract void lazyLoad();
}
