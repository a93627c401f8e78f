/*
 * Stores the login in the private "login" preferences of the application context: saveLogin writes
 * token and user name together, the getters fall back to empty, and clearLogin removes every key.
 */
package com.elrebex.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the stored login: the token of the user who logged in, kept until log out.
 */
public class LoginChecker {

	public static SharedPreferences getLoginPrefs(Context context) {
		return context.getApplicationContext().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	public static String getToken(Context context) {
		return getLoginPrefs(context).getString("token", "");
	}

	/**
	 * A missing token reads as the empty default, so this is false until saveLogin stores a
	 * non-empty token.
	 */
	public static boolean isLoggedIn(Context context) {
		return !getToken(context).isEmpty();
	}

	public static void saveLogin(Context context, String token, String userName) {
		getLoginPrefs(context).edit().putString("token", token).putString("user_name", userName).apply();
	}

	public static String getUserName(Context context) {
		return getLoginPrefs(context).getString("user_name", "");
	}

	public static void clearLogin(Context context) {
		getLoginPrefs(context).edit().clear().apply();
	}
}
