package com.elrebex.shoppingguide.page.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ui.activity.base.BaseActivity;
import com.elrebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The search page: a tab strip over the two search pages, each named by its category_tag.
 */
public class SearchActivity extends BaseActivity {

	/**
	 * Opens the search page; a keyword, when given, fills the search box.
	 */
	public static void start(Context context, String keyword) {
		context.startActivity(new Intent(context, SearchActivity.class).putExtra("intent_keyword", keyword));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_search;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		final Fragment[] pages = {DtkSearchFragment.newInstance(getString(R.string.search_tab_dtk)),
				AllSearchFragment.newInstance(getString(R.string.search_tab_all))};
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_search);
		viewPager.setAdapter(new FragmentPagerAdapter(n_()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return pages[position].h().getString("category_tag");
			}
		});
		((CustomTabLayout) findViewById(R.id.custom_tab_search)).setViewPager(viewPager);
	}
}
