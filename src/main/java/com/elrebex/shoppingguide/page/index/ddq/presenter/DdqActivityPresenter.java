package com.elrebex.shoppingguide.page.index.ddq.presenter;

/**
 * Loads the rush-buy rounds into the host's indicator and pager.
 */
public interface DdqActivityPresenter {

	/**
	 * May be called again, from the reload button, after a failure.
	 */
	void loadData();
}
