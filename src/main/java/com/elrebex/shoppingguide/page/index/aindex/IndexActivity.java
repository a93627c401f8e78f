package com.elrebex.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.config.push.PushConfig;
import com.elrebex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.elrebex.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.elrebex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.elrebex.shoppingguide.page.index.home.IndexHomeFragment;
import com.elrebex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.elrebex.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.elrebex.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The start page: a bottom bar of six tabs over the shown tab's page. The pages are added once
 * and then shown or hidden; each is told when it shows and hides.
 */
public class IndexActivity extends BaseActivity {

	/**
	 * Set when a push started the app naming a category; the home tab clears it once it has shown
	 * that category's page.
	 */
	public static boolean isFromPush;

	/**
	 * A tab's index here is also its position in tabPages and its case in tabConsumesKey.
	 */
	private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_ddq, R.id.tv_tab_nine,
			R.id.tv_tab_editor, R.id.tv_tab_collect, R.id.tv_tab_personal};

	private FragmentPagerAdapter tabPages;
	private ViewGroup tabContainer;
	private int currentTab;

	@Override
	public int getLayoutId() {
		return R.layout.activity_index;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// Without this extra, the stored cid and the flag keep whatever values they already had.
		String pushCid = intent.getStringExtra("intent_push_cid");
		if (pushCid != null) {
			PushConfig.setPushCid(pushCid);
			isFromPush = true;
		}
		tabContainer = (ViewGroup) findViewById(R.id.frame_index_content);
		tabPages = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				switch (position) {
					case 0:
						return IndexHomeFragment.newInstance(getString(R.string.tab_home));
					case 1:
						return IndexDdqNewFragment.newInstance(getString(R.string.tab_ddq));
					case 2:
						return IndexNineNewFragment.newInstance(getString(R.string.tab_nine));
					case 3:
						return IndexEditorSayFragment.newInstance(getString(R.string.tab_editor));
					case 4:
						return IndexCollectFragment.newInstance(getString(R.string.tab_collect));
					default:
						return IndexPersonalFragment.newInstance(getString(R.string.tab_personal));
				}
			}

			@Override
			public int getCount() {
				// Six pages, one per tab id; getItem's default case builds the sixth.
				return TAB_IDS.length;
			}
		};
		for (int tabId : TAB_IDS) {
			findViewById(tabId).setOnClickListener(this);
		}
		// The home tab shows first.
		showTab(0);
	}

	@Override
	public void onClick(View v) {
		// The clicked view's id picks the tab; a click on any other view changes nothing.
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (TAB_IDS[i] == v.getId()) {
				showTab(i);
			}
		}
	}

	/**
	 * Records the tab for the back key, then shows its page and marks only its tab as selected.
	 */
	public void showTab(int position) {
		currentTab = position;
		tabPages.show(tabContainer, position);
		for (int i = 0; i < TAB_IDS.length; i++) {
			findViewById(TAB_IDS[i]).setSelected(i == position);
		}
	}

	/**
	 * The back key goes first to the shown tab; when the tab does not consume it, the app ends.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// The back key is always consumed here and never reaches the system. When no tab claims
		// it, the activity finishes.
		if (!tabConsumesKey(keyCode, event)) {
			finish();
		}
		return true;
	}

	private boolean tabConsumesKey(int keyCode, KeyEvent event) {
		switch (currentTab) {
			case 0:
				return IndexHomeFragment.consumeBackKey(keyCode, event);
			case 1:
				return IndexDdqNewFragment.isNotBackKey(keyCode, event);
			case 2:
				return IndexNineNewFragment.isNotBackKey(keyCode, event);
			case 5:
				return IndexPersonalFragment.isNotBackKey(keyCode, event);
			// Tabs 3 and 4 never consume the key.
			default:
				return false;
		}
	}

	/**
	 * Reloads the home tab's shared parts: its search hint, channels and float ad.
	 */
	public void refreshHomeData() {
		IndexHomeFragment.reloadAllData();
	}

	/**
	 * Reloads the home tab's channels.
	 */
	public void refreshHomeState() {
		IndexHomeFragment.refreshTodayList();
	}
}
