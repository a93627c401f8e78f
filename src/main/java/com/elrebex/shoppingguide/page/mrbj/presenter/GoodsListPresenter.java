package com.elrebex.shoppingguide.page.mrbj.presenter;

/**
 * Loads one round's goods into its list and keeps the float button in step with the list.
 */
public interface GoodsListPresenter {

	/**
	 * Position of the first item the list shows, counted from 1.
	 */
	void setCurrentPosition(int position);

	/**
	 * Sets the list's adapter, scroll listener and error reload; call once before loading.
	 */
	void initList();

	/**
	 * Loads the goods: 70004 on the first load, 70001 on a pull.
	 */
	void loadGoods(int loadType);
}
