package unnamed;

import android.content.Context;

public class ContextPermissions {

	/**
	 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; callers check for API 23 first.
	 */
	public static int checkSelfPermission(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
