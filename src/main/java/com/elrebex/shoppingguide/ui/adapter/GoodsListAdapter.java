/*
 * Shows goods in a RecyclerView, one row per item inflated from the row layout. The adapter reads
 * the list it was given on every call, so its owner changes that list and then notifies.
 * GoodsHolder finds the three text views once per row, and bind fills them for each position.
 */
package com.elrebex.shoppingguide.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * Lists goods: each item's title, price and coupon value.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {

	/**
	 * This list is shared with its owner, so the count and rows follow the list's current
	 * contents.
	 */
	private final List<NormGoodsBean> goodsList;

	public GoodsListAdapter(List<NormGoodsBean> goodsList) {
		this.goodsList = goodsList;
	}

	@Override
	public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing false leaves attaching the row to the RecyclerView itself.
		return new GoodsHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_goods_list, parent, false));
	}

	@Override
	public void onBindViewHolder(GoodsHolder holder, int position) {
		// The position runs from 0 to getItemCount() - 1.
		holder.bind(goodsList.get(position));
	}

	@Override
	public int getItemCount() {
		return goodsList.size();
	}

	public static class GoodsHolder extends RecyclerView.ViewHolder {

		public final TextView title, price, coupon;

		public GoodsHolder(View itemView) {
			super(itemView);
			// The views are looked up once per holder and reused whenever the row is recycled.
			title = (TextView) itemView.findViewById(R.id.tv_goods_title);
			price = (TextView) itemView.findViewById(R.id.tv_goods_price);
			coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
		}

		/**
		 * Shows the goods' title, price and coupon value.
		 */
		public void bind(NormGoodsBean goods) {
			Context context = itemView.getContext();
			title.setText(goods.getTitle());
			// Price and coupon are formatted through string resources, which add the wording
			// around the numbers.
			price.setText(context.getString(R.string.goods_price, goods.getPrice()));
			coupon.setText(context.getString(R.string.goods_coupon, goods.getCoupon_value()));
		}
	}
}
