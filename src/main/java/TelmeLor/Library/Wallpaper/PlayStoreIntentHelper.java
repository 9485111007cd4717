package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the VIEW intents of the Play Store: one app's page, or the list of a publisher's apps.
 */
public class PlayStoreIntentHelper {
	/**
	 * context is not read; the name is appended as given, so it must already be valid in a URI.
	 */
	public static Intent GetIntent(Context context, String packageName) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
	}
	
	public static Intent GetMyAppsIntent(Context context, String publisher) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher));
	}
}
