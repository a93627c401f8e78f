/*
 * Loads one rush-buy round's goods from the server into a list and keeps a float button in step
 * with the scroll position. prepare gives the list its adapter, the scroll listener and the reload
 * button; loadData asks for the goods of the host's round and replaces goodsList, which the
 * adapter reads. Both load types end the loading layout and the pull through loaded, and an empty
 * answer shows the empty layout.
 */
package com.elrebex.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.elrebex.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.elrebex.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.elrebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elrebex.shoppingguide.util.recycler.FloatButtonHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * One rush-buy round's goods, for DdqListFragment and IndexDdqNewListFragment: title, price,
 * coupon value and sales each.
 */
public class DdqNewListPresenterImpl implements DdqListPresenter {

	private final IndexDdqNewListView view;
	private final List<DdqNewListBean> goodsList = new ArrayList<>();
	private final GoodsAdapter adapter = new GoodsAdapter();

	public DdqNewListPresenterImpl(IndexDdqNewListView view) {
		this.view = view;
	}

	@Override
	public void setCurrentPosition(int position) {
		// Hands the 1-based position, the number of goods and the float-button views, including
		// the current and total number texts, to FloatButtonHelper.
		FloatButtonHelper.show(view.getRecyclerView(), position, goodsList.size(), view.getFloatBtnLayout(),
				view.getFloatBtnNumLayout(), (TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_current),
				(TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_total), view.getFloatBtnToTopLayout());
	}

	@Override
	public void prepare() {
		view.getRecyclerView().setAdapter(adapter);
		view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// The first visible index is 0-based, so adding 1 gives the position as counted on
				// screen: with the fifth item on top, index 4 gives 5.
				setCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
			}
		});
		view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData(70004);
			}
		});
	}

	@Override
	public void loadData(int loadType) {
		// Only the first load (70004) shows the loading layout; a pull (70001) relies on the pull
		// indicator.
		if (loadType == 70004) {
			view.getLoadingLayout().setVisibility(View.VISIBLE);
		}
		view.getErrorReloadLayout().setVisibility(View.GONE);
		String round;
		try {
			// The round can hold characters that are not allowed in a query, so it is encoded.
			// Every Java platform must support UTF-8, so the catch turns a case that cannot occur
			// into an unchecked exception.
			round = URLEncoder.encode(view.getRoundBean().getRound(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		ApiClient.get(view.getPageActivity(), "ddq/goods?round=" + round, DdqNewDataBean.class,
				new ApiClient.Callback<DdqNewDataBean>() {
					@Override
					public void onSuccess(ApiResponse<DdqNewDataBean> response) {
						// The answer arrives later on the main thread; if the host has no list by
						// then, nothing is drawn.
						if (view.getRecyclerView() == null) {
							return;
						}
						loaded();
						goodsList.clear();
						// The round's goods replace the previous ones rather than adding to them,
						// so a pull shows the server's current list.
						goodsList.addAll(response.getData().getList());
						adapter.notifyDataSetChanged();
						view.getEmptyBaseLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
					}

					@Override
					public void onFailure(Exception e) {
						if (view.getRecyclerView() == null) {
							return;
						}
						// On failure the goods already shown stay, and the error layout shows.
						loaded();
						view.getErrorReloadLayout().setVisibility(View.VISIBLE);
					}
				});
	}

	private void loaded() {
		view.getLoadingLayout().setVisibility(View.GONE);
		view.getSwipeLayout().setRefreshing(false);
	}

	private class GoodsAdapter extends RecyclerView.Adapter<GoodsHolder> {

		@Override
		public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ddq_goods, parent, false));
		}

		@Override
		public void onBindViewHolder(GoodsHolder holder, int position) {
			DdqNewListBean goods = goodsList.get(position);
			holder.title.setText(goods.getTitle());
			holder.price.setText(view.getPageActivity().getString(R.string.goods_price, goods.getPrice()));
			holder.coupon.setText(view.getPageActivity().getString(R.string.goods_coupon, goods.getCoupon_value()));
			// Price, coupon and sales are formatted through string resources, with the bean's
			// values as their argument.
			holder.sales.setText(view.getPageActivity().getString(R.string.ddq_sales, goods.getSell_num()));
		}

		@Override
		public int getItemCount() {
			return goodsList.size();
		}
	}

	private static class GoodsHolder extends GoodsListAdapter.GoodsHolder {

		final TextView sales;

		GoodsHolder(View itemView) {
			super(itemView);
			sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
		}
	}
}
