package com.elrebex.shoppingguide.util.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;

/**
 * The float button of a goods list: the current and the total position once the list has left
 * its top, and a to-top part that scrolls back to the first item.
 */
public class FloatButtonHelper {

	public static void show(final RecyclerView list, int currentPosition, int total, RelativeLayout floatBtnLayout,
			LinearLayout numLayout, TextView currentView, TextView totalView, LinearLayout toTopLayout) {
		// A host without a float button passes null, and nothing is shown.
		if (floatBtnLayout == null) {
			return;
		}
		// Positions 0 and 1 hide the whole button, so the count shows only once the list has moved
		// past its first item.
		floatBtnLayout.setVisibility(currentPosition > 1 ? View.VISIBLE : View.GONE);
		numLayout.setVisibility(View.VISIBLE);
		currentView.setText(String.valueOf(currentPosition));
		// E.g. total 3 gives "/3" through the float_btn_total format.
		totalView.setText(list.getContext().getString(R.string.float_btn_total, total));
		// The float button is the host's, shared by every list it holds: the list shown or scrolled last owns it.
		toTopLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				list.scrollToPosition(0);
			}
		});
	}
}
