package com.elrebex.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {

	/**
	 * Hooks the login/register view to the login page.
	 */
	void init();

	/**
	 * The newest versions, from the server.
	 */
	void loadData();

	/**
	 * Shows the stored login: the user's name and saving (from the server), or the login/register text.
	 */
	void onVisible();

	/**
	 * Opens one of the page rows by its code.
	 */
	void openPage(int pageCode);

	void openMyPage(int pageCode);

	void share();

	/**
	 * Downloads the old app's newest version, if newer than installed.
	 */
	void checkOldUpdate();

	void checkProUpdate();
}
