package com.elrebex.shoppingguide.page.mrbj.presenter;

/**
 * Loads the half-fare rounds and builds one tab and page per round.
 */
public interface HalfFareActivityPresenter {

	/**
	 * Shows the loading view, then fills one page per round when the server answers.
	 */
	void loadData();
}
