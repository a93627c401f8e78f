package com.elrebex.shoppingguide.page.index.nine.presenter;

/**
 * Loads the 9.9 tab's categories and reloads its shown page.
 */
public interface NinePresenter {

	/**
	 * 70002 is the first load, with the loading layout; 70001 a pull.
	 */
	void loadData(int loadType);

	/**
	 * A pull: the categories and the shown page load again.
	 */
	void refreshData();
}
