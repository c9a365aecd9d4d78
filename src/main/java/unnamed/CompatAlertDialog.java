package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class CompatAlertDialog {

	/**
	 * Dialog builder of the app, on the platform AlertDialog.Builder.
	 */
	public static class Builder extends AlertDialog.Builder {

		public Builder(Context context) {
			super(context);
		}
	}
}
