/*
 * Backs the personal tab. It shows the login state and the user's saving, opens page rows either
 * locally or through a server-given address, and shares a server-given text. It also offers
 * updates of two apps, named "old" and "pro". loadData fills the versions map, and both
 * showVersion and download read it, so before loadData succeeds an update tap only reports the app
 * as newest. Server versions are compared part by part with the installed versionName. Failures of
 * background loads are logged; failures of taps the user waits on show a short error toast.
 */
package com.elrebex.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.elrebex.shoppingguide.page.index.aindex.IndexActivity;
import com.elrebex.shoppingguide.page.index.personal.IndexPersonalView;
import com.elrebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.elrebex.shoppingguide.util.common.LoginChecker;
import com.elrebex.shoppingguide.util.log.DebugLog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The personal tab: the login state and saving, the page rows, share, and the two update rows.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

	/**
	 * One type token serves all the string-to-string maps that several requests return.
	 */
	private static final Type TEXTS = new TypeToken<Map<String, String>>() {
	}.getType();

	/**
	 * The server's link names of the rows that open an address.
	 */
	private static final Map<Integer, String> PAGE_LINKS = new HashMap<>();

	static {
		// Codes 20005 and 20006 are handled in openPage before this map is read, so they have no
		// entry here.
		PAGE_LINKS.put(20007, "feedback");
		PAGE_LINKS.put(20008, "service");
		PAGE_LINKS.put(20009, "about");
		PAGE_LINKS.put(20010, "help");
		PAGE_LINKS.put(30001, "my_cart");
		PAGE_LINKS.put(30002, "my_order");
	}

	private final IndexPersonalView view;
	/**
	 * This map is empty until loadData succeeds, and is then replaced by the server's map.
	 * download reads two entries from it: the app's name for the version, and the name plus "_url"
	 * for the address.
	 */
	private Map<String, String> versions = new HashMap<>();

	public IndexPersonalPresenterImpl(IndexPersonalView view) {
		this.view = view;
	}

	@Override
	public void init() {
		view.getLoginRegisterView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
			}
		});
	}

	@Override
	public void onVisible() {
		final Activity activity = view.getHostActivity();
		boolean loggedIn = LoginChecker.isLoggedIn(activity);
		// The login/register text and the user's name are opposites, so exactly one of them shows;
		// the saving shows only when the user is logged in.
		view.getLoginRegisterView().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		view.getUserNameView().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		view.getUserNameView().setText(LoginChecker.getUserName(activity));
		view.getSaveMoneyBaseLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		if (loggedIn) {
			// The saving is requested with the stored token, and only when the user is logged in.
			ApiClient.get(activity, "user/saving?token=" + LoginChecker.getToken(activity), String.class,
					new ApiClient.Callback<String>() {
						@Override
						public void onSuccess(ApiResponse<String> response) {
							// The saving is formatted through the goods_price string resource.
							view.getSaveMoneyValueView().setText(activity.getString(R.string.goods_price, response.getData()));
						}

						@Override
						public void onFailure(Exception e) {
							DebugLog.debug("IndexPersonalPresenterImpl-saving-->" + e);
						}
					});
		}
	}

	@Override
	public void loadData() {
		final Activity activity = view.getHostActivity();
		ApiClient.get(activity, "app/versions", TEXTS, new ApiClient.Callback<Map<String, String>>() {
			@Override
			public void onSuccess(ApiResponse<Map<String, String>> response) {
				// The whole map is replaced, so any entry missing from this answer is gone until
				// the next load.
				versions = response.getData();
				showVersion("old", view.getVersionNameOldView(), view.getVersionNameNotificationOldView());
				showVersion("pro", view.getVersionNameProView(), view.getVersionNameNotificationProView());
			}

			@Override
			public void onFailure(Exception e) {
				DebugLog.debug("IndexPersonalPresenterImpl-versions-->" + e);
			}
		});
	}

	private void showVersion(String app, TextView versionView, TextView notificationView) {
		versionView.setText(versions.get(app));
		// The notice shows only when the server's version is newer than the installed one.
		notificationView.setVisibility(isNewer(versions.get(app)) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Whether the version is newer than the installed one, comparing number by number.
	 */
	private boolean isNewer(String version) {
		String installed;
		try {
			Context context = view.getHostActivity();
			// The installed version is looked up by this app's own package name; the checked
			// exception is rethrown unchecked.
			installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// split takes a regular expression, so the dot has to be escaped.
		String[] newer = version.split("\\.");
		String[] older = installed.split("\\.");
		// A missing part counts as 0. For example, "2.1" against "2.0.9" differs by 1 at the
		// second part, so it is newer, while "1.2" against "1.2.0" ends equal, so it is not. A
		// part that is not a number makes parseInt throw.
		for (int i = 0; i < Math.max(newer.length, older.length); i++) {
			int difference = (i < newer.length ? Integer.parseInt(newer[i]) : 0) - (i < older.length ? Integer.parseInt(older[i]) : 0);
			if (difference != 0) {
				// The first part that differs decides the result.
				return difference > 0;
			}
		}
		// Every part is equal, so the version is not newer.
		return false;
	}

	@Override
	public void openPage(int pageCode) {
		final Activity activity = view.getHostActivity();
		// Code 20005 switches the host to tab 4; the cast needs the host to be an IndexActivity.
		if (pageCode == 20005) {
			((IndexActivity) activity).showTab(4);
			return;
		}
		if (pageCode == 20006) {
			activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
			return;
		}
		// Any other code is looked up in PAGE_LINKS. The server's "links" map then gives the
		// address under that name, which is opened with ACTION_VIEW.
		final String link = PAGE_LINKS.get(pageCode);
		ApiClient.get(activity, "links", TEXTS, new ApiClient.Callback<Map<String, String>>() {
			@Override
			public void onSuccess(ApiResponse<Map<String, String>> response) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData().get(link))));
			}

			@Override
			public void onFailure(Exception e) {
				Toast.makeText(activity, R.string.error_reminder, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void openMyPage(int pageCode) {
		// This takes the same codes as openPage.
		openPage(pageCode);
	}

	@Override
	public void share() {
		final Activity activity = view.getHostActivity();
		ApiClient.get(activity, "app/share", String.class, new ApiClient.Callback<String>() {
			@Override
			public void onSuccess(ApiResponse<String> response) {
				// Shares the server's text as plain text through a chooser titled with the
				// personal_share string.
				Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, response.getData());
				activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
			}

			@Override
			public void onFailure(Exception e) {
				Toast.makeText(activity, R.string.error_reminder, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void checkOldUpdate() {
		download("old");
	}

	@Override
	public void checkProUpdate() {
		download("pro");
	}

	/**
	 * Downloads the app's newest version when it is newer than the installed one; else says so.
	 */
	private void download(String app) {
		Activity activity = view.getHostActivity();
		String version = versions.get(app);
		// No version means loadData has not succeeded yet; that case and a version that is not
		// newer both only show the newest-version toast.
		if (version == null || !isNewer(version)) {
			Toast.makeText(activity, R.string.personal_update_newest, Toast.LENGTH_SHORT).show();
			return;
		}
		DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		// The address is the map's entry under the app's name plus "_url", for example "old_url";
		// the download's title is the app name, a space and the version.
		downloads.enqueue(new DownloadManager.Request(Uri.parse(versions.get(app + "_url")))
				.setTitle(activity.getString(R.string.app_name) + " " + version));
		view.getDownloadStatusView().setText(activity.getString(R.string.personal_update_downloading, version));
		view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
	}
}
