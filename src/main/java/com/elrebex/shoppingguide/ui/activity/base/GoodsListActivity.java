/*
 * Base for pages that show a server's goods list in a vertical RecyclerView, under a title and
 * back button, with an empty text. Subclasses first call super.initView, which attaches the
 * adapter and finds the empty text, then call setPageTitle and loadGoods. loadGoods appends the
 * answer to the list the adapter reads. It shows the given empty message when the list is still
 * empty, and the error text on failure. Every click this page handles finishes it.
 */
package com.elrebex.shoppingguide.ui.activity.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.NormGoodsBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A page that lists goods under a title and a back button, or an empty text when there are none.
 */
public abstract class GoodsListActivity extends BaseActivity {

	/**
	 * The adapter holds this same list, so items added here show after notifyDataSetChanged
	 * without handing it a new list.
	 */
	private final List<NormGoodsBean> goodsList = new ArrayList<>();
	private final GoodsListAdapter adapter = new GoodsListAdapter(goodsList);
	/**
	 * Found in initView, so showEmpty works only after initView has run.
	 */
	private TextView emptyText;

	@Override
	public int getLayoutId() {
		return R.layout.activity_goods_list;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		findViewById(R.id.linear_left_back).setOnClickListener(this);
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_goods_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		emptyText = (TextView) findViewById(R.id.tv_goods_list_empty);
	}

	protected void setPageTitle(String title) {
		((TextView) findViewById(R.id.tv_title)).setText(title);
	}

	/**
	 * Lists the goods that the server answers for the path; none show the empty text, a failure
	 * the error text.
	 */
	protected void loadGoods(String path, final String emptyMessage) {
		ApiClient.get(this, path, new TypeToken<List<NormGoodsBean>>() {
		}.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
			@Override
			public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
				// Answers are appended, not swapped in, so each call adds to what is already
				// listed.
				goodsList.addAll(response.getData());
				adapter.notifyDataSetChanged();
				// The check runs after adding, so an empty answer into an empty list shows the
				// message; a word with zero goods gets the search page's empty text.
				if (goodsList.isEmpty()) {
					showEmpty(emptyMessage);
				}
			}

			@Override
			public void onFailure(Exception e) {
				showEmpty(getString(R.string.error_reminder));
			}
		});
	}

	/**
	 * Only the text changes; the list is left as it is.
	 */
	protected void showEmpty(String message) {
		emptyText.setText(message);
		emptyText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Only the back button gets this listener here, so every click this page handles closes
		// it.
		finish();
	}
}
