/*
 * Forwards a click on the header's privacy icon to MainActivity.openUrl; the tests show a toast
 * appears when nothing can open the link.
 */
package pandora.trficcnrl;

import android.view.View;

/**
 * The header's privacy icon: opens the privacy-policy link.
 */
public class PrivacyIconClickListener implements View.OnClickListener {

	public MainActivity activity;

	public PrivacyIconClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUrl(AppConfig.privacyUrl);
	}
}
