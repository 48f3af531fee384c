/*
 * Android host that runs the game, implements its platform actions and carries the current screen
 * across activity recreation. On save it stores the screen class name and, for a game screen, the
 * level info as JSON. On create it reads both back into GameApp before initialize starts the game.
 */
package app.fenleria.shootgame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.fenleria.util.NetworkUtils;
import app.fenleria.moreapps.MoreAppsActivity;
import app.fenleria.shootgame.ads.AdManager;
import app.fenleria.shootgame.ads.AdShower;
import app.fenleria.shootgame.screen.GameScreen;
import app.fenleria.shootgame.domain.LevelInfo;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.Screen;
import com.google.gson.Gson;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class MainActivity extends AndroidApplication implements AppActions {

	private GameApp gameApp;
	
	// AdMob
	private final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
	
	AdShower adManager;

	private final int shareRequestCode = 1;
	private final int rateRequestCode = 2;
	private final int extraRequestCode = 3;

	private final String levelInfoKey = "currentLevelInfo";
	private final String screenNameKey = "currentScreen";

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		// Ads need both a network connection and working Play services; otherwise no ad manager is
		// made and showAd does nothing.
		if (NetworkUtils.isNetworkAvailable(this) && GooglePlayServicesUtil.isGooglePlayServicesAvailable(
			getApplicationContext()) == ConnectionResult.SUCCESS) {
			adManager = new AdManager(this, adUnitId);
		}
		
		gameApp = new GameApp(this);

		// Restore the last screen and level after the activity was recreated
		if (savedInstanceState != null) {
			// The name is set even when absent from the bundle; getString then gives null and
			// GameApp reports no saved screen.
			String lastScreenName = savedInstanceState
					.getString(screenNameKey);
			gameApp.setLastScreenName(lastScreenName);

			String json = savedInstanceState.getString(levelInfoKey);

			// Level info is only saved for a game screen, so its key is missing after any other
			// screen.
			if (json != null) {
				Gson parser = new Gson();
				LevelInfo lastLevelInfo = parser.fromJson(json,
						LevelInfo.class);
				gameApp.setLastLevelInfo(lastLevelInfo);
			}
		}

		initialize(gameApp, config);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Screen screen = gameApp.getScreen();
		// The full class name is saved so GameApp can load the class by name with Class.forName.
		outState.putString(screenNameKey, screen.getClass().getName());

		if (screen instanceof GameScreen) {

			LevelInfo currentLevelInfo = ((GameScreen) screen)
					.getCurrentLevelInfo();

			// Marks the live level info as saved before serializing, so the restored copy carries
			// the flag too.
			currentLevelInfo.setGameSaved(true);

			Gson parser = new Gson();
			String json = parser.toJson(currentLevelInfo);

			outState.putString(levelInfoKey, json);
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	public void rateApp() {
		String appMarketUrl = getString(R.string.uri_google_market)
				+ getPackageName();
		Uri uri = Uri.parse(appMarketUrl);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the market activity off the back stack once the user leaves it.
		goToMarket.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

		try {
			startActivityForResult(goToMarket, rateRequestCode);
		} catch (ActivityNotFoundException e) {
			// Devices with no app to handle the market URI get a toast instead of a crash.
			Toast.makeText(MainActivity.this,
					getString(R.string.error_open_market), Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public void seeMoreApps() {
		Intent intent = new Intent(this, MoreAppsActivity.class);
		startActivity(intent);
	}

	@Override
	public void shareApp() {
		try {
			Intent shareIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							getString(R.string.url_google_market)
									+ getPackageName());
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivityForResult(Intent.createChooser(shareIntent, ""),
					shareRequestCode);
		} catch (Exception e) {

		}
	}

	@Override
	public void showAd() {
		// Posts the ad call to the Android UI thread, so ad objects are touched only there
		// whatever thread calls this.
		MainActivity.this.runOnUiThread(new ShowAdTask(this));
	}

}
