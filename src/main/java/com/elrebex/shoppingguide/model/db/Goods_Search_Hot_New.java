package com.elrebex.shoppingguide.model.db;

/**
 * A search word: a hot word or a category from the server, or a word the user typed.
 */
public class Goods_Search_Hot_New {

	private int act;
	private String name;
	private String describe;

	public void setAct(int act) {
		this.act = act;
	}

	public String getName() {
		return name;
	}

	/**
	 * Unlike the other beans, this one has setters, so a word can be built locally as well as
	 * parsed.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
}
