/*
 * Drives the wallpaper engine under Robolectric by doing the host's part by hand: it supplies a
 * surface, fires the lifecycle callbacks and runs the main looper before reading what was drawn.
 * The tests cover frame order and wrap-around, the saved duration at start, a settings change
 * reaching a running engine, and a destroyed engine.
 */
package drs.ariana.gramde;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MoviesServiceTest.ShadowEngine.class)
public class MoviesServiceTest {
	/** The wallpaper host is absent under Robolectric: it answers that this is no preview. */
	@Implements(WallpaperService.Engine.class)
	public static class ShadowEngine {
		@Implementation
		protected boolean isPreview() {
			return false;
		}
	}

	/**
	 * Same file name and mode the engine and settings screen use, so writes here reach their
	 * listeners.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(MoviesService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	private MoviesService.FerrariEngine engine;
	private BaseSurfaceHolder holder;

	/** Does the host's part: a surface to draw on, then the engine's callbacks. */
	private void startEngine() throws Exception {
		engine = (MoviesService.FerrariEngine) Robolectric.setupService(MoviesService.class).onCreateEngine();
		// Set by reflection so the engine may draw as if the host had allowed it.
		Field allowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		allowed.setAccessible(true);
		allowed.setBoolean(engine, true);
		holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		// A texture-backed surface gives lockCanvas something to lock.
		holder.mSurface = new Surface(new SurfaceTexture(0));
		engine.onCreate(holder);
		// 480 by 800 matches the bitmap size frame() expects.
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 480, 800);
	}

	private String[] drawn() {
		// Runs pending handler messages first, so queued draws are done before the canvas is read.
		shadowOf(Looper.getMainLooper()).idle();
		Canvas canvas = holder.lockCanvas();
		String description = ShadowCanvas.visualize(canvas);
		holder.unlockCanvasAndPost(canvas);
		// Splitting an empty string gives one empty line, so nothing drawn becomes an empty array.
		return description.isEmpty() ? new String[0] : description.split("\n");
	}

	private static String frame(int n) {
		// %02d pads the number, so frame(7) names ferrari_07.
		return String.format("Bitmap for resource:drs.ariana.gramde:drawable/ferrari_%02d"
				+ " at (0.0,0.0) with height=800.0 and width=480.0", n);
	}

	private String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("moviewslider");
		return logs.get(logs.size() - 1).msg;
	}

	@After
	public void stopEngine() {
		// Stops the timer's ticks once the test ends.
		engine.mTimer.cancel();
		holder.mSurface.release();
	}

	@Test
	public void showsFramesInTurnAndWraps() throws Exception {
		startEngine();
		// The timer is cancelled and queued message 0 removed, so only the sends below advance the
		// frame.
		engine.mTimer.cancel();
		Field field = MoviesService.FerrariEngine.class.getDeclaredField("cHandler");
		field.setAccessible(true);
		Handler handler = (Handler) field.get(engine);
		handler.removeMessages(0);

		engine.onVisibilityChanged(true);
		assertArrayEquals(new String[] {frame(0)}, drawn());
		for (int i = 1; i <= 36; i++) {
			handler.sendEmptyMessage(0);
			String[] lines = drawn();
			// Each draw adds a line to the canvas description, so after i steps there are i+1
			// lines with the newest last; at i = 36 ferrari_00 is expected again.
			assertEquals(i + 1, lines.length);
			assertEquals(frame(i % 36), lines[i]);
		}
	}

	@Test
	public void newEngineStartsWithSavedDuration() throws Exception {
		prefs.edit().putString("sliderDurationPref", "3").commit();
		startEngine();
		// The saved choice is read when the engine is created, as its log shows.
		assertEquals("you are select 3", lastLog());
		Thread.sleep(1000);
		assertArrayEquals(new String[] {frame(1)}, drawn());
		// a 5 second period would have shown the next frame by now
		Thread.sleep(4600);
		assertArrayEquals(new String[] {frame(1)}, drawn());
	}

	@Test
	public void settingsChoiceReachesRunningEngine() throws Exception {
		startEngine();
		Timer timer = engine.mTimer;
		// A change to another key must leave the timer as it is.
		prefs.edit().putString("otherPref", "1").commit();
		assertSame(timer, engine.mTimer);

		MoviesSettings settings = Robolectric.buildActivity(MoviesSettings.class).setup().get();
		ListPreference duration = (ListPreference) settings.findPreference("sliderDurationPref");
		// Index 2 stores the value "2", labelled "15 seconds"; the running engine then swaps in a
		// new timer.
		duration.setValueIndex(2);
		assertEquals("15 seconds", duration.getEntry());
		assertEquals("2", prefs.getString("sliderDurationPref", null));
		assertNotSame(timer, engine.mTimer);
		assertEquals("you are select 2", lastLog());
	}

	@Test
	public void destroyedEngineStopsDrawingAndListening() throws Exception {
		startEngine();
		Timer timer = engine.mTimer;
		engine.onDestroy();
		// After onDestroy a duration change no longer replaces the timer, and no frame is drawn.
		prefs.edit().putString("sliderDurationPref", "1").commit();
		assertSame(timer, engine.mTimer);
		Thread.sleep(300);
		assertArrayEquals(new String[0], drawn());
	}
}
