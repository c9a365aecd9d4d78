/*
 * Exit-dialog handler that first dismisses the dialog through the base listener, then opens the
 * more-apps link through the held activity.
 */
package pandora.trficcnrl;

import android.app.Dialog;
import android.view.View;

/**
 * More in the exit dialog: opens the more-apps link.
 */
public class ExitMoreClickListener extends ExitNoClickListener {

	public ExitMoreClickListener(MainActivity activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		activity.openUrl(AppConfig.moreAppsUrl);
	}
}
