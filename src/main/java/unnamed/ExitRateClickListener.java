package unnamed;

import android.app.Dialog;
import android.view.View;

import pandora.trficcnrl.MainActivity;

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
