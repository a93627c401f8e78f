/*
 * Declares what the search page asks of its presenter: loading the word lists, wiring the search
 * box, refreshing on resume and searching a word.
 */
package com.elrebex.shoppingguide.page.search.presenter;

import com.elrebex.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {

	void loadData();

	void initSearchView();

	void onViewResume();

	void searchWord(Goods_Search_Hot_New wordBean);
}
