package com.elrebex.shoppingguide.config.push;

/**
 * The category id that a push named when it started the app; "-1" when none.
 */
public class PushConfig {

	/**
	 * Static, so it lasts as long as the process and starts again at "-1" with a new one.
	 */
	private static String pushCid = "-1";

	public static String getPushCid() {
		return pushCid;
	}

	public static void setPushCid(String cid) {
		pushCid = cid;
	}
}
