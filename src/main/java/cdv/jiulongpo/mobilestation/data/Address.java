/*
 * Serializable, so it can travel in Intent extras. Its getters return the fields as Gson filled
 * them, with getUserName giving name and getDetailContent giving street.
 */
package cdv.jiulongpo.mobilestation.data;

import java.io.Serializable;

/**
 * A consignee address of the user; moren is 1 for the default address.
 */
public class Address implements Serializable {
	private int id;
	private String name;
	private String tel;
	private String area;
	private String street;
	private int moren;

	public int getId() {
		return id;
	}

	public String getUserName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getArea() {
		return area;
	}

	public String getDetailContent() {
		return street;
	}

	public int getMoren() {
		return moren;
	}
}
