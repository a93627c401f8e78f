/*
 * Opens with a search word, shows that word as the page title, and asks the goods-list base to
 * load the server's matches. When nothing matches, the empty message names the word.
 */
package com.elrebex.shoppingguide.page.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ui.activity.base.GoodsListActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The search results: the goods that the server finds for the word, or the empty text.
 */
public class SearchResultActivity extends GoodsListActivity {

	/**
	 * The word travels in the "intent_keyword" extra that initView reads back.
	 */
	public static void start(Context context, String word) {
		context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("intent_keyword", word));
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// The base finds the list and the empty text first, and loadGoods needs both.
		super.initView(savedInstanceState);
		String word = intent.getStringExtra("intent_keyword");
		setPageTitle(word);
		try {
			// The word is URL-encoded so that spaces or an & stay inside the query value; for
			// example, "red shoes" becomes "red+shoes".
			loadGoods("search/goods?word=" + URLEncoder.encode(word, "UTF-8"), getString(R.string.search_result_empty, word));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
