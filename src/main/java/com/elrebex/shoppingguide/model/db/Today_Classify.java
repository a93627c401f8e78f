package com.elrebex.shoppingguide.model.db;

/**
 * A home channel: its category id and name.
 */
public class Today_Classify {

	/**
	 * An int here, while PushConfig keeps a category id as a string.
	 */
	private int cid;
	private String name;

	public int getCid() {
		return cid;
	}

	public String getName() {
		return name;
	}
}
