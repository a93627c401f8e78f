/*
 * Drives the home tab from server data: the search hint, the channel list that becomes one pager
 * page per channel, the pop-up grid of channel names and the float ad. initTabs stores the
 * channels in the static todayClassifyList, and loadTodayGrid reads them from there later. The
 * grid therefore shows the channels from the last successful load, and nothing before one. A
 * failed channel load shows the error layout, whose reload button, wired by initErrorReload, calls
 * initTabs again. Failures of the hint and the ad are only logged.
 */
package com.elrebex.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.db.Today_Classify;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.index.home.HomeCategoryFragment;
import com.elrebex.shoppingguide.page.index.home.HomePickFragment;
import com.elrebex.shoppingguide.page.index.home.IndexHomeFragment;
import com.elrebex.shoppingguide.page.index.home.IndexHomeViews;
import com.elrebex.shoppingguide.page.search.SearchActivity;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home tab's presenter: the search hint, the channels with their pages, the pop-up grid of
 * all channels and the float ad.
 */
public class IndexHomePresenter {

	/**
	 * The channels last loaded, the pick channel first.
	 */
	public static List<Today_Classify> todayClassifyList = new ArrayList<>();

	private final IndexHomeViews view;

	public IndexHomePresenter(IndexHomeViews view) {
		this.view = view;
	}

	public void initSearch() {
		ApiClient.get(view.getHostActivity(), "home/search-hint", String.class, new ApiClient.Callback<String>() {
			@Override
			public void onSuccess(ApiResponse<String> response) {
				view.getTitleSearchDesc().setText(response.getData());
			}

			@Override
			public void onFailure(Exception e) {
				DebugLog.debug("IndexHomePresenter-initSearch-->" + e);
			}
		});
	}

	/**
	 * Loads the channels into the pager: the pick page first, then a category page each.
	 */
	public void initTabs() {
		ApiClient.get(view.getHostActivity(), "home/channels", new TypeToken<List<Today_Classify>>() {
		}.getType(), new ApiClient.Callback<List<Today_Classify>>() {
			@Override
			public void onSuccess(ApiResponse<List<Today_Classify>> response) {
				// The answer may arrive after the host activity is destroyed; in that case the
				// pager and the static list are left as they were.
				if (view.getHostActivity().isDestroyed()) {
					return;
				}
				// The list is stored before the pages are made, so anything that reads the static
				// list afterwards sees these channels.
				todayClassifyList = response.getData();
				view.getErrorReloadLayout().setVisibility(View.GONE);
				showChannels(todayClassifyList);
				// This runs only after the pager has its new pages.
				IndexHomeFragment.handlePushNavigation();
			}

			@Override
			public void onFailure(Exception e) {
				view.getErrorReloadLayout().setVisibility(View.VISIBLE);
			}
		});
	}

	private void showChannels(final List<Today_Classify> channels) {
		// The adapter keeps the list it is given; getItem makes a page only when the pager asks
		// for that position.
		view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildFm()) {
			@Override
			public Fragment getItem(int position) {
				Today_Classify channel = channels.get(position);
				// Position 0 is the pick channel and gets the pick fragment; every other position
				// gets a category page for that channel's cid.
				if (position == 0) {
					return HomePickFragment.newInstance(channel.getName());
				}
				return HomeCategoryFragment.newInstance(channel.getName(), channel.getCid());
			}

			@Override
			public int getCount() {
				return channels.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return channels.get(position).getName();
			}
		});
		// The tabs are bound after the adapter is set, so they take their titles from
		// getPageTitle.
		view.getTabLayout().setViewPager(view.getViewPager());
	}

	/**
	 * Shows the server's float ad, when there is one; its close part hides it.
	 */
	public void initFloatAd() {
		ApiClient.get(view.getHostActivity(), "home/float-ad", new TypeToken<Map<String, String>>() {
		}.getType(), new ApiClient.Callback<Map<String, String>>() {
			@Override
			public void onSuccess(ApiResponse<Map<String, String>> response) {
				// With no data, or no float view, there is nothing to show, and the float view
				// keeps its current visibility.
				if (response.getData() == null || view.getDragFloatView() == null) {
					return;
				}
				// Only the ad's "title" entry is used, as the image's content description.
				view.getImageFloatContent().setContentDescription(response.getData().get("title"));
				view.getDragFloatView().setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailure(Exception e) {
				DebugLog.debug("IndexHomePresenter-initFloatAd-->" + e);
			}
		});
		// The close listener is set at once rather than after the answer, so it is already in
		// place whenever the ad shows.
		view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.getDragFloatView().setVisibility(View.GONE);
			}
		});
	}

	public void initErrorReload() {
		view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initTabs();
			}
		});
	}

	/**
	 * Fills the pop-up grid with every channel's name.
	 */
	public void loadTodayGrid() {
		List<String> names = new ArrayList<>();
		// This list is empty until a channel load succeeds, which gives an empty grid.
		for (Today_Classify channel : todayClassifyList) {
			names.add(channel.getName());
		}
		view.getTodayDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_today_grid, names));
	}

	public void openSearch() {
		SearchActivity.start(view.getHostActivity(), null);
	}
}
