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
	 * Kept so that onPostCreate can reach the page shown when the activity starts.
	 */
	private Fragment[] pages;
	private ViewPager viewPager;

	/**
	 * Opens the search page; a keyword, when given, goes to the shown page's applyKeyword: it fills
	 * the search box and searches the word.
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
		pages = new Fragment[] {DtkSearchFragment.newInstance(getString(R.string.search_tab_dtk)),
				AllSearchFragment.newInstance(getString(R.string.search_tab_all))};
		viewPager = (ViewPager) findViewById(R.id.viewpager_search);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
				// Each page's newInstance must put its title under "category_tag" in its
				// arguments; the tab title is read from there.
				return pages[position].getArguments().getString("category_tag");
			}
		});
		((CustomTabLayout) findViewById(R.id.custom_tab_search)).setViewPager(viewPager);
	}

	/**
	 * The intent's keyword goes to the shown page, whose views exist by now; this runs once per
	 * creation, not on each return from the results.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// onPostCreate runs after onCreate and onStart, so the shown page's views exist when the
		// keyword is applied.
		super.onPostCreate(savedInstanceState);
		String keyword = intent.getStringExtra("intent_keyword");
		Fragment shown = pages[viewPager.getCurrentItem()];
		// Only these two page types are in the pager; any other page would fail the cast.
		if (shown instanceof DtkSearchFragment) {
			((DtkSearchFragment) shown).applyKeyword(keyword);
		} else {
			((AllSearchFragment) shown).applyKeyword(keyword);
		}
	}
}
