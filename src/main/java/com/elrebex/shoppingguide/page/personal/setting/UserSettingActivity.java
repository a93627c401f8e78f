/*
 * Shows the settings page, with the log-out row visible only while LoginChecker reports a stored
 * login. Every click this page handles finishes it; a click on the log-out row first clears the
 * stored login.
 */
package com.elrebex.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.ui.activity.base.BaseActivity;
import com.elrebex.shoppingguide.util.common.LoginChecker;

/**
 * The settings page: log out clears the stored login.
 */
public class UserSettingActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_user_setting;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		findViewById(R.id.linear_left_back).setOnClickListener(this);
		findViewById(R.id.linear_setting_logout).setOnClickListener(this);
		// A hidden row cannot be tapped, so log-out is offered only when there is a login to
		// clear.
		findViewById(R.id.linear_setting_logout).setVisibility(LoginChecker.isLoggedIn(this) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.linear_setting_logout) {
			LoginChecker.clearLogin(this);
		}
		// Runs for the back button as well as after a log-out.
		finish();
	}
}
