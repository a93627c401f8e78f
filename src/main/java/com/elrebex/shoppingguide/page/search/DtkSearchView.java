package com.elrebex.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrebex.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The views of the search page that its presenter fills: the search bar, the hot words, the
 * categories, the history and the related words.
 */
public interface DtkSearchView {

	/**
	 * The presenter gets the activity and the views through these getters instead of holding them
	 * itself.
	 */
	Activity getHostActivity();

	Intent getHostIntent();

	CleanableEditText getEdtSearchKeyword();

	LinearLayout getLinearSearchTvBac();

	TextView getTvSearchKeyword();

	LinearLayout getLinearRightIconSearch();

	/**
	 * Each list section hides while it has no words, so hot words, categories and history show
	 * only when filled.
	 */
	LinearLayout getLinearHotList();

	LinearLayout getLinearCategoryList();

	LinearLayout getLinearHistoryList();

	TagFlowLayout getFlowlayoutSearchHot();

	TagFlowLayout getFlowlayoutSearchCategory();

	TagFlowLayout getFlowlayoutSearchHistory();

	LinearLayout getLinearClearHistory();

	/**
	 * The related-word list sits in this layout, which hides while the box is empty or the server
	 * finds no word.
	 */
	RelativeLayout getLayoutSearchWordRelative();

	ListView getListRelativeSearchWord();
}
