package com.elrebex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;

/**
 * A scrolling strip with one tab per page of a pager: choosing a tab shows its page, and the
 * selected tab is larger and coloured.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	/**
	 * The scroll view's one child: a horizontal row with one TextView per page, in adapter order.
	 */
	private final LinearLayout tabStrip;
	private ViewPager viewPager;
	/**
	 * Both default to 14 sp, so until setTabTextSize is called the selected tab differs only by
	 * colour.
	 */
	private float textSize = 14.0F, selectedTextSize = 14.0F;
	/**
	 * In dp, turned into pixels at each selection.
	 */
	private int scrollOffset;

	public CustomTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabStrip = new LinearLayout(context);
		addView(tabStrip);
	}

	/**
	 * Text sizes in sp of the tabs and of the selected tab.
	 */
	public void setTabTextSize(float textSize, float selectedTextSize) {
		// Sizes are applied only on a page selection, so set them before setViewPager.
		this.textSize = textSize;
		this.selectedTextSize = selectedTextSize;
	}

	/**
	 * Space in dp kept left of the selected tab when it is scrolled into view.
	 */
	public void setScrollOffset(int scrollOffset) {
		this.scrollOffset = scrollOffset;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// Calling again rebuilds every tab from the new adapter's count and titles.
		tabStrip.removeAllViews();
		// 12 dp in pixels, e.g. 36 at density 3; the vertical padding is half of it, 18.
		int padding = Math.round(12 * getResources().getDisplayMetrics().density);
		// The pager must already have its adapter; tabs are not rebuilt when its count later
		// changes.
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(viewPager.getAdapter().getPageTitle(i));
			tab.setPadding(padding, padding / 2, padding, padding / 2);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					CustomTabLayout.this.viewPager.setCurrentItem(position);
				}
			});
			tabStrip.addView(tab);
		}
		viewPager.addOnPageChangeListener(this);
		// Styles the tabs for the page already shown, since the listener only hears later changes.
		onPageSelected(viewPager.getCurrentItem());
	}

	/**
	 * Only finished selections restyle the tabs; a swipe in progress changes nothing.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Every tab is restyled, so one tab is selected, or none for a position out of range.
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			TextView tab = (TextView) tabStrip.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : textSize);
			// getColor with a theme needs API 23 or later.
			tab.setTextColor(getResources().getColor(i == position ? R.color.color_price : R.color.color_text, null));
		}
		View selected = tabStrip.getChildAt(position);
		if (selected != null) {
			// Puts the tab's left edge scrollOffset dp in from the left, e.g. offset 20 at density
			// 2 is 40 px; the scroll stops at the strip's ends.
			smoothScrollTo(selected.getLeft() - Math.round(scrollOffset * getResources().getDisplayMetrics().density), 0);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
