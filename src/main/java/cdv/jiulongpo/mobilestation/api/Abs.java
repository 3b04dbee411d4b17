/*
 * Gson target for server replies whose data field is a JSON array, one element per T.
 */
package cdv.jiulongpo.mobilestation.api;

import java.util.List;

/**
 * A server answer whose data is a list. status "1" means done; a refusal carries its msg.
 */
public class Abs<T> {
	public String status;
	public String msg;
	public List<T> data;
}
