/*
 * Shows the logged-in user's favorites from the server in a list and lets the user select and
 * delete them. favorites is the list the adapter reads, selectedIds holds the chosen ids, and
 * selecting says whether the check boxes and the bottom bar show; every change to them ends in
 * showSelection, which redraws the counts, the boxes and the list. loadCollect replaces favorites
 * through showFavorites, and deleteSelected sends the selected ids and, on success, drops those
 * items locally. init must run before the first load, since it gives the list its adapter and the
 * controls their listeners.
 */
package com.elrebex.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.NormGoodsBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.favorite.CollectView;
import com.elrebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.elrebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elrebex.shoppingguide.util.common.LoginChecker;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The logged-in user's favorites. In selecting mode each item has a check box, the bottom bar
 * shows the "all" and "invalid" boxes with their counts, and delete removes the selected ones.
 */
public class CollectPresenterImpl implements CollectPresenter {

	private static final Type FAVORITES = new TypeToken<List<NormGoodsBean>>() {
	}.getType();

	private final CollectView view;
	private final List<NormGoodsBean> favorites = new ArrayList<>();
	/**
	 * A linked set keeps the ids in the order they were chosen, which is the order the delete
	 * request lists them in; being a set, it also ignores selecting the same id twice.
	 */
	private final Set<String> selectedIds = new LinkedHashSet<>();
	private final CollectAdapter adapter = new CollectAdapter();
	private boolean selecting;

	public CollectPresenterImpl(CollectView view) {
		this.view = view;
	}

