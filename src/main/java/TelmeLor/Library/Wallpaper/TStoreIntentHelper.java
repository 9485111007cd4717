package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the VIEW intents of the store that "Home" builds use: one product's page by its product
 * id, or the list of a publisher's apps.
 */
public class TStoreIntentHelper {
	/**
	 * Same shape as the Play Store helper, but keyed by product id rather than package name;
	 * context is not read.
	 */
	public static Intent GetIntent(Context context, String productId) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("tstore://details?id=" + productId));
	}
	
	public static Intent GetMyAppsIntent(Context context, String publisher) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("tstore://search?q=pub:" + publisher));
	}
}
