/*
 * libGDX entry point that sets up assets, opens the splash screen and can rebuild the screen saved
 * before the activity was recreated. The hosting activity passes in a saved class name and level
 * info through the setters. getLastSavedScreen later instantiates that class by reflection, and
 * reflection failures become LastScreenException. Disposal releases assets and stops music.
 */
package app.fenleria.shootgame;

import app.fenleria.shootgame.sound.MusicPlayer;
import app.fenleria.shootgame.screen.GameScreen;
import app.fenleria.shootgame.screen.SplashScreen;
import app.fenleria.shootgame.domain.LevelInfo;
import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.model.Level;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class GameApp extends Game {

	private AppActions appListener;

	public GameApp(AppActions appListener) {
		this.appListener = appListener;
	}

	/**
	 * Reflection expects a public constructor taking Game, plus Level for GameScreen; e.g. a saved
	 * GameScreen name with level info becomes new GameScreen(this, new Level(info)). Each caught
	 * reflection failure is printed and falls through to the exception at the end.
	 */
	private Screen instantiateLastScreen()
			throws LastScreenException {
		Screen screen = null;
		Class<?> clazz;

		try {
			clazz = Class.forName(lastScreenName);

			if (clazz.getName().equals(GameScreen.class.getName())) {

				// A game screen cannot be rebuilt without its level, so this case counts as no
				// saved screen.
				if (lastLevelInfo == null) {
					throw new LastScreenException(this);
				}

				Class<?>[] screenClasses = new Class[] { Game.class,
						Level.class };
				Constructor<?> constructor = clazz
						.getConstructor(screenClasses);

				screen = (Screen) constructor.newInstance(this,
						new Level(lastLevelInfo));
			} else {
				Class<?>[] screenClasses = new Class[] { Game.class };
				Constructor<?> constructor = clazz
						.getConstructor(screenClasses);

				screen = (Screen) constructor.newInstance(this);
			}

			return screen;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		throw new LastScreenException(this);
	}

	private String lastScreenName;
	private LevelInfo lastLevelInfo;

	@Override
	public final void create() {
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		
		// Assets are initialized before the splash screen is set, so they exist when that screen
		// is created.
		Assets.instance.init(new AssetManager());

		// Start game at splash screen
		setScreen(new SplashScreen(this));
	}

	@Override
	public final void dispose() {
		super.dispose();
	
		// Runs after super.dispose(), which hides the current screen, so the screen is done before
		// shared assets are released.
		Assets.instance.dispose();
		
		// Ensure music is stopped
		MusicPlayer.getInstance().stopMusic();
	}

	public final AppActions getAppListener() {
		return appListener;
	}

	/**
	 * Gets the last saved screen if available
	 * 
	 * @throws LastScreenException if no last screen can be restored
	 */
	public final Screen getLastSavedScreen()
			throws LastScreenException {
		if (lastScreenName == null) {
			throw new LastScreenException(this);
		}

		return instantiateLastScreen();
	}

	/**
	 * Sets the level info used to rebuild the last saved game screen.
	 */
	public final void setLastLevelInfo(LevelInfo lastLevelInfo) {
		this.lastLevelInfo = lastLevelInfo;
	}

	/**
	 * Sets the class name of the screen to instantiate as the last saved
	 * screen.
	 */
	public final void setLastScreenName(String lastScreenName) {
		this.lastScreenName = lastScreenName;
	}
	
}