	@Override
	public void init() {
		view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.VERTICAL, false));
		view.getRecyclerGoodsList().setAdapter(adapter);
		view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Entering or leaving selecting mode drops the whole selection.
				selecting = !selecting;
				selectedIds.clear();
				showSelection();
			}
		});
		view.getAllCheckboxLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Works as a toggle: with 3 favorites and 2 selected, a tap selects all 3, and a
				// second tap clears them. With no favorites both sizes are 0, so the tap selects
				// nothing.
				boolean allSelected = selectedIds.size() == favorites.size();
				selectedIds.clear();
				if (!allSelected) {
					for (NormGoodsBean goods : favorites) {
						selectedIds.add(goods.getId());
					}
				}
				showSelection();
			}
		});
		view.getInvalidCheckboxLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only expired items (overdue 1) change, and other selections stay: when every
				// expired item is already selected, they are all deselected; otherwise all of them
				// are selected.
				boolean invalidSelected = isInvalidSelected();
				for (NormGoodsBean goods : favorites) {
					if (goods.getOverdue() == 1 && invalidSelected) {
						selectedIds.remove(goods.getId());
					} else if (goods.getOverdue() == 1) {
						selectedIds.add(goods.getId());
					}
				}
				showSelection();
			}
		});
		view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteSelected();
			}
		});
		view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadCollect(70002);
			}
		});
		view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
			}
		});
	}

	@Override
	public void loadCollect(int loadType) {
		// Without a login no request is made: the not-logged-in layout shows and the list is
		// emptied.
		boolean loggedIn = LoginChecker.isLoggedIn(view.getHostActivity());
		view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		view.getErrorReloadLayout().setVisibility(View.GONE);
		if (!loggedIn) {
			showFavorites(new ArrayList<NormGoodsBean>());
			return;
		}
		if (loadType == 70002) {
			view.getLoadingMessage().setText(R.string.collect_loading);
			view.getLoadingLayout().setVisibility(View.VISIBLE);
		}
		ApiClient.get(view.getHostActivity(), "user/favorites?token=" + LoginChecker.getToken(view.getHostActivity()),
				FAVORITES, new ApiClient.Callback<List<NormGoodsBean>>() {
					@Override
					public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
						if (view.getRecyclerGoodsList() != null) {
							showFavorites(response.getData());
						}
					}

					@Override
					public void onFailure(Exception e) {
						if (view.getRecyclerGoodsList() != null) {
							// Passing favorites itself keeps the list already shown while still
							// ending the loading and the pull.
							showFavorites(favorites);
							view.getErrorReloadLayout().setVisibility(View.VISIBLE);
						}
					}
				});
	}

	private void showFavorites(List<NormGoodsBean> goodsList) {
		view.getLoadingLayout().setVisibility(View.GONE);
		view.getSwipeToLoadLayout().setRefreshing(false);
		// The copy comes first because goodsList can be favorites itself, as in the failure path;
		// clearing favorites before copying would empty the list being shown.
		List<NormGoodsBean> shown = new ArrayList<>(goodsList);
		favorites.clear();
		favorites.addAll(shown);
		// The ids of a new list start with nothing selected.
		selectedIds.clear();
		showSelection();
	}

	/**
	 * Removes the selected favorites on the server, then from the list.
	 */
	private void deleteSelected() {
		if (selectedIds.isEmpty()) {
			return;
		}
		// The ids are joined with commas; for example, ids 7 and 9 chosen in that order give
		// ids=7,9.
		String path = "user/favorites/delete?token=" + LoginChecker.getToken(view.getHostActivity())
				+ "&ids=" + TextUtils.join(",", selectedIds);
		ApiClient.get(view.getHostActivity(), path, FAVORITES, new ApiClient.Callback<List<NormGoodsBean>>() {
			@Override
			public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
				// Removes the items whose ids are in the selection when the answer arrives; on
				// failure the list and the selection stay as they were and the error is only
				// logged.
				for (Iterator<NormGoodsBean> each = favorites.iterator(); each.hasNext(); ) {
					if (selectedIds.contains(each.next().getId())) {
						each.remove();
					}
				}
				selectedIds.clear();
				showSelection();
			}

			@Override
			public void onFailure(Exception e) {
				DebugLog.error("CollectPresenterImpl-deleteSelected-->" + e);
			}
		});
	}

	/**
	 * True only when there is at least one expired item and every expired item is selected: with
	 * expired A and B, the selection {A} gives false and {A, B} gives true; with no expired item
	 * the result is false.
	 */
	private boolean isInvalidSelected() {
		int invalid = 0;
		for (NormGoodsBean goods : favorites) {
			if (goods.getOverdue() == 1) {
				invalid++;
				if (!selectedIds.contains(goods.getId())) {
					return false;
				}
			}
		}
		return invalid > 0;
	}

	private void showSelection() {
		int invalid = 0;
		for (NormGoodsBean goods : favorites) {
			invalid += goods.getOverdue() == 1 ? 1 : 0;
		}
		int shown = selecting ? View.VISIBLE : View.GONE;
		view.getCollectManageText().setText(selecting ? R.string.collect_done : R.string.collect_manage);
		view.getAllBaseLayout().setVisibility(shown);
		view.getInvalidBaseLayout().setVisibility(shown);
		view.getCollectDeleteLayout().setVisibility(shown);
		view.getCollectAllNum().setText(String.valueOf(favorites.size()));
		view.getInvalidNumText().setText(String.valueOf(invalid));
		// The all box needs a non-empty list, so an empty list never shows it checked.
		view.getCheckboxCollectAll().setChecked(!favorites.isEmpty() && selectedIds.size() == favorites.size());
		view.getCheckboxCollectInvalid().setChecked(isInvalidSelected());
		// Rebinds every item, so each item's check box follows selecting and selectedIds.
		adapter.notifyDataSetChanged();
	}

	private class CollectAdapter extends RecyclerView.Adapter<CollectHolder> {

		@Override
		public CollectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new CollectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false));
		}

		@Override
		public void onBindViewHolder(CollectHolder holder, int position) {
			final NormGoodsBean goods = favorites.get(position);
			holder.bind(goods);
			holder.invalid.setVisibility(goods.getOverdue() == 1 ? View.VISIBLE : View.GONE);
			holder.checkBox.setVisibility(selecting ? View.VISIBLE : View.GONE);
			holder.checkBox.setChecked(selectedIds.contains(goods.getId()));
			// The listener is set on each bind because holders are reused, and it captures this
			// item's goods. If remove returns false, the id was not selected, so it is added
			// instead.
			holder.checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!selectedIds.remove(goods.getId())) {
						selectedIds.add(goods.getId());
					}
					showSelection();
				}
			});
		}

		@Override
		public int getItemCount() {
			return favorites.size();
		}
	}

	/**
	 * Adds the item's check box and its expired label to the shared goods holder.
	 */
	private static class CollectHolder extends GoodsListAdapter.GoodsHolder {

		final CheckBox checkBox;
		final View invalid;

		CollectHolder(View itemView) {
			super(itemView);
			checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_collect_item);
			invalid = itemView.findViewById(R.id.tv_goods_invalid);
		}
	}
}
