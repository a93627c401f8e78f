/*
 * Loads the 9.9 tab's categories and shows them in two places: a four-column navigation grid, and
 * a pager with one goods page per category tied to the tab strip. A first load (70002) shows the
 * loading layout, while a pull does not. Both hide the error layout first and show it again on
 * failure, and the error layout's reload runs a first load. refreshData reloads the categories and
 * also the goods of the page on screen, which it finds through the pages map that getItem fills.
 * After each successful load the pager goes back to the position it was showing.
 */
package com.elrebex.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.db.Today_Classify;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.elrebex.shoppingguide.page.index.nine.NineNewView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The 9.9 tab: its categories in the navigation grid and as tabs over one goods page each.
 */
public class NineNewPresenter implements NinePresenter {

	private final NineNewView view;
	/**
	 * Each answer refills this list in place; the grid and pager adapters read it by position.
	 */
	private final List<Today_Classify> categories = new ArrayList<>();
	/**
	 * Maps a pager position to the page made for it, so a pull can reach the page on screen.
	 */
	private final SparseArray<NineGoodsListFragment> pages = new SparseArray<>();

	public NineNewPresenter(NineNewView view) {
		this.view = view;
	}

	@Override
	public void loadData(int loadType) {
		if (loadType == 70002) {
			view.getLoadingLayout().setVisibility(View.VISIBLE);
		}
		view.getErrorReloadLayout().setVisibility(View.GONE);
		// The listener is set again on every load; each one replaces the last, so one tap starts
		// one load.
		view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData(70002);
			}
		});
		ApiClient.get(view.getCurrentActivity(), "nine/categories", new TypeToken<List<Today_Classify>>() {
		}.getType(), new ApiClient.Callback<List<Today_Classify>>() {
			@Override
			public void onSuccess(ApiResponse<List<Today_Classify>> response) {
				// A null pager means the tab's views are gone, so the answer is dropped.
				if (view.getViewPager() == null) {
					return;
				}
				loaded();
				categories.clear();
				categories.addAll(response.getData());
				showCategories();
			}

			@Override
			public void onFailure(Exception e) {
				if (view.getViewPager() == null) {
					return;
				}
				loaded();
				view.getErrorReloadLayout().setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void refreshData() {
		loadData(70001);
		// This is null when no page has been made for the current position; in that case only the
		// categories reload.
		NineGoodsListFragment shownPage = pages.get(view.getViewPager().getCurrentItem());
		if (shownPage != null) {
			shownPage.loadGoods();
		}
	}

	private void loaded() {
		view.getLoadingLayout().setVisibility(View.GONE);
		view.getRefreshLayout().setRefreshing(false);
	}

	private void showCategories() {
		view.getNavigationRecycler().setLayoutManager(new GridLayoutManager(view.getCurrentActivity(), 4));
		view.getNavigationRecycler().setAdapter(new NavigationAdapter());
		// The position is kept so that it can be restored after the new adapter is set. For
		// example, if the third page (index 2) is showing, a pull comes back to index 2. max keeps
		// the value at 0 or above.
		int shown = Math.max(view.getViewPager().getCurrentItem(), 0);
		view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getPagerFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Each call makes a new page and records it, replacing any older entry at that
				// position.
				pages.put(position, NineGoodsListFragment.newInstance(categories.get(position).getCid()));
				return pages.get(position);
			}

			@Override
			public int getCount() {
				return categories.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return categories.get(position).getName();
			}
		});
		view.getTabLayout().setViewPager(view.getViewPager());
		// Goes back to the page that was showing before the new adapter was set.
		view.getViewPager().setCurrentItem(shown);
	}

	/**
	 * One cell per category; a tap shows its page.
	 */
	private class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Each cell is the item layout's root view, which onBindViewHolder casts to a
			// TextView.
			return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_today_grid, parent, false)) {
			};
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			((TextView) holder.itemView).setText(categories.get(position).getName());
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The grid and the pager read the same list in the same order, so a cell's
					// position is also its page's position.
					view.getViewPager().setCurrentItem(position);
				}
			});
		}

		@Override
		public int getItemCount() {
			return categories.size();
		}
	}
}
