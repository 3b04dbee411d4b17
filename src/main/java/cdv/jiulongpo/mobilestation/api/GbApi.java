/*
 * Retrofit 1 interface for the shop server. Each call returns nothing and delivers the parsed
 * reply to its Callback, and the form-encoded calls send their @Field values as the request body.
 * MyApplication builds the single client, and getGbApi hands it out.
 */
package cdv.jiulongpo.mobilestation.api;

import java.util.List;

import cdv.jiulongpo.mobilestation.MyApplication;
import cdv.jiulongpo.mobilestation.data.Merchandise;
import cdv.jiulongpo.mobilestation.data.MineOrderDetailedModel;
import cdv.jiulongpo.mobilestation.data.MineOrderResult;
import cdv.jiulongpo.mobilestation.data.PayModel;
import cdv.jiulongpo.mobilestation.data.ProductDetailModel;
import cdv.jiulongpo.mobilestation.data.User;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * The shop server's calls. Its address is the string resource server_url, read by MyApplication.
 */
public interface GbApi {

	/**
	 * Gives null until MyApplication.onCreate has built the client.
	 */
	static GbApi getGbApi() {
		return MyApplication.gbApi;
	}

	/**
	 * On status "1", data is the User that the login screen stores as JSON.
	 */
	@FormUrlEncoded
	@POST("/user/login")
	void login(@Field("phone") String phone, @Field("password") String password, Callback<AbsObject<User>> cb);

	/**
	 * sex uses User's codes, 1 or 2. The reply's data list carries no type.
	 */
	@FormUrlEncoded
	@POST("/user/profile")
	void userprofile(@Field("uid") int uid, @Field("name") String name, @Field("sex") int sex,
			@Field("head_picture") String head_picture, Callback<Abs> cb);

	/**
	 * moren 1 makes the new address the default.
	 */
	@FormUrlEncoded
	@POST("/address/add")
	void AddAddress(@Field("uid") int uid, @Field("name") String name, @Field("tel") String tel,
			@Field("area") String area, @Field("street") String street, @Field("moren") int moren,
			Callback<Abs<String>> cb);

	/**
	 * The user is sent as user_id here, not the uid of the other calls; address_id picks the
	 * address to change.
	 */
	@FormUrlEncoded
	@POST("/address/update")
	void updateAddress(@Field("user_id") int user_id, @Field("address_id") int address_id, @Field("name") String name,
			@Field("tel") String tel, @Field("area") String area, @Field("street") String street,
			@Field("moren") int moren, Callback<Abs<String>> cb);

	/**
	 * Takes no parameters, so it is a plain GET. Each element carries the contentid that
	 * goodsDetail expects.
	 */
	@GET("/goods/list")
	void goodsList(Callback<Abs<ProductDetailModel.goods>> cb);

	/**
	 * productId is a contentid taken from the goods list.
	 */
	@FormUrlEncoded
	@POST("/goods/detail")
	void goodsDetail(@Field("id") String productId, Callback<AbsObject<ProductDetailModel>> cb);

	/**
	 * contentid names the product and count says how many to add.
	 */
	@FormUrlEncoded
	@POST("/cart/add")
	void addShopCart(@Field("uid") int uid, @Field("contentid") String contentid, @Field("count") int count,
			Callback<Abs<String>> cb);

	@FormUrlEncoded
	@POST("/cart/list")
	void cartList(@Field("uid") int uid, Callback<Abs<Merchandise>> cb);

	/** One line a goods_id with its number; the server places one order a provider. */
	@FormUrlEncoded
	@POST("/order/submit")
	void submitOrder(@Field("uid") int uid, @Field("goods_id") List<Integer> goods_id,
			@Field("number") List<String> number, Callback<Abs<String>> cb);

	/**
	 * Each element is one order from a single merchant.
	 */
	@FormUrlEncoded
	@POST("/order/list")
	void orderList(@Field("uid") int uid, Callback<Abs<MineOrderResult>> cb);

	/**
	 * order_sn picks the order; data carries its main message and its goods lines.
	 */
	@FormUrlEncoded
	@POST("/order/detail")
	void getOrderDetail(@Field("uid") int uid, @Field("order_sn") String order_sn,
			Callback<AbsObject<MineOrderDetailedModel>> cb);

	/** op is one of delay, refundok, cancel, del, confirm, return, remind. */
	@FormUrlEncoded
	@POST("/order/operation")
	void orderOperation(@Field("uid") int uid, @Field("order_sn") String order_sn, @Field("op") String op,
			@Field("note") String note, Callback<Abs> cb);

	/**
	 * note is the user's reason, sent along with the order serial.
	 */
	@FormUrlEncoded
	@POST("/order/refund")
	void refund(@Field("uid") int uid, @Field("order_sn") String order_sn, @Field("note") String note,
			Callback<Abs> cb);

	/**
	 * data gives the page url and the query to pay this order at.
	 */
	@FormUrlEncoded
	@POST("/order/pay")
	void gotoPay(@Field("uid") int uid, @Field("order_sn") String order_sn, Callback<AbsObject<PayModel>> cb);
}
