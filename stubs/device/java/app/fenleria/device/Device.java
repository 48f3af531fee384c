// Stand-in for the Android device under Robolectric, written for this project: it builds MainActivity
// as Android does, then plays Android's GL thread (surface created and changed, one onDrawFrame per
// frame, with a GL10 that answers "OpenGL ES 2.0"), lets the device clock run 1/60 s a frame, gives
// media files a length so music plays, and delivers touches and keys to libGDX's view.
package app.fenleria.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.fenleria.shootgame.MainActivity;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public final class Device {
	public static final int WIDTH = 480, HEIGHT = 800;

	/**
	 * Every GL10 call other than glGetString answers false, zero or null and draws nothing,
	 * whereas a device's GL10 returns the driver's real values.
	 */
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glGetString")) return "OpenGL ES 2.0";
				Class<?> type = method.getReturnType();
				return type == boolean.class ? false : type.isPrimitive() && type != void.class ? 0 : null;
			});

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private AndroidGraphics graphics;

	/** Starts MainActivity fresh. */
	public Device() {
		this(null);
	}

	/** Starts MainActivity with a saved instance state, as Android does after recreating it. */
	public Device(Bundle savedInstanceState) {
		// Every media source is given a 1000 ms length and no preparation delay here, whatever the
		// file actually holds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<MainActivity> built = Robolectric.buildActivity(MainActivity.class);
		controller = savedInstanceState == null ? built.setup() : built.setup(savedInstanceState);
		activity = controller.get();
		surface();
	}

	/** Plays the surface callbacks of a new GL thread, so that the game is (re)created on it. */
	private void surface() {
		graphics = (AndroidGraphics) Gdx.graphics;
		// The EGLConfig passed here is null, whereas Android's GL thread passes the config it
		// chose.
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
	}

	/** Draws one frame 1/60 s after the last, and runs what the UI thread was handed meanwhile. */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		graphics.onDrawFrame(GL);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) frame();
	}

	public Screen screen() {
		return ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	/**
	 * Draws frames until the shown screen is of the given class, and one more so that it is laid out;
	 * fails after maxFrames. Assets load on a thread of their own, so loading takes a varying number of frames.
	 */
	public <T extends Screen> T waitFor(Class<T> screenClass, int maxFrames) {
		for (int i = 0; i < maxFrames; i++) {
			frame();
			if (screenClass.isInstance(screen())) {
				frame();
				return screenClass.cast(screen());
			}
		}
		throw new AssertionError("expected " + screenClass.getSimpleName() + " but "
				+ (screen() == null ? "none" : screen().getClass().getSimpleName()) + " is shown");
	}

	/** A finger down and up at screen pixels (x, y), y from the top, each followed by a frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap on the centre of a scene2d actor that is on a stage. */
	public void tap(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(centre);
		tap(centre.x, centre.y);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	/** A key pressed and released, followed by a frame. */
	public void key(int keyCode) {
		// Both events carry a down and event time of zero, whereas Android stamps key events with
		// their uptime.
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	public View view() {
		return graphics.getView();
	}

	/** Android's recreation (API 28+): pause, stop, save the state, destroy; then a new activity with it. */
	public Device recreate() {
		Bundle state = new Bundle();
		controller.pause().stop().saveInstanceState(state).destroy();
		return new Device(state);
	}
}
