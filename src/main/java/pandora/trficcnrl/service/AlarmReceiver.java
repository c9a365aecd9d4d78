/*
 * Receives each scheduled alarm broadcast and checks today against the saved day selection. When
 * today is allowed, it forwards all of the alarm's extras to MediaPlayerService.
 */
package pandora.trficcnrl.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * Plays the alarm's song on the days that "days" allows: every day while it is unset, else
	 * only on the checked ones.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// "days" holds one entry per day from Monday, as MainActivity.days; DAY_OF_WEEK runs from
		// Sunday (1) to Saturday (7), so Monday (2) becomes 0 and Sunday 6.
		int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
		// split drops the trailing empty part, so a saved string such as
		// "true,false,false,false,true,false,false," gives seven entries, indexed 0 to 6. A string
		// with fewer entries throws for the later days.
		if (!prefs.contains("days") || prefs.getString("days", "").split(",")[today].equals("true")) {
			Intent serviceIntent = new Intent(context, MediaPlayerService.class);
			// Copies name, id and isOneMin so that the service knows which song to play and what
			// to show.
			serviceIntent.putExtras(intent);
			context.startService(serviceIntent);
		}
	}
}
