/*
 * Holds one decoded payload through plain getters and setters: a started flag, the current round,
 * a list of DdqNewListBean items and a banner list.
 */
package com.elrebex.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {
	private int is_started;
	private String              current_round;
	private List<DdqNewListBean> list;
	/**
	 * Typed as List<?>, so callers must cast its elements themselves.
	 */
	private List<?>             banner;

	public List<?> getBanner() {
		return banner;
	}

	public String getCurrent_round() {
		return current_round;
	}

	public int getIs_started() {
		return is_started;
	}

	public List<DdqNewListBean> getList() {
		return list;
	}

	public void setBanner(List<?> banner) {
		this.banner = banner;
	}

	public void setCurrent_round(String current_round) {
		this.current_round = current_round;
	}

	public void setIs_started(int is_started) {
		this.is_started = is_started;
	}

	public void setList(List<DdqNewListBean> list) {
		this.list = list;
	}

}
