/*
 * Gson target for the order detail reply. main_msg holds the order's header strings, and goods
 * reuses MineOrderResult.Goods so the detail rows bind like the order rows.
 */
package cdv.jiulongpo.mobilestation.data;

import java.util.List;

/**
 * One order in detail: its main message and its goods lines.
 */
public class MineOrderDetailedModel {
	public MainMsg main_msg;
	public List<MineOrderResult.Goods> goods;

	/**
	 * Every field is a string exactly as the server sends it; none is parsed here.
	 */
	public static class MainMsg {
		public String order_sn;
		public String order_tag;
		public String order_des;
		public String add_time;
		public String money_paid;
		public String buyer_name;
		public String buyer_tel;
		public String buyer_address;
		public String business_name;
		public String business_tel;
		public String des_name;
		public String shipping_name;
		public String des_content;
		public String invoice_number;
		public String delivery_str;
		public String delivery_time;
	}
}
