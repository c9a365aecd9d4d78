/*
 * Holds the store, more-apps and privacy links, the share text and the developer name as static
 * fields that the listeners and screens read. It also builds the app's font from assets.
 */
package pandora.trficcnrl;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's settings: its font and the links and texts that the screens open and share.
 */
public class AppConfig {

	public static String storeUrl = "market://details?id=pandora.trficcnrl";
	public static String moreAppsUrl = "market://search?q=pub:Pandora";
	public static String privacyUrl = "https://example.com/privacy-policy";
	public static String shareText = "Daily songs at set times, with a one-minute song every hour.";
	public static String developerName = "Pandora";

	/**
	 * The font in the app's assets that the screens set on their text.
	 */
	public static Typeface loadFont(Context context) {
		// Builds a new Typeface on every call; createFromAsset throws if the asset is missing.
		return Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
	}
}
