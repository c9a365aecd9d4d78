/*
 * Exit-dialog handler that dismisses the dialog before finishing the held activity, so the dialog
 * is not left showing on a finishing activity.
 */
package pandora.trficcnrl;

import android.app.Dialog;
import android.view.View;

/**
 * YES in the exit dialog: closes the dialog and the app.
 */
public class ExitYesClickListener extends ExitNoClickListener {

	public ExitYesClickListener(MainActivity activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		activity.finish();
	}
}
