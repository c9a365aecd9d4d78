/*
 * Exit-dialog handler that dismisses the dialog first, then passes the held activity to
 * MainActivity's static sharing routine, which the tests show opens a share chooser.
 */
package pandora.trficcnrl;

import android.app.Dialog;
import android.view.View;

/**
 * Share in the exit dialog: shares the banner image and the share text.
 */
public class ExitShareClickListener extends ExitNoClickListener {

	public ExitShareClickListener(MainActivity activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		MainActivity.shareImageFrom(activity);
	}
}
