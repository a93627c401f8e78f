package com.elrebex.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The views of the favorites tab that its presenter drives: the list, the manage and delete
 * controls, the "all" and "invalid" boxes with their counts, and the loading, error and
 * not-logged-in layouts.
 */
public interface CollectView {

	/**
	 * Used as the context for requests and inflation, and to start the login page.
	 */
	Activity getHostActivity();

	RecyclerView getRecyclerGoodsList();

	CheckBox getCheckboxCollectAll();

	CheckBox getCheckboxCollectInvalid();

	SwipeToLoadLayout getSwipeToLoadLayout();

	/**
	 * The presenter takes clicks on this layout and on the all-check-box layout, and only sets the
	 * check boxes' state.
	 */
	LinearLayout getInvalidCheckboxLayout();

	LinearLayout getCollectManageLayout();

	LinearLayout getErrorReloadLayout();

	LinearLayout getCollectDeleteLayout();

	LinearLayout getLoadingLayout();

	TextView getInvalidNumText();

	TextView getInvalidRemindText();

	TextView getInvalidBracketLeft();

	TextView getInvalidBracketRight();

	TextView getCollectManageText();

	Button getErrorReloadButton();

	TextView getCollectAllRemind();

	TextView getLoadingMessage();

	/**
	 * Must hold a view with the id btn_to_login, which opens the login page.
	 */
	LinearLayout getNotLoginLayout();

	LinearLayout getInvalidBaseLayout();

	LinearLayout getAllCheckboxLayout();

	LinearLayout getAllBaseLayout();

	TextView getCollectAllBracketLeft();

	TextView getCollectAllBracketRight();

	TextView getCollectAllNum();
}
