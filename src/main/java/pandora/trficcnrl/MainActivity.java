/*
 * Main screen of an alarm app that schedules daily broadcasts to AlarmReceiver through
 * AlarmManager. The main button toggles nine regular alarms, the one-minute button toggles
 * thirteen more, and a dialog records chosen weekdays. This state lives in default
 * SharedPreferences under isactive, isOneMin, isPlaying and days, and onResume reads it back to
 * restore the buttons. While isPlaying is set, the main button stops MediaPlayerService instead.
 * onCreate must build the interstitial before loading it and run bindViews before onResume, which
 * needs prefs and the buttons.
 */
package pandora.trficcnrl;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

import pandora.trficcnrl.service.AlarmReceiver;
import pandora.trficcnrl.service.MediaPlayerService;

public class MainActivity extends Activity implements View.OnClickListener {

	public TextView button;
	public TextView onebtn;
	public TextView daysbutton;
	public NotificationManager notificationManager;
	
	/**
	 * Holds the last PendingIntent built by a schedule or cancel loop; each pass overwrites it.
	 */
	public PendingIntent pi;
	public AlarmManager am;
	public ImageView iv_Ads, iv_priv;

	/**
	 * Static and filled in bindViews; scheduleAlarms sends soundNames[i] with alarms[i], so both
	 * hold nine entries.
	 */
	public static String[] soundNames;
	/**
	 * Thirteen 24-hour HH:mm times, parsed by splitting on the colon.
	 */
	public String[] oneMinAlarms = new String[] { "08:00", "09:00",
			"10:00", "11:00", "13:00", "14:00", "15:00", "16:00", "17:00",
			"18:00", "19:00", "20:00", "21:00" };

	/**
	 * Nine HH:mm times; position i also picks request code i and soundNames[i].
	 */
	public String[] alarms = new String[] { "03:30", "04:00", "05:45", "07:00",
			"10:30", "12:00", "17:30", "19:30", "21:30" };
	
	
	public Intent serviceIntent;

