/*
 * A row of three equal-width labels, one per order key. Tapping a label selects its key, recolors
 * the row and passes the new key to the listener. getOrder and the listener deal in the keys; the
 * shown labels come from a resource array in the same order.
 */
package com.elrebex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;

/**
 * The orders a goods list can take (default, price, coupon), one selected; the server sorts.
 */
public class GoodsListOrderByView extends LinearLayout {

	public interface OnOrderChangeListener {
		void onOrderChange(String order);
	}

	/**
	 * Index i here matches label i in goods_list_orders, so that array needs at least three
	 * entries.
	 */
	private static final String[] ORDERS = {"default", "price", "coupon"};

	/**
	 * "default" is selected at the start without any listener call.
	 */
	private String order = ORDERS[0];
	private OnOrderChangeListener listener;

	public GoodsListOrderByView(Context context, AttributeSet attrs) {
		super(context, attrs);
		String[] labels = getResources().getStringArray(R.array.goods_list_orders);
		for (int i = 0; i < ORDERS.length; i++) {
			// Each option's listener keeps its own key through this final copy.
			final String each = ORDERS[i];
			TextView option = new TextView(context);
			option.setText(labels[i]);
			option.setGravity(Gravity.CENTER);
			option.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(each);
				}
			});
			// A width of 0 with weight 1 gives the three options equal shares of the row.
			addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		showSelected();
	}

	public String getOrder() {
		return order;
	}

	public void setOnOrderChangeListener(OnOrderChangeListener listener) {
		this.listener = listener;
	}

	private void select(String selected) {
		// Tapping the order already selected does nothing and does not call the listener.
		if (selected.equals(order)) {
			return;
		}
		order = selected;
		showSelected();
		if (listener != null) {
			listener.onOrderChange(order);
		}
	}

	/**
	 * Child i is the label for ORDERS[i], since the constructor adds them in that order and adds
	 * nothing else.
	 */
	private void showSelected() {
		for (int i = 0; i < ORDERS.length; i++) {
			((TextView) getChildAt(i)).setTextColor(getResources().getColor(
					ORDERS[i].equals(order) ? R.color.color_price : R.color.color_text, null));
		}
	}
}
