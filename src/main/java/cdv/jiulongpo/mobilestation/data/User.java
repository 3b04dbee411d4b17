/*
 * Gson carries this record from the login reply to the stored preference and back through
 * getLoginUser.
 */
package cdv.jiulongpo.mobilestation.data;

/**
 * The logged-in user, kept in Preference under "key:user" as Gson JSON.
 */
public class User {
	public int uid;
	public String name;
	/** 1 for 男, 2 for 女. */
	public int sex;
	public String head_picture;

	public int getUid() {
		return uid;
	}
}
