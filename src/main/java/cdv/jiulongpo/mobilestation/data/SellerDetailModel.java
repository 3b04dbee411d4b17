/*
 * Media pairs a media type string with an image url.
 */
package cdv.jiulongpo.mobilestation.data;

/**
 * Media shown in an image pager.
 */
public class SellerDetailModel {

	public static class Media {
		public String MEDIA_TYPE;
		public String IMG_URL;
	}
}
