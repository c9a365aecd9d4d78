/*
 * Splash screen that goes fullscreen, styles the title, starts loading an interstitial and, after
 * 3000 ms, runs a SplashDelayRunnable built around this activity. The static helpers forward to
 * the instance methods so other classes can load or show the ad.
 */
package pandora.trficcnrl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {

	public TextView titleView;
	public InterstitialAd interstitialAd;

	public static void showAdIfLoadedFrom(SplashActivity activity) {
		activity.showAdIfLoaded();
	}

	public static void loadAdFrom(SplashActivity activity) {
		activity.loadAd();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setTypeface(AppConfig.loadFont(this));
		interstitialAd = createInterstitial();
		loadAd();
		// The Handler binds to the main thread's looper, so the runnable runs on the UI thread
		// three seconds after onCreate.
		new Handler().postDelayed(new SplashDelayRunnable(this), 3000);
	}

	public final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	public final InterstitialAd createInterstitial() {
		InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.AdMob_Insti));
		interstitial.setAdListener(new SplashAdListener(this));
		return interstitial;
	}

	public final void showAdIfLoaded() {
		// Does nothing until the ad has finished loading.
		if ((interstitialAd != null) && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
