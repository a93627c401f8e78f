/*
 * Loads the list of rush-buy rounds from the server and turns it into one pager page per round,
 * with the indicator tied to the pager. loadData shows the loading layout, and the answer either
 * builds the pages through showRounds or shows the error layout, whose button calls loadData
 * again. The host decides which list fragment each page holds: DdqActivity gets DdqListFragment,
 * any other host gets IndexDdqNewListFragment.
 */
package com.elrebex.shoppingguide.page.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.RushBuyRoundBean;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.ddq.DdqActivity;
import com.elrebex.shoppingguide.page.ddq.DdqListFragment;
import com.elrebex.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.elrebex.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.elrebex.shoppingguide.page.index.ddq.presenter.DdqActivityPresenter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The rush-buy rounds of DdqActivity and of the rush-buy tab: one list page per round under the
 * round indicator, the round that is rushing now selected.
 */
public class DdqActivityPresenterImpl implements DdqActivityPresenter {

	private final IndexDdqHostView view;

	public DdqActivityPresenterImpl(IndexDdqHostView view) {
		this.view = view;
	}

	@Override
	public void loadData() {
		view.getLoadingLayout().setVisibility(View.VISIBLE);
		view.getErrorReloadLayout().setVisibility(View.GONE);
		// The listener is set anew on each load and replaces the one before, so the reload button
		// repeats this same request.
		view.getReloadButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		ApiClient.get(view.getHostActivity(), "ddq/rounds", new TypeToken<List<RushBuyRoundBean>>() {
		}.getType(), new ApiClient.Callback<List<RushBuyRoundBean>>() {
			@Override
			public void onSuccess(ApiResponse<List<RushBuyRoundBean>> response) {
				// The answer arrives later on the main thread; if the host has no pager by then,
				// nothing is drawn.
				if (view.getViewPager() == null) {
					return;
				}
				view.getLoadingLayout().setVisibility(View.GONE);
				showRounds(response.getData());
			}

			@Override
			public void onFailure(Exception e) {
				if (view.getViewPager() == null) {
					return;
				}
				view.getLoadingLayout().setVisibility(View.GONE);
				view.getErrorReloadLayout().setVisibility(View.VISIBLE);
			}
		});
	}

	private void showRounds(final List<RushBuyRoundBean> rounds) {
		final String[] states = view.getHostActivity().getResources().getStringArray(R.array.ddq_round_states);
		view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				if (view instanceof DdqActivity) {
					return DdqListFragment.newInstance(rounds.get(position));
				}
				return IndexDdqNewListFragment.newInstance(rounds.get(position));
			}

			@Override
			public int getCount() {
				return rounds.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// A tab shows the round's label, a line break, then the state label at the index
				// of its status; for example, a status of 1 takes the second entry of
				// ddq_round_states.
				return rounds.get(position).getRound_show() + "\n" + states[rounds.get(position).getStatus()];
			}
		});
		view.getIndicatorView().setViewPager(view.getViewPager());
		view.getTabBackLayout().setVisibility(View.VISIBLE);
		// When several rounds have status 1, the last of them ends up selected.
		for (int i = 0; i < rounds.size(); i++) {
			if (rounds.get(i).getStatus() == 1) {
				view.getViewPager().setCurrentItem(i);
			}
		}
	}
}
