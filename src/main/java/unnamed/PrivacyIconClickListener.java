package unnamed;

import android.view.View;

import pandora.trficcnrl.MainActivity;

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
