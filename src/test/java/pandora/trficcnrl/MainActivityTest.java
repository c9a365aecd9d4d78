/*
 * Robolectric tests of MainActivity, plus helpers that the other tests share. create builds a
 * fully set-up activity, and prefs reads the default preferences that the app and the service
 * share. alarms and byRequestCode read AlarmManager's schedule, keyed by PendingIntent request
 * code. shown packs a button's label, background resource name and latest toast into one string.
 * The tests cover the permission requests, banner and font, activating the nine regular alarms,
 * the one-minute alarms, day selection and the next trigger time.
 */
package pandora.trficcnrl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	public static MainActivity create() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	public static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	public static List<ScheduledAlarm> alarms(MainActivity main) {
		return shadowOf(main.am).getScheduledAlarms();
	}

	public static TreeMap<Integer, ScheduledAlarm> byRequestCode(MainActivity main) {
		TreeMap<Integer, ScheduledAlarm> codes = new TreeMap<>();
		for (ScheduledAlarm alarm : alarms(main)) {
			// A later alarm with the same request code replaces an earlier one. TreeMap keeps the
			// keys in ascending order, which the keySet strings below rely on.
			codes.put(shadowOf(alarm.operation).getRequestCode(), alarm);
		}
		return codes;
	}

	/**
	 * The label, the background and the latest toast.
	 */
	public static String shown(View view) {
		return ((android.widget.TextView) view).getText() + " "
				+ view.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId())
				+ " " + ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void opensWithPermissionsBannerAdsFontAndSavedState() {
		// Both options are saved as on, so the screen opens with both buttons selected.
		prefs().edit().putBoolean("isactive", true).putBoolean("isOneMin", true).commit();
		MainActivity main = create();
		ShadowActivity shadow = shadowOf(main);

		assertArrayEquals(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE },
				shadow.getLastRequestedPermission().requestedPermissions);
		// The overlay permission is requested by starting the system settings screen for a result.
		ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
		// Back from the settings screen still without the permission: it opens again.
		shadow.receiveResult(overlay.intent, 0, null);
		assertEquals(MainActivity.overlayRequestCode, shadow.getNextStartedActivityForResult().requestCode);

		AdView banner = main.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.request != null && main.interstitialAd.request != null);
		assertTrue(main.font != null && main.tr_tm9.getTypeface() == main.font);
		// The saved isactive shows as Deactivate on the selected background. The toast is null
		// because nothing has toasted yet.
		assertEquals("Deactivate selectbutton_bg null", shown(main.button));
		assertEquals("1 Min Song selectbutton_bg null", shown(main.onebtn));
	}

	@Test
	public void bannerIsGoneWithoutNetwork() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(View.GONE, create().findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void activateSchedulesTheNineAlarmsAndDeactivateCancelsThem() {
		MainActivity main = create();
		main.button.performClick();
		assertTrue(prefs().getBoolean("isactive", false));
		assertEquals("Deactivate selectbutton_bg Traffic Control Songs Has Been Enabled", shown(main.button));
		// One request code for each of the nine daily times, 0 to 8.
		assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8]", byRequestCode(main).keySet().toString());
		// Robolectric keeps the Intent itself in each PendingIntent, not a copy, so all nine show
		// the extras put last; alarm 8's are its own.
		ScheduledAlarm last = byRequestCode(main).get(8);
		Intent intent = shadowOf(last.operation).getSavedIntent();
		assertEquals("Prem Se Do Ghadi 8 false", intent.getStringExtra("name") + " "
				+ intent.getIntExtra("id", -1) + " " + intent.getBooleanExtra("isOneMin", true));
		// Alarm 8 fires at 21:30, the time that tr_tm9 shows.
		assertEquals(main.computeNextTriggerMillis(21, 30), last.getTriggerAtMs());

		main.button.performClick();
		assertFalse(prefs().getBoolean("isactive", true));
		assertEquals("Activate button_bg Traffic Control Songs Has Been Disabled", shown(main.button));
		assertTrue(alarms(main).isEmpty());
	}

	@Test
	public void oneMinuteSongSchedulesItsOwnAlarmsApartFromTheRegularOnes() {
		MainActivity main = create();
		main.button.performClick();
		main.onebtn.performClick();
		assertTrue(prefs().getBoolean("isOneMin", false));
		assertEquals("1 Min Song selectbutton_bg 1 Min Song has Been Enabled", shown(main.onebtn));
		// 9 regular alarms plus 13 one-minute alarms.
		assertEquals(22, alarms(main).size());

		main.button.performClick();
		TreeMap<Integer, ScheduledAlarm> codes = byRequestCode(main);
		// Turning the regular alarms off leaves only the 13 one-minute alarms, codes 111 to 123.
		assertEquals(13, codes.size());
		assertTrue(codes.firstKey() == 111 && codes.lastKey() == 123);

		main.onebtn.performClick();
		assertFalse(prefs().getBoolean("isOneMin", true));
		assertEquals("1 Min Song button_bg 1 Min Song has Been Disabled", shown(main.onebtn));
		// With the regular alarms already off, turning the one-minute song off leaves no alarms.
		assertTrue(alarms(main).isEmpty());
	}

	@Test
	public void daysSelectionSavesTheChecksAndShowsThemAgain() {
		create().daysbutton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(7, dialog.getListView().getCount());
		// In the Monday-first order, items 0 and 4 are Monday and Friday.
		shadowOf(dialog).clickOnItem(0);
		shadowOf(dialog).clickOnItem(4);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Every entry is followed by a comma, so the string ends with one. AlarmReceiver's split
		// drops the empty part after it.
		assertEquals("true,false,false,false,true,false,false,", prefs().getString("days", ""));

		create().daysbutton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only the entries saved as true come back checked.
		assertEquals("{0=true, 4=true}", dialog.getListView().getCheckedItemPositions().toString());
	}

	@Test
	public void aTimeEqualToTheCurrentMinuteCountsAsPassed() {
		Calendar expected = Calendar.getInstance();
		// Seconds and milliseconds are zeroed, so the comparison is on the whole minute the
		// trigger is set to.
		expected.set(Calendar.SECOND, 0);
		expected.set(Calendar.MILLISECOND, 0);
		long trigger = create().computeNextTriggerMillis(expected.get(Calendar.HOUR_OF_DAY),
				expected.get(Calendar.MINUTE));
		// The current minute counts as passed, so the trigger is the same time tomorrow.
		expected.add(Calendar.DAY_OF_YEAR, 1);
		assertEquals(expected.getTimeInMillis(), trigger);

		// Two minutes on is still to come: today, or tomorrow's first minutes after 23:58.
		expected.add(Calendar.DAY_OF_YEAR, -1);
		// Calendar carries over, so 23:59 plus two minutes is 00:01 on the next day, which matches
		// what computeNextTriggerMillis(0, 1) returns at that moment.
		expected.add(Calendar.MINUTE, 2);
		assertEquals(expected.getTimeInMillis(), create().computeNextTriggerMillis(
				expected.get(Calendar.HOUR_OF_DAY), expected.get(Calendar.MINUTE)));
	}
}
