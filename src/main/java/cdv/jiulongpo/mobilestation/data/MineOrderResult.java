/*
 * Gson target for one element of the order list reply. Gson fills the private fields by their JSON
 * names, and the getters return them unchanged.
 */
package cdv.jiulongpo.mobilestation.data;

import java.util.List;

/**
 * One order of the order list: a single merchant's goods.
 */
public class MineOrderResult {
	private String order_sn;
	private String order_tag;
	private String order_des;
	private String business_name;
	private String goods_amount;
	private String money_paid;
	/**
	 * The transient isChecked below is skipped by Gson, so it starts false for every parsed order.
	 */
	private List<Goods> goods;
	/** Chosen in the list; never sent by the server. */
	public transient boolean isChecked;

	public String getOrder_sn() {
		return order_sn;
	}

	public String getOrder_tag() {
		return order_tag;
	}

	public String getOrder_des() {
		return order_des;
	}

	public String getBusiness_name() {
		return business_name;
	}

	public String getGoods_amount() {
		return goods_amount;
	}

	public String getMoney_paid() {
		return money_paid;
	}

	public List<Goods> getGoods() {
		return goods;
	}

	/** A goods line of an order. */
	public static class Goods {
		/**
		 * Plain strings as sent; MineOrderAdapterTwo adds the price and count prefixes for
		 * display.
		 */
		public String goods_name;
		public String goods_price;
		public String goods_number;
	}
}
