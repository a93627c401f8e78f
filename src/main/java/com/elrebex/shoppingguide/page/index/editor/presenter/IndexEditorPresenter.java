package com.elrebex.shoppingguide.page.index.editor.presenter;

/**
 * Call init before loadData, so the page's progress and errors reach the views.
 */
public interface IndexEditorPresenter {

	/**
	 * Sets the web view up: its progress, its failures and the reload.
	 */
	void init();

	/**
	 * Loads the editor-say page, whose address is among the server's links.
	 */
	void loadData();

	/**
	 * A pull: loads the page again; the pull ends when it has loaded.
	 */
	void refresh();
}
