/*
 * Drives the all-search page through the shared search bar. loadData wires the page's search box
 * and icon. searchClipboardWord puts a word into the box and then searches it, which stores the
 * word in history and opens the results.
 */
package com.elrebex.shoppingguide.page.search.presenter;

import android.app.Activity;

import com.elrebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elrebex.shoppingguide.page.search.AllSearchView;

public class AllSearchPresenterImpl extends SearchBarPresenter implements AllSearchPresenter {

	private final AllSearchView view;

	public AllSearchPresenterImpl(AllSearchView view) {
		this.view = view;
	}

	@Override
	protected Activity getHostActivity() {
		return view.getHostActivity();
	}

	@Override
	public void loadData() {
		initSearchBar(view.getEdtSearchKeyword(), view.getLinearRightIconSearchAll());
	}

	/**
	 * The clipboard's word fills the box and is searched.
	 */
	@Override
	public void searchClipboardWord(Goods_Search_Hot_New wordBean) {
		// The text is set first so the searched word stays visible in the box.
		view.getEdtSearchKeyword().setText(wordBean.getName());
		searchWord(wordBean);
	}
}
