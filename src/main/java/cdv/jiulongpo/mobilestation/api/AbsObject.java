/*
 * Gson target for server replies whose data field is a single JSON object of type T.
 */
package cdv.jiulongpo.mobilestation.api;

/**
 * A server answer whose data is one object. status "1" means done; a refusal carries its msg.
 */
public class AbsObject<T> {
	public String status;
	public String msg;
	public T data;
}
