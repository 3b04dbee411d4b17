/*
 * Serializable goods line that travels inside Merchant through Intent extras. ConfirmOrderUI reads
 * its id, name, number and paidPrice.
 */
package cdv.jiulongpo.mobilestation.data;

import java.io.Serializable;

/**
 * One goods line of an order to place, or of the cart.
 */
public class Merchandise implements Serializable {
	private int id;
	private String imgUrl;
	private String name;
	/**
	 * Kept as text. ConfirmOrderUI parses it with Integer.parseInt, so it must hold a whole
	 * number.
	 */
	private String number;
	private String shopPrice;
	/**
	 * Also text. ConfirmOrderUI parses it with Double.parseDouble for the order total.
	 */
	private String paidPrice;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	public String getPaidPrice() {
		return paidPrice;
	}

	public void setPaidPrice(String paidPrice) {
		this.paidPrice = paidPrice;
	}
}
