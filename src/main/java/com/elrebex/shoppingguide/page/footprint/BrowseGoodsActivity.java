/*
 * Shows the logged-in user's footprint goods through GoodsListActivity's list, with the
 * footprint_title title.
 */
package com.elrebex.shoppingguide.page.footprint;

import android.os.Bundle;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ui.activity.base.GoodsListActivity;
import com.elrebex.shoppingguide.util.common.LoginChecker;

/**
 * The footprint: the goods that the server keeps as the logged-in user's browsed goods.
 */
public class BrowseGoodsActivity extends GoodsListActivity {

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setPageTitle(getString(R.string.footprint_title));
		// Without a login no request is made, and the page goes straight to the footprint_empty
		// message.
		if (LoginChecker.isLoggedIn(this)) {
			loadGoods("user/footprint?token=" + LoginChecker.getToken(this), getString(R.string.footprint_empty));
		} else {
			showEmpty(getString(R.string.footprint_empty));
		}
	}
}
