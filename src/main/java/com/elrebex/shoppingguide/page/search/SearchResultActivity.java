package com.elrebex.shoppingguide.page.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.NormGoodsBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.ui.activity.base.BaseActivity;
import com.elrebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The search results: the goods that the server finds for the word, or the empty text.
 */
public class SearchResultActivity extends BaseActivity {

	private final List<NormGoodsBean> goodsList = new ArrayList<>();

	public static void start(Context context, String word) {
		context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("intent_keyword", word));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_search_result;
	}

	@Override
	public void initPresenter() {
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		final String word = intent.getStringExtra("intent_keyword");
		((TextView) findViewById(R.id.tv_title)).setText(word);
		findViewById(R.id.linear_left_back).setOnClickListener(this);
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_search_result);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		final GoodsListAdapter adapter = new GoodsListAdapter(goodsList);
		recyclerView.setAdapter(adapter);
		final TextView emptyText = (TextView) findViewById(R.id.tv_search_result_empty);
		String query;
		try {
			query = URLEncoder.encode(word, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		ApiClient.get(this, "search/goods?word=" + query, new TypeToken<List<NormGoodsBean>>() {
		}.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
			@Override
			public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
				goodsList.addAll(response.getData());
				adapter.notifyDataSetChanged();
				emptyText.setText(getString(R.string.search_result_empty, word));
				emptyText.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onFailure(Exception e) {
				emptyText.setText(R.string.error_reminder);
				emptyText.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
