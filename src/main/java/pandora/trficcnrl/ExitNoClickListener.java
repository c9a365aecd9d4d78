/*
 * Base listener for the exit dialog's buttons. It keeps the activity and the dialog, and its
 * onClick dismisses the dialog; each subclass calls that before doing its own action.
 */
package pandora.trficcnrl;

import android.app.Dialog;
import android.view.View;

/**
 * NO in the exit dialog: closes the dialog. The dialog's other buttons close it the same way
 * before they do their own part.
 */
public class ExitNoClickListener implements View.OnClickListener {

	public MainActivity activity;
	public Dialog dialog;

	public ExitNoClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
