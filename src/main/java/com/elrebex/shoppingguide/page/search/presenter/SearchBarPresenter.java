package com.elrebex.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elrebex.shoppingguide.config.prefs.SearchPrefs;
import com.elrebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elrebex.shoppingguide.page.search.SearchResultActivity;

/**
 * What both search pages share: the search bar, and a searched word going to the top of the
 * history and opening the results.
 */
abstract class SearchBarPresenter {

	/**
	 * Each page gives the activity that starts the results page.
	 */
	protected abstract Activity getHostActivity();

	/**
	 * The word goes into the history before the results open, so it is stored even if the results
	 * page never loads.
	 */
	public void searchWord(Goods_Search_Hot_New wordBean) {
		SearchPrefs.addHistoryWord(wordBean.getName());
		SearchResultActivity.start(getHostActivity(), wordBean.getName());
	}

	/**
	 * The search icon and the keyboard's search action search the box's text; an empty box
	 * searches nothing.
	 */
	protected void initSearchBar(final EditText searchBox, View searchIcon) {
		searchIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchBoxText(searchBox);
			}
		});
		searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Other keyboard actions are left to the box itself.
				if (actionId != EditorInfo.IME_ACTION_SEARCH) {
					return false;
				}
				searchBoxText(searchBox);
				// Returning true marks the search action as handled, so the keyboard does not act
				// on it as well.
				return true;
			}
		});
	}

	private void searchBoxText(EditText searchBox) {
		// Text is trimmed, so a box with only spaces searches nothing.
		String word = searchBox.getText().toString().trim();
		if (word.isEmpty()) {
			return;
		}
		searchWord(wordBean(word));
	}

	/**
	 * A typed word gets a bean with the word as both name and describe, so it is searched and
	 * stored the same way as a listed word.
	 */
	protected static Goods_Search_Hot_New wordBean(String word) {
		Goods_Search_Hot_New wordBean = new Goods_Search_Hot_New();
		wordBean.setAct(1);
		wordBean.setName(word);
		wordBean.setDescribe(word);
		return wordBean;
	}
}
