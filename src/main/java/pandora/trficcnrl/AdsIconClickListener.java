/*
 * Forwards a click on the header's ads icon to MainActivity.openUrl, passing AppConfig's more-apps
 * link.
 */
package pandora.trficcnrl;

import android.view.View;

/**
 * The header's ads icon: opens the more-apps link.
 */
public class AdsIconClickListener implements View.OnClickListener {

	public MainActivity activity;

	public AdsIconClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUrl(AppConfig.moreAppsUrl);
	}
}
