package com.elrebex.shoppingguide.page.index.home.presenter;

/**
 * Loads the home tab's pick page.
 */
public interface PickDataLoader {

	void setCurrentPosition(int position);

	/**
	 * No load type: no loading layout shows, and a failure only stops the pull.
	 */
	void loadData();
}
