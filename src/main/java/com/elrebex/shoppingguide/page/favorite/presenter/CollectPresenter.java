package com.elrebex.shoppingguide.page.favorite.presenter;

/**
 * init installs the adapter and the listeners; call it once before loading.
 */
public interface CollectPresenter {

	/**
	 * Sets the list and the manage, select, delete, reload and login controls up.
	 */
	void init();

	/**
	 * 70002 is the first load, with the loading layout and its message; 70001 a reload.
	 */
	void loadCollect(int loadType);
}
