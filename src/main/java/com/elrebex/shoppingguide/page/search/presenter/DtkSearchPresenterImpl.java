/*
 * Fills the search page in two ways. Server hot words, server categories and the locally stored
 * history appear as tappable tags, and a list of server-suggested words follows what the user
 * types. loadData starts two requests and draws the history. initSearchView wires the shared
 * search bar, the text watcher, the suggestion list and the clear-history row. onViewResume
 * redraws the history. Every tap on a tag or suggestion goes through searchWord, which adds the
 * word to history and opens the results. Server answers arrive in callbacks, so showTags returns
 * when the flow layout is null, and suggestions are compared with the box's current text.
 */
package com.elrebex.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.config.prefs.SearchPrefs;
import com.elrebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.search.DtkSearchView;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DtkSearchPresenterImpl extends SearchBarPresenter implements DtkSearchPresenter {

	private final DtkSearchView view;

	public DtkSearchPresenterImpl(DtkSearchView view) {
		this.view = view;
	}

	@Override
	protected Activity getHostActivity() {
		return view.getHostActivity();
	}

	/**
	 * The server's hot words and search categories, and the local history, each in its tags.
	 */
	@Override
	public void loadData() {
		// The two requests are independent; each fills its own section whenever it answers, in
		// either order.
		loadWords("search/hot-words", view.getLinearHotList(), view.getFlowlayoutSearchHot());
		loadWords("search/categories", view.getLinearCategoryList(), view.getFlowlayoutSearchCategory());
		// The history comes straight from SearchPrefs, so it shows before either request answers.
		showHistory();
	}

	@Override
	public void onViewResume() {
		// A search adds its word to history before the results page opens, so the history is
		// redrawn each time the page comes back.
		showHistory();
	}

	/**
	 * Typing lists the related words; the history can be cleared.
	 */
	@Override
	public void initSearchView() {
		initSearchBar(view.getEdtSearchKeyword(), view.getLinearRightIconSearch());
		view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every change fires a related-word request, including deleting characters; a box
				// that is empty after trimming only hides the list.
				showRelatedWords(s.toString().trim());
			}
		});
		view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
				// The suggestions adapter holds plain strings, so the tapped item is wrapped into
				// a word bean before searching.
				searchWord(wordBean((String) parent.getItemAtPosition(position)));
			}
		});
		view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Redrawing with an empty history hides the whole history section.
				SearchPrefs.clearHistoryWords();
				showHistory();
			}
		});
	}

	/**
	 * Fetches a word list from the path into the flow layout and toggles the section. A failure
	 * only logs, leaving the section as it was.
	 */
	private void loadWords(String path, final LinearLayout section, final TagFlowLayout flowLayout) {
		ApiClient.get(getHostActivity(), path, new TypeToken<List<Goods_Search_Hot_New>>() {
		}.getType(), new ApiClient.Callback<List<Goods_Search_Hot_New>>() {
			@Override
			public void onSuccess(ApiResponse<List<Goods_Search_Hot_New>> response) {
				showTags(section, flowLayout, response.getData());
			}

			@Override
			public void onFailure(Exception e) {
				DebugLog.debug("DtkSearchPresenterImpl-loadWords-->" + e);
			}
		});
	}

	private void showHistory() {
		List<Goods_Search_Hot_New> words = new ArrayList<>();
		// Each stored history word is wrapped in a bean so that history and server words share
		// showTags.
		for (String word : SearchPrefs.getHistoryWords()) {
			words.add(wordBean(word));
		}
		showTags(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(), words);
	}

	/**
	 * One tag per word, a tap on which searches it; the section hides while it has none.
	 */
	private void showTags(LinearLayout section, TagFlowLayout flowLayout, List<Goods_Search_Hot_New> words) {
		// With no flow layout to draw into, nothing changes, and the section is left as it was.
		if (flowLayout == null) {
			return;
		}
		// Old tags are removed first, so redrawing the history after a search or a clear adds no
		// duplicates.
		flowLayout.removeAllViews();
		for (final Goods_Search_Hot_New word : words) {
			TextView tag = (TextView) LayoutInflater.from(flowLayout.getContext())
					.inflate(R.layout.item_search_tag, flowLayout, false);
			tag.setText(word.getName());
			// Each tag's listener keeps its own word through the final loop variable.
			tag.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					searchWord(word);
				}
			});
			flowLayout.addView(tag);
		}
		// For example, after the history is cleared the list is empty and the section is gone.
		section.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * Lists the server's words related to the text; an empty box hides the list.
	 */
	private void showRelatedWords(final String text) {
		// An empty text hides the list without sending a request, as after deleting the last
		// character.
		if (text.isEmpty()) {
			view.getLayoutSearchWordRelative().setVisibility(View.GONE);
			return;
		}
		String word;
		try {
			// Encoding keeps the typed text as one query value.
			word = URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		ApiClient.get(getHostActivity(), "search/related?word=" + word, new TypeToken<List<String>>() {
		}.getType(), new ApiClient.Callback<List<String>>() {
			@Override
			public void onSuccess(ApiResponse<List<String>> response) {
				// An answer for a text the box no longer holds is dropped.
				if (view.getEdtSearchKeyword() == null
						|| !text.equals(view.getEdtSearchKeyword().getText().toString().trim())) {
					return;
				}
				// For example, typing "sh" then "sho" sends two requests; if the answer for "sh"
				// arrives last it was dropped above, so only the current text's words are listed
				// here.
				view.getListRelativeSearchWord().setAdapter(new ArrayAdapter<>(getHostActivity(),
						android.R.layout.simple_list_item_1, response.getData()));
				// When the server has no related words, the list area hides.
				view.getLayoutSearchWordRelative()
						.setVisibility(response.getData().isEmpty() ? View.GONE : View.VISIBLE);
			}

			@Override
			public void onFailure(Exception e) {
				// A failure leaves the earlier suggestions as they were.
				DebugLog.debug("DtkSearchPresenterImpl-showRelatedWords-->" + e);
			}
		});
	}
}
