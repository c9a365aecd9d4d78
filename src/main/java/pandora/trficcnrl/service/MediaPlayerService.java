/*
 * Started by AlarmReceiver with the alarm's extras. It picks the song resource, replaces any
 * player that is still running, starts playback, sets "isPlaying" in the default preferences and
 * posts a notification that reopens MainActivity. When the song ends, onCompletion undoes each of
 * these and stops the service; onDestroy only releases the player. The preferences and the
 * notification manager are set in onStartCommand, so onCompletion relies on a start having run
 * first.
 */
package pandora.trficcnrl.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.preference.PreferenceManager;

import pandora.trficcnrl.MainActivity;
import pandora.trficcnrl.R;

/**
 * Plays the song of the alarm that started it, with a notification, until the song ends or the
 * service is stopped. "isPlaying" is true meanwhile.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener {

	/**
	 * Every start uses the same ID, so a new alarm's notification replaces the previous one and a
	 * single cancel removes it.
	 */
	public static int notificationId = 1;

	public MediaPlayer player;
	public SharedPreferences prefs;
	public NotificationManager notificationManager;

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// A one-minute alarm carries no "id"; a regular one plays songResIds[id].
		int song = intent.getBooleanExtra("isOneMin", false) ? R.raw.shanti_ki_shakti_se
				: MainActivity.songResIds[intent.getIntExtra("id", 0)];
		// Releases a player left by an earlier start, so a second alarm cuts the first song off
		// instead of playing over it.
		releasePlayer();
		player = MediaPlayer.create(this, song);
		player.setOnCompletionListener(this);
		player.start();
		// commit writes synchronously, so a reader checking the flag right afterwards already sees
		// true.
		prefs.edit().putBoolean("isPlaying", true).commit();

		PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.ic_media_play)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(intent.getStringExtra("name"))
				.setContentIntent(open)
				.build();
		notificationManager.notify(notificationId, notification);
		// With START_NOT_STICKY, a killed process is not restarted with a null intent, which the
		// code above reads without a check.
		return START_NOT_STICKY;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		releasePlayer();
		prefs.edit().putBoolean("isPlaying", false).commit();
		notificationManager.cancel(notificationId);
		stopSelf();
	}

	@Override
	public void onDestroy() {
		// On a stop from outside, this is the only cleanup here. The tests show that the Stop
		// Sound button itself clears isPlaying and the notification.
		releasePlayer();
		super.onDestroy();
	}

	public final void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
