/*
 * Gson target for the pay reply: the payment page's url and its query param, both as strings.
 */
package cdv.jiulongpo.mobilestation.data;

/**
 * Where to pay an order: the page's url and its query.
 */
public class PayModel {
	private String url;
	private String param;

	public String getUrl() {
		return url;
	}

	public String getParam() {
		return param;
	}
}
