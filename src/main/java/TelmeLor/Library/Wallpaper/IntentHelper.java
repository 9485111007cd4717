/*
 * Builds and launches a rating intent from two MyPackageManager lookups, using TStoreIntentHelper
 * with a product ID when the LOCAL lookup equals "Home", and PlayStoreIntentHelper with the full
 * name otherwise.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.content.Intent;

public class IntentHelper {
	public static void StartRatingIntent(Context context) {
		context.startActivity(GetRatingIntent(context));
	}
	
	public static Intent GetRatingIntent(Context context) {
		String productName = MyPackageManager.GetPackageName(context, MyPackageManager.ALL);
		String storeType = MyPackageManager.GetPackageName(context, MyPackageManager.LOCAL);
		Intent ratingIntent;
		
		// equals is called on storeType, so the LOCAL lookup must not return null; the match is
		// case-sensitive.
		if(storeType.equals("Home")) {
			String productId = MyPackageManager.GetPID(productName);
			ratingIntent = TStoreIntentHelper.GetIntent(context, productId);				
		}
		else {
			ratingIntent = PlayStoreIntentHelper.GetIntent(context, productName);
		}
		return ratingIntent;
	}
}
