package com.elrebex.shoppingguide.page.index.home.presenter;

/**
 * Loads a home channel's category page.
 */
public interface CategoryDataLoader {

	/**
	 * Position of the first item the list shows, counted from 1; it drives the float button.
	 */
	void setCurrentPosition(int position);

	/**
	 * Sets the list up; after this the list has its adapter.
	 */
	void init();

	/**
	 * Hooks up the order view and the error layout's reload.
	 */
	void prepare();

	/**
	 * 70002 is the first load, with the loading layout; 70001 a pull.
	 */
	void loadData(int loadType);
}
