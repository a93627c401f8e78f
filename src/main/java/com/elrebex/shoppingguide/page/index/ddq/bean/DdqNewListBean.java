/*
 * Holds the data for one listed item and, through its list field, a group of ListBean entries that
 * carry the same item fields. All state is private and reached only through getters and setters,
 * so the object does no checking or conversion of its own. Unset String and List fields read as
 * null and unset numbers as zero.
 */
package com.elrebex.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {
	/**
	 * type, is_video, overdue and tag are raw ints, and the code attaches no meaning to their
	 * values.
	 */
	private int         type;
	private int         is_video;
	/**
	 * coupon_value, price, quan_num, quan_over and sell_num are held as strings, so any arithmetic
	 * needs parsing first, and the caller must handle a null or non-numeric value.
	 */
	private String       coupon_value;
	private String       goods_id;
	private String       huodong_type;
	/**
	 * id and goods_id are separate fields that are both kept, and neither is derived from the
	 * other.
	 */
	private String       id;
	private String       image;
	private String       new_words;
	private int          overdue;
	private String       price;
	private String       quan_num;
	private String       quan_over;
	/**
	 * 销量
	 */
	private String       sell_num;
	/**
	 * 开抢时间（时间戳）
	 */
	private long         start_time;
	private int          tag;
	private String       title;
	/**
	 * Entries of the nested ListBean type. This is null until setList is called, and setList keeps
	 * the given list itself rather than a copy.
	 */
	private List<ListBean> list;

	public String getCoupon_value() {
		return coupon_value;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getHuodong_type() {
		return huodong_type;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public int getIs_video() {
		return is_video;
	}

	/**
	 * Returns the stored list reference, so changes the caller makes to it show up in this bean.
	 */
	public List<ListBean> getList() {
		return list;
	}

	public String getNew_words() {
		return new_words;
	}

	public int getOverdue() {
		return overdue;
	}

	public String getPrice() {
		return price;
	}

	public String getQuan_num() {
		return quan_num;
	}

	public String getQuan_over() {
		return quan_over;
	}

	public String getSell_num() {
		return sell_num;
	}

	/**
	 * Returns 0 when no start time has been set, and callers cannot tell that apart from a real
	 * zero timestamp.
	 */
	public long getStart_time() {
		return start_time;
	}

	public int getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setCoupon_value(String coupon_value) {
		this.coupon_value = coupon_value;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setHuodong_type(String huodong_type) {
		this.huodong_type = huodong_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIs_video(int is_video) {
		this.is_video = is_video;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public void setNew_words(String new_words) {
		this.new_words = new_words;
	}

	public void setOverdue(int overdue) {
		this.overdue = overdue;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuan_num(String quan_num) {
		this.quan_num = quan_num;
	}

	public void setQuan_over(String quan_over) {
		this.quan_over = quan_over;
	}

	public void setSell_num(String sell_num) {
		this.sell_num = sell_num;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Static nested entry with the same item fields as the outer class except type and list, so
	 * nesting stops at one level. It needs no outer instance to be created.
	 */
	public static class ListBean {
		private String goods_id;

		private String       coupon_value;
		private String       huodong_type;
		private String       id;
		private String       image;
		private int    is_video;
		private String       new_words;
		private int          overdue;
		private String       price;
		private String       quan_num;
		private String       quan_over;
		private String       sell_num;
		/**
		 * Held as long like the outer start_time, so values beyond the int range fit.
		 */
		private long         start_time;
		private int          tag;
		private String       title;

		public String getCoupon_value() {
			return coupon_value;
		}

		public String getGoods_id() {
			return goods_id;
		}

		public String getHuodong_type() {
			return huodong_type;
		}

		public String getId() {
			return id;
		}

		public String getImage() {
			return image;
		}

		public int getIs_video() {
			return is_video;
		}

		public String getNew_words() {
			return new_words;
		}

		public int getOverdue() {
			return overdue;
		}

		public String getPrice() {
			return price;
		}

		public String getQuan_num() {
			return quan_num;
		}

		public String getQuan_over() {
			return quan_over;
		}

		public String getSell_num() {
			return sell_num;
		}

		public long getStart_time() {
			return start_time;
		}

		public int getTag() {
			return tag;
		}

		public String getTitle() {
			return title;
		}

		public void setCoupon_value(String coupon_value) {
			this.coupon_value = coupon_value;
		}

		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}

		public void setHuodong_type(String huodong_type) {
			this.huodong_type = huodong_type;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setIs_video(int is_video) {
			this.is_video = is_video;
		}

		public void setNew_words(String new_words) {
			this.new_words = new_words;
		}

		public void setOverdue(int overdue) {
			this.overdue = overdue;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setQuan_num(String quan_num) {
			this.quan_num = quan_num;
		}

		public void setQuan_over(String quan_over) {
			this.quan_over = quan_over;
		}

		public void setSell_num(String sell_num) {
			this.sell_num = sell_num;
		}

		public void setStart_time(long start_time) {
			this.start_time = start_time;
		}

		public void setTag(int tag) {
			this.tag = tag;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
