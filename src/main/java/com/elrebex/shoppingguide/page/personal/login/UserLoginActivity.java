/*
 * Collects a user name and password, sends them to the server as a login request, and stores the
 * token and user name it answers before closing. initView routes the login and back buttons to
 * onClick, which tells them apart by view id. For login, onClick rejects empty fields and
 * URL-encodes both into the request path. It then calls ApiClient with a callback that saves the
 * login through LoginChecker, or shows the failure's message.
 */
package com.elrebex.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.network.ApiClient;
import com.elrebex.shoppingguide.network.ApiResponse;
import com.elrebex.shoppingguide.ui.activity.base.BaseActivity;
import com.elrebex.shoppingguide.util.common.LoginChecker;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The login page: the server checks the user name and password; on success the login is stored
 * where LoginChecker reads it and the page finishes.
 */
public class UserLoginActivity extends BaseActivity {

	/**
	 * Found in initView and read on each login click.
	 */
	private EditText nameEdit, passwordEdit;

	@Override
	public int getLayoutId() {
		return R.layout.activity_user_login;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		nameEdit = (EditText) findViewById(R.id.edt_user_name);
		passwordEdit = (EditText) findViewById(R.id.edt_user_password);
		findViewById(R.id.btn_user_login).setOnClickListener(this);
		findViewById(R.id.linear_left_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back and login buttons get this listener, so any other click here is a login.
		if (v.getId() == R.id.linear_left_back) {
			finish();
			return;
		}
		// The name is trimmed but the password is kept as typed, so spaces in a password count and
		// a name of only spaces is empty.
		String name = nameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		if (name.isEmpty() || password.isEmpty()) {
			Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		String path;
		try {
			// Encoding stops an & or = in either field from splitting the query; for example, a
			// name "a&b" is sent as "a%26b".
			path = "user/login?name=" + URLEncoder.encode(name, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not reached in practice.
			throw new IllegalStateException(e);
		}
		ApiClient.get(this, path, new TypeToken<Map<String, String>>() {
		}.getType(), new ApiClient.Callback<Map<String, String>>() {
			@Override
			public void onSuccess(ApiResponse<Map<String, String>> response) {
				// The "token" and "user_name" entries of the answer are what LoginChecker stores.
				LoginChecker.saveLogin(UserLoginActivity.this, response.getData().get("token"), response.getData().get("user_name"));
				finish();
			}

			@Override
			public void onFailure(Exception e) {
				Toast.makeText(UserLoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}
}
