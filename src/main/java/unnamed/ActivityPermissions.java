package unnamed;

import android.app.Activity;

public class ActivityPermissions {

	/**
	 * Shows the system's permission prompt; callers check for API 23 first.
	 */
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
