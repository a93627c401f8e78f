package com.elrebex.shoppingguide.page.index.ddq.presenter;

/**
 * Loads one rush-buy round's goods.
 */
public interface DdqListPresenter {

	/**
	 * The position is 1-based: the first visible item plus one.
	 */
	void setCurrentPosition(int position);

	/**
	 * Sets the list up; after this the list has its adapter.
	 */
	void prepare();

	/**
	 * 70004 is the first load, with the loading layout; 70001 a pull.
	 */
	void loadData(int loadType);
}
