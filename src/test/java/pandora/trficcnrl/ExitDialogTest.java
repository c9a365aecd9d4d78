/*
 * Tests the exit dialog that the back button opens on MainActivity. backThenPress presses back,
 * clicks one of the dialog's buttons, runs the main looper and checks that the dialog closed;
 * nextStarted reads the activity that the click started. The tests cover the dialog's text and
 * banner, the interstitial shown over it, each button's link or share intent, and the header
 * icons, including the toast when nothing can open a link.
 */
package pandora.trficcnrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

	/**
	 * JUnit creates a new instance, and so a new activity, for every test.
	 */
	public MainActivity main = MainActivityTest.create();

	public Dialog backThenPress(int buttonId) {
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(buttonId).performClick();
		// Runs any work the click posted before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		return dialog;
	}

	public Intent nextStarted() {
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void backShowsTheDialogNoClosesItAndYesTheApp() {
		AdRequest firstRequest = main.interstitialAd.request;
		// Setting loaded lets the back press show this interstitial, as the assertions below
		// confirm.
		main.interstitialAd.loaded = true;
		Dialog dialog = backThenPress(R.id.btn_no);

		assertEquals("Are You Sure leave this App...?",
				((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
		AdView banner = dialog.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertNotNull(banner.request);
		assertFalse(main.isFinishing());
		// The loaded interstitial showed over the dialog; once closed, the next one is requested.
		assertFalse(main.interstitialAd.isLoaded());
		assertNotSame(firstRequest, main.interstitialAd.request);

		backThenPress(R.id.btn_yes);
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateAndMoreOpenTheirLinks() {
		backThenPress(R.id.btn_rate);
		// Rate goes through openPlayStoreFrom, which starts an intent whose data is storeUrl.
		assertEquals(Uri.parse(AppConfig.storeUrl), nextStarted().getData());
		backThenPress(R.id.btn_More);
		assertEquals(Uri.parse(AppConfig.moreAppsUrl), nextStarted().getData());
	}

	@Test
	public void shareSendsTheBannerImageAndTextThroughAChooser() {
		// The expected share text: shareText, then " Developed By :", then the developer name,
		// with no space after the colon.
		String text = AppConfig.shareText + " Developed By :" + AppConfig.developerName;
		backThenPress(R.id.btn_Share);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
		Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The banner reaches the share as a content URI from the image store, not as a file path.
		assertEquals("content", image.getScheme());

		// When the image store refuses the banner (storage permission denied), the text goes alone.
		// The host numbers its inserts in turn, so the next banner lands one after the first.
		shadowOf(main.getContentResolver()).registerOutputStreamSupplier(
				ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						ContentUris.parseId(image) + 1), () -> {
					throw new SecurityException("storage permission denied");
				});
		backThenPress(R.id.btn_Share);
		share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
		// When the insert fails, the stream extra is absent but the chooser still opens with the
		// text.
		assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void headerIconsOpenTheirLinksOrTellWhenNothingCan() {
		main.iv_Ads.performClick();
		Intent more = nextStarted();
		assertEquals(Uri.parse(AppConfig.moreAppsUrl), more.getData());
		// openUrl sets exactly these two flags: it starts a new task and clears the old one.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, more.getFlags());
		main.iv_priv.performClick();
		assertEquals(Uri.parse(AppConfig.privacyUrl), nextStarted().getData());

		// checkActivities(true) makes startActivity throw when no activity resolves the intent,
		// which brings up openUrl's toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.iv_priv.performClick();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}
}
