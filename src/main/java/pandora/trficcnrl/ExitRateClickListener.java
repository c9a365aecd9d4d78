/*
 * Exit-dialog handler that dismisses the dialog through the base listener, then passes the held
 * activity to MainActivity's static store opener.
 */
package pandora.trficcnrl;

import android.app.Dialog;
import android.view.View;

/**
 * Rate in the exit dialog: opens the app's store page.
 */
public class ExitRateClickListener extends ExitNoClickListener {

	public ExitRateClickListener(MainActivity activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		MainActivity.openPlayStoreFrom(activity);
	}
}
