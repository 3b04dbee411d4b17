/*
 * Serializable pairing of one merchant's name with its goods lines. ConfirmOrderUI receives a list
 * of these as the "merchantList" extra.
 */
package cdv.jiulongpo.mobilestation.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A merchant with the goods lines bought from it.
 */
public class Merchant implements Serializable {
	private int id;
	private String name;
	/**
	 * The concrete ArrayList keeps the field serializable. ConfirmOrderUI loops over it directly,
	 * so it must not be null.
	 */
	private ArrayList<Merchandise> merchandises;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<Merchandise> getMerchandises() {
		return merchandises;
	}

	public void setMerchandises(ArrayList<Merchandise> merchandises) {
		this.merchandises = merchandises;
	}
}