	public CharSequence[] days = new CharSequence[] { "Monday", "Tuesday",
			"Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };

	/**
	 * One flag per entry of days, same order; loadDayChecks fills it from prefs and the days
	 * dialog ticks it.
	 */
	public boolean[] daysSelected = new boolean[days.length];
	public static int[] songResIds = new int[] { R.raw.amritvela,R.raw.shiv_ki_yaad, R.raw.satya_hi_shiv,
			R.raw.antarman, R.raw.nitya_yaad, R.raw.shiv_pita,
			R.raw.yogi_bano, R.raw.shiv_ki_yaad_2, R.raw.prem_se_do_ghadi };

	/**
	 * Null until bindViews runs, so every method that reads prefs relies on onCreate having
	 * finished.
	 */
	public SharedPreferences prefs = null;

	public TextView titleView, trackTitleView, trackTimeView,
			tr_t1, tr_t2, tr_t3, tr_t4, tr_t5, tr_t6, tr_t7, tr_t8,
			tr_t9, tr_tm1, tr_tm2, tr_tm3, tr_tm4, tr_tm5, tr_tm6, tr_tm7,
			tr_tm8, tr_tm9;

	public Typeface font;

	/**
	 * Links the overlay settings screen to its result in onActivityResult.
	 */
	public static int overlayRequestCode = 5469;

	public InterstitialAd interstitialAd;

	/**
	 * The three static helpers forward to the instance methods of the activity passed in.
	 */
	public static void shareImageFrom(MainActivity activity) {
		activity.shareImage();
	}

	public static void openPlayStoreFrom(MainActivity activity) {
		activity.openPlayStore();
	}

	public static void loadAdRequestFrom(MainActivity activity) {
		activity.loadAdRequest();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The storage request is answered later and asynchronously, so onCreate carries on at
		// once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (getApplicationContext().checkSelfPermission(
					Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					|| getApplicationContext().checkSelfPermission(
							Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				// We don't have permission so prompt the user
				requestPermissions(
								new String[] {
										Manifest.permission.READ_EXTERNAL_STORAGE,
										Manifest.permission.WRITE_EXTERNAL_STORAGE },
								10);
			}
		}
		requestOverlayPermission();
		setupBannerAd();
		// Must come before loadAdRequest, which calls loadAd on this interstitial.
		interstitialAd = createInterstitial();
		loadAdRequest();
		bindViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// All three flags default to false when never written, which shows Activate and an
		// unselected one-minute button.
		boolean isactive = prefs.getBoolean("isactive", false);
		boolean isOneMin = prefs.getBoolean("isOneMin", false);
		boolean isPlaying = prefs.getBoolean("isPlaying", false);
		
		
		if(isOneMin){
			onebtn.setBackgroundResource(R.drawable.selectbutton_bg);
		}else{
			onebtn.setBackgroundResource(R.drawable.button_bg);
		}
		
		// isPlaying wins: while a sound is flagged as playing, the main button offers Stop Sound
		// whatever isactive says.
		if (isPlaying) {
			
			button.setText("Stop Sound");
			button.setBackgroundResource(R.drawable.selectbutton_bg);
			
		} else {
			
			if (isactive) {
				button.setText("Deactivate");
				button.setBackgroundResource(R.drawable.selectbutton_bg);
			} else {
				button.setText("Activate");
				button.setBackgroundResource(R.drawable.button_bg);
			}
		}

		

	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Returning from overlay settings without granting opens them again, so this repeats until
		// permission is given.
		if (requestCode == overlayRequestCode) {
			if (!Settings.canDrawOverlays(this)) {
				requestOverlayPermission();
			}
		}
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	/**
	 * Finds every view, applies the shared font and wires the three buttons to onClick; it also
	 * gets the notification and alarm services, prefs, and the nine sound names.
	 */
	public final void bindViews() {
		font = AppConfig.loadFont(this);
		onebtn = (TextView) findViewById(R.id.onminbtn);
		daysbutton = (TextView) findViewById(R.id.daysbtn);
		button = (TextView) findViewById(R.id.btn);
		iv_Ads = (ImageView) findViewById(R.id.iv_ads);
		iv_Ads.setOnClickListener(new AdsIconClickListener(this));
		iv_priv = (ImageView) findViewById(R.id.iv_privecy);
		iv_priv.setOnClickListener(new PrivacyIconClickListener(this));
		onebtn.setTypeface(font);
		daysbutton.setTypeface(font);
		button.setTypeface(font);
		button.setOnClickListener(this);
		onebtn.setOnClickListener(this);
		daysbutton.setOnClickListener(this);

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		am = (AlarmManager) getSystemService(ALARM_SERVICE);
		prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		soundNames = new String[9];

		soundNames[0] = getString(R.string.sound1);
		soundNames[1] = getString(R.string.sound2);
		soundNames[2] = getString(R.string.sound3);
		soundNames[3] = getString(R.string.sound4);
		soundNames[4] = getString(R.string.sound5);
		soundNames[5] = getString(R.string.sound6);
		soundNames[6] = getString(R.string.sound7);
		soundNames[7] = getString(R.string.sound8);
		soundNames[8] = getString(R.string.sound9);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setTypeface(font);

		trackTitleView = (TextView) findViewById(R.id.tv_tr_title);
		trackTitleView.setTypeface(font);
		trackTimeView = (TextView) findViewById(R.id.tv_tr_time);
		trackTimeView.setTypeface(font);

		tr_t1 = (TextView) findViewById(R.id.tv_tr_t1);
		tr_t1.setTypeface(font);
		tr_t2 = (TextView) findViewById(R.id.tv_tr_t2);
		tr_t2.setTypeface(font);
		tr_t3 = (TextView) findViewById(R.id.tv_tr_t3);
		tr_t3.setTypeface(font);
		tr_t4 = (TextView) findViewById(R.id.tv_tr_t4);
		tr_t4.setTypeface(font);
		tr_t5 = (TextView) findViewById(R.id.tv_tr_t5);
		tr_t5.setTypeface(font);
		tr_t6 = (TextView) findViewById(R.id.tv_tr_t6);
		tr_t6.setTypeface(font);
		tr_t7 = (TextView) findViewById(R.id.tv_tr_t7);
		tr_t7.setTypeface(font);
		tr_t8 = (TextView) findViewById(R.id.tv_tr_t8);
		tr_t8.setTypeface(font);
		tr_t9 = (TextView) findViewById(R.id.tv_tr_t9);
		tr_t9.setTypeface(font);

		tr_tm1 = (TextView) findViewById(R.id.tv_tr_tm1);
		tr_tm1.setTypeface(font);
		tr_tm2 = (TextView) findViewById(R.id.tv_tr_tm2);
		tr_tm2.setTypeface(font);
		tr_tm3 = (TextView) findViewById(R.id.tv_tr_tm3);
		tr_tm3.setTypeface(font);
		tr_tm4 = (TextView) findViewById(R.id.tv_tr_tm4);
		tr_tm4.setTypeface(font);
		tr_tm5 = (TextView) findViewById(R.id.tv_tr_tm5);
		tr_tm5.setTypeface(font);
		tr_tm6 = (TextView) findViewById(R.id.tv_tr_tm6);
		tr_tm6.setTypeface(font);
		tr_tm7 = (TextView) findViewById(R.id.tv_tr_tm7);
		tr_tm7.setTypeface(font);
		tr_tm8 = (TextView) findViewById(R.id.tv_tr_tm8);
		tr_tm8.setTypeface(font);
		tr_tm9 = (TextView) findViewById(R.id.tv_tr_tm9);
		tr_tm9.setTypeface(font);
	}

	//------------------------------------------ Cancel 1 Min and Regular
	// Alarms
	// --------------

	public final void cancelAlarms() {
		// A PendingIntent matches an earlier one by request code and intent component, ignoring
		// extras, so this bare intent finds the alarms set with codes 0 to 8.
		Intent intent = new Intent(this, AlarmReceiver.class);

		for (int i = 0; i < alarms.length; i++) {
			pi = PendingIntent.getBroadcast(this, i, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			am.cancel(pi);
		}
	}

	public final void cancelOneMinAlarms() {
		Intent intent = new Intent(this, AlarmReceiver.class);
		// One-minute alarms use request codes offset by 111
		for (int i = 0; i < oneMinAlarms.length; i++) {
			// Codes 111 to 123, clear of the regular alarms' 0 to 8.
			pi = PendingIntent.getBroadcast(this, i + 111, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			am.cancel(pi);
		}
	}

	public void showDaysDialog() {
		// Reloads the saved flags so the dialog opens with the last saved choices.
		loadDayChecks();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Days Selection");
		// Not cancelable and with only an OK button, so OK is the only way out and leaving always
		// saves.
		builder.setCancelable(false);

		// The dialog writes each tick straight into daysSelected, which saveDaySelection reads;
		// DayChoiceListener only logs.
		builder.setMultiChoiceItems(days, daysSelected, new DayChoiceListener());

		builder.setPositiveButton("OK", new DaysOkListener());

		builder.create().show();
	}

	public class DaysOkListener implements android.content.DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int id) {
			switch (id) {
			case DialogInterface.BUTTON_POSITIVE:
				saveDaySelection();
				break;
			}
		}
	}

	public class DayChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which, boolean isChecked) {
			Log.i("ME", days[which] + " selected: " + isChecked);
		}
	}

	public void saveDaySelection() {
		for (int x = 0; x < days.length; x++) {
			Log.i("ME", days[x] + " selected: " + daysSelected[x]);
		}

		// One entry per day, each followed by a comma; Monday to Saturday ticked gives
		// true,true,true,true,true,true,false, with a trailing comma.
		String prefString = "";
		for (boolean daySelected : daysSelected) {
			prefString += (daySelected ? "true" : "false") + ",";
		}

		// commit writes synchronously, before the interstitial is shown.
		prefs.edit().putString("days", prefString).commit();
		showInterstitialIfLoaded();
	}

	public final void loadDayChecks() {
		String prefDays = prefs.getString("days", "");
		// split drops trailing empty strings, so the final comma adds nothing; an unsaved value,
		// an empty string, yields one empty entry that the check skips, leaving daysSelected
		// unchanged.
		String[] prefSplit = prefDays.split(",");

		if (prefSplit != null) {
			for (int x = 0; x < prefSplit.length; x++) {
				if (prefSplit[x] != null && !prefSplit[x].equals("")) {
					// Any text other than true reads as false.
					daysSelected[x] = prefSplit[x].equals("true");
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Three views share this listener; the main button is the one that reaches the final else.
		if (v == daysbutton) {
			showDaysDialog();
		} else 
			if (v == onebtn) {
			boolean onMin = prefs.getBoolean("isOneMin", false);
			if (onMin) {
				Toast.makeText(getApplicationContext(),
						"1 Min Song has Been Disabled", Toast.LENGTH_LONG)
						.show();
				onebtn.setBackgroundResource(R.drawable.button_bg);
				// Disabling clears the flag before cancelling, while enabling below schedules
				// first and sets the flag after.
				prefs.edit().putBoolean("isOneMin", false).commit();
				cancelOneMinAlarms();
			} else {
				Toast.makeText(getApplicationContext(),
						"1 Min Song has Been Enabled", Toast.LENGTH_LONG)
						.show();
				onebtn.setBackgroundResource(R.drawable.selectbutton_bg);
				scheduleOneMinAlarms();

				prefs.edit().putBoolean("isOneMin", true).commit();
			}

		} else {
			boolean isPlaying = prefs.getBoolean("isPlaying", false);

			boolean isactive = prefs.getBoolean("isactive", false);
			// Stopping playback clears all notifications and isPlaying and stops the service, but
			// leaves the alarms and isactive as they were; the label returns to match isactive.
			if (isPlaying) {
				notificationManager.cancelAll();
				if (isactive) {
					button.setText("Deactivate");
					button.setBackgroundResource(R.drawable.selectbutton_bg);
				} else {
					button.setText("Activate");
					button.setBackgroundResource(R.drawable.button_bg);
				}

				prefs.edit().putBoolean("isPlaying", false).commit();
				serviceIntent = new Intent(this, MediaPlayerService.class);
				stopService(serviceIntent);
			} else {
				if (isactive) {
					Toast.makeText(getApplicationContext(),
							"Traffic Control Songs Has Been Disabled",
							Toast.LENGTH_LONG).show();
					cancelAlarms();
					button.setText("Activate");
					button.setBackgroundResource(R.drawable.button_bg);
					prefs.edit().putBoolean("isactive", false).commit();
				} else {

					Toast.makeText(getApplicationContext(),
							"Traffic Control Songs Has Been Enabled",
							Toast.LENGTH_LONG).show();
					button.setText("Deactivate");
					button.setBackgroundResource(R.drawable.selectbutton_bg);
					prefs.edit().putBoolean("isactive", true).commit();

					scheduleAlarms();
				}
			}
		}
	}

	public final void scheduleAlarms() {
		Intent intent = new Intent(this, AlarmReceiver.class);

		// The one intent is reused, its extras overwritten each pass; request code i keeps the
		// nine PendingIntents apart, and FLAG_UPDATE_CURRENT replaces the extras of one already
		// set. 05:45 parses to hour 5, minute 45.
		for (int i = 0; i < alarms.length; i++) {

			int hour = Integer.parseInt(alarms[i].split(":")[0]);
			int minute = Integer.parseInt(alarms[i].split(":")[1]);

			intent.putExtra("name", soundNames[i]);
			intent.putExtra("id", i);
			intent.putExtra("isOneMin", false);

			pi = PendingIntent.getBroadcast(this, i, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// set fires once at that time; it does not repeat on its own.
			am.set(AlarmManager.RTC_WAKEUP, computeNextTriggerMillis(hour, minute), pi);
		}
	}

	public final void scheduleOneMinAlarms() {
		Intent intent = new Intent(this, AlarmReceiver.class);

		// Same scheme as scheduleAlarms under codes 111 and up, with one fixed name and no id
		// extra.
		for (int i = 0; i < oneMinAlarms.length; i++) {
			int hour = Integer.parseInt(oneMinAlarms[i].split(":")[0]);
			int minute = Integer.parseInt(oneMinAlarms[i].split(":")[1]);
			intent.putExtra("name", "Shanti Ki Shakti Se");
			intent.putExtra("isOneMin", true);
			pi = PendingIntent.getBroadcast(this, i + 111, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			am.set(AlarmManager.RTC_WAKEUP, computeNextTriggerMillis(hour, minute), pi);
		}
	}
	
	// Next occurrence of hour:minute, tomorrow if that time has already passed today
	public final long computeNextTriggerMillis(int hour, int minute) {
		Calendar alarm = Calendar.getInstance();
		long now = System.currentTimeMillis();
		alarm.setTimeInMillis(now);
		
		int nowHour = alarm.get(Calendar.HOUR_OF_DAY);
		int nowMinute = alarm.get(Calendar.MINUTE);
		
		// A time equal to the current minute counts as passed: at 10:30:20, 10:30 gives tomorrow
		// 10:30:00 and 10:31 gives today 10:31:00.
		if (hour < nowHour || (hour == nowHour && minute <= nowMinute)){
			// The day moves before hour and minute are set, so the target stays on the following
			// day.
			alarm.add(Calendar.DAY_OF_YEAR, 1);
		}
		
		alarm.set(Calendar.HOUR_OF_DAY, hour);
		alarm.set(Calendar.MINUTE, minute);
		// Seconds and milliseconds are zeroed so the trigger falls on the exact minute.
		alarm.set(Calendar.SECOND, 0);
		alarm.set(Calendar.MILLISECOND, 0);
		
		return alarm.getTimeInMillis();
	}

	/**
	 * Exit confirmation from the custom_dailog layout: not cancelable, transparent background, its
	 * own banner when online, and five buttons each given a listener holding this activity and the
	 * dialog; a loaded interstitial shows right after it.
	 */
	public final void showExitDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dailog);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));

		TextView btn_no, btn_yes, btn_rate, btn_share, btn_more, txt_dia;
		txt_dia = (TextView) dialog.findViewById(R.id.txt_dia);
		txt_dia.setTypeface(font);
		txt_dia.setText("Are You Sure leave this App...?");

		AdView adView = (AdView) dialog.findViewById(R.id.adView);
		if (isNetworkAvailable()) {
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			adView.setVisibility(View.GONE);
		}

		btn_no = (TextView) dialog.findViewById(R.id.btn_no);
		btn_no.setText("NO");
		btn_no.setTypeface(font);
		btn_no.setOnClickListener(new ExitNoClickListener(this, dialog));

		btn_yes = (TextView) dialog.findViewById(R.id.btn_yes);
		btn_yes.setText("YES");
		btn_yes.setTypeface(font);
		btn_yes.setOnClickListener(new ExitYesClickListener(this, dialog));

		btn_rate = (TextView) dialog.findViewById(R.id.btn_rate);
		btn_rate.setVisibility(View.VISIBLE);
		btn_rate.setTypeface(font);
		btn_rate.setOnClickListener(new ExitRateClickListener(this, dialog));

		btn_share = (TextView) dialog.findViewById(R.id.btn_Share);
		btn_share.setVisibility(View.VISIBLE);
		btn_share.setTypeface(font);
		btn_share.setOnClickListener(new ExitShareClickListener(this, dialog));

		btn_more = (TextView) dialog.findViewById(R.id.btn_More);
		btn_more.setVisibility(View.VISIBLE);
		btn_more.setTypeface(font);
		btn_more.setOnClickListener(new ExitMoreClickListener(this, dialog));

		dialog.show();
		showInterstitialIfLoaded();
	}

	public final void requestOverlayPermission() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			// Opens the overlay permission screen for this package only while overlays are not
			// allowed; the result returns to onActivityResult.
			if (!Settings.canDrawOverlays(this)) {
				Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
						Uri.parse("package:" + MainActivity.this.getPackageName()));
				startActivityForResult(i, overlayRequestCode);
			}
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// No active network gives null and counts as offline; a connection still being set up
		// counts as available.
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}

	public void openUrl(String link) {
		Uri uri = Uri.parse(link);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// The viewer starts in a fresh task; if no app handles the link, a toast shows instead.
		goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(MainActivity.this,
					"You don't have Google Play installed", Toast.LENGTH_LONG)
					.show();
		}
	}

	public final void openPlayStore() {
		Uri uri = Uri.parse(AppConfig.storeUrl);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(MainActivity.this,
					"You don't have Google Play installed", Toast.LENGTH_LONG)
					.show();
		}
	}

	public final void shareImage() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		// The configured share text followed by a developer credit.
		share.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText + " Developed By :" + AppConfig.developerName);

		Bitmap icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.banner);
		// Each share writes a new copy of the banner into the device image store and shares its
		// content Uri; when the store refuses it (no storage permission), the text goes alone.
		String path = MediaStore.Images.Media.insertImage(
				getContentResolver(), icon, null, null);
		if (path != null) {
			Uri imageUri = Uri.parse(path);
			share.putExtra(Intent.EXTRA_STREAM, imageUri);
		}
		startActivity(Intent.createChooser(share, "Share Image using"));
	}

	public final void loadAdRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	public final InterstitialAd createInterstitial() {
		InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.AdMob_Insti));
		interstitial.setAdListener(new MainAdListener(this));
		return interstitial;
	}

	/**
	 * Does nothing while the ad is missing or still loading, so callers may call it at any time.
	 */
	public final void showInterstitialIfLoaded() {
		if ((interstitialAd != null) && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * Called only from onCreate, so an offline start keeps the banner hidden for this activity.
	 */
	public final void setupBannerAd() {
		AdView adView = (AdView) findViewById(R.id.adView);
		if (isNetworkAvailable()) {
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			adView.setVisibility(View.GONE);
		}
	}

}
