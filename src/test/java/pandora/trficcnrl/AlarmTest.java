/*
 * Robolectric tests of the path from a MainActivity button through AlarmReceiver to
 * MediaPlayerService. fire schedules alarms with a real click, fires one by request code, runs the
 * main looper so that the receiver runs, then builds the service from the intent it started; a
 * null result means the receiver started nothing. Shadow players report two-second songs, so
 * advancing the clock reaches completion. Tests save a day selection, or none, before firing,
 * because AlarmReceiver reads it.
 */
package pandora.trficcnrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import pandora.trficcnrl.service.MediaPlayerService;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

	public Application app = RuntimeEnvironment.getApplication();
	public NotificationManager notifications = (NotificationManager) app
			.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void songsLastTwoSeconds() {
		// MediaInfo(2000, 0) gives every source a length of 2000 ms and no preparation delay, so
		// idleFor(2000) reaches onCompletion.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(2000, 0));
	}

	/**
	 * Schedules through a button, fires an alarm as AlarmManager does and starts the service that
	 * the receiver asked for, if any, as the system does.
	 */
	public ServiceController<MediaPlayerService> fire(boolean oneMin, int requestCode) {
		MainActivity main = MainActivityTest.create();
		(oneMin ? main.onebtn : main.button).performClick();
		// Delivers the PendingIntent's saved intent as the system would. requestCode must be one
		// the click scheduled, otherwise get returns null.
		shadowOf(main.am).fireAlarm(MainActivityTest.byRequestCode(main).get(requestCode));
		// The broadcast is delivered through the main looper; idling runs onReceive and records
		// any startService.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		return started == null ? null
				: Robolectric.buildService(MediaPlayerService.class, started).create().startCommand(0, 1);
	}

	// "days" as saveDaySelection writes it, with only today checked or only today unchecked.
	public static void saveDays(boolean today) {
		// LocalDate numbers Monday 1 to Sunday 7, so subtracting one gives the same Monday-first
		// index that AlarmReceiver derives from Calendar.
		int monday0 = LocalDate.now().getDayOfWeek().getValue() - 1;
		String days = "";
		for (int day = 0; day < 7; day++) {
			// Example: on a Wednesday (index 2), today=true gives
			// "false,false,true,false,false,false,false,", and today=false flips every entry.
			days += ((day == monday0) == today) + ",";
		}
		MainActivityTest.prefs().edit().putString("days", days).commit();
	}

	public Notification onlyNotification() {
		// Requires exactly one notification, so that get(0) is the service's own.
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
		return shadowOf(notifications).getAllNotifications().get(0);
	}

	@Test
	public void alarmOnACheckedDayPlaysItsSongWithANotification() {
		saveDays(true);
		// Request code 8 is the ninth regular alarm, whose name extra is Prem Se Do Ghadi.
		MediaPlayerService service = fire(false, 8).get();

		assertEquals(R.raw.prem_se_do_ghadi, shadowOf(service.player).getSourceResId());
		assertTrue(service.player.isPlaying());
		assertTrue(MainActivityTest.prefs().getBoolean("isPlaying", false));
		Notification notification = onlyNotification();
		assertEquals("Prem Se Do Ghadi", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void alarmOnAnUncheckedDayPlaysNothing() {
		saveDays(false);
		// null because the receiver started no service on the unchecked day.
		assertNull(fire(false, 8));
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
	}

	@Test
	public void oneMinuteAlarmPlaysTheOneMinuteSongUntilItEnds() {
		// No "days" is saved in this test, so AlarmReceiver lets the alarm through on any day.
		MediaPlayerService service = fire(true, 111).get();
		MediaPlayer player = service.player;
		assertEquals(R.raw.shanti_ki_shakti_se, shadowOf(player).getSourceResId());
		assertEquals("Shanti Ki Shakti Se", onlyNotification().extras.getString(Notification.EXTRA_TEXT));

		// Moving the clock past the two-second song fires onCompletion, which releases the player
		// (state END), clears the flag and the notification, and stops the service.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertNull(service.player);
		assertFalse(MainActivityTest.prefs().getBoolean("isPlaying", true));
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void stopSoundStopsTheServiceAndItsPlayer() {
		ServiceController<MediaPlayerService> controller = fire(false, 8);
		MediaPlayer player = controller.get().player;
		// A second activity created while isPlaying is true shows Stop Sound on its button.
		MainActivity main = MainActivityTest.create();
		assertEquals("Stop Sound", main.button.getText().toString());

		main.button.performClick();
		// The button shows Deactivate because the click inside fire left the regular alarms
		// active.
		assertEquals("Deactivate", main.button.getText().toString());
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		assertFalse(MainActivityTest.prefs().getBoolean("isPlaying", true));
		assertEquals(MediaPlayerService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// The system destroys the stopped service.
		controller.destroy();
		// onDestroy released the player captured before the stop.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
