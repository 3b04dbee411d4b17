/*
 * Gson target for the product detail reply. Nested lists arrive as objects wrapping a data array,
 * which ListOf mirrors, and goods also serves as the element of the plain goods list.
 */
package cdv.jiulongpo.mobilestation.data;

import java.util.ArrayList;

/**
 * One product as the server details it; is_show 2 means it can be bought.
 */
public class ProductDetailModel {
	public String contentid;
	public String goods_name;
	public String goods_thumb;
	public String goods_desc;
	public String shop_price;
	public String market_price;
	public int is_show;
	public String provider_id;
	public String provider_name;
	public String provider_thumb;
	public ListOf<Property> nature;
	public ListOf<String> goods_images;
	public ListOf<goods> recommend;

	/**
	 * Matches an object holding one data array, so nature, goods_images and recommend are each
	 * read through .data.
	 */
	public static class ListOf<T> {
		public ArrayList<T> data;
	}

	/** A product line of a list: the goods list or the recommendations. */
	public static class goods {
		public String contentid;
		public String goods_name;
		public String goods_thumb;
		public String shop_price;
		public String market_price;
	}

	public static class Property {
		public String name;
		public String desc;
	}
}
