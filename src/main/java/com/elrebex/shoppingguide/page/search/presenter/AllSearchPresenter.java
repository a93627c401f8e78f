/*
 * Declares what the all-search page asks of its presenter: loading, searching a word and searching
 * a clipboard word.
 */
package com.elrebex.shoppingguide.page.search.presenter;

import com.elrebex.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {

	void loadData();

	void searchWord(Goods_Search_Hot_New wordBean);

	void searchClipboardWord(Goods_Search_Hot_New wordBean);
}
