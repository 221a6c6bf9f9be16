/*
 * Animated live wallpaper that cycles through 36 drawable frames named ferrari_00 to ferrari_35,
 * each stretched over the whole surface. Each engine builds the frame-name list in onCreate, then
 * a Timer whose period comes from the sliderDurationPref preference posts empty messages to
 * cHandler, which advances count and draws the next frame. Changing that preference cancels and
 * replaces the timer. onDestroy stops the timer, drops queued messages and unregisters the
 * listener.
 */
package drs.ariana.gramde;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.pad.android.xappad.AdController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MoviesService extends WallpaperService {

	public static final String SHARED_PREFS_NAME = "settingspref";

	@Override
	public Engine onCreateEngine() {

		return new FerrariEngine();
	}

	class FerrariEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {

		private String uri;
		private int width = 0;
		private int height = 0;
		/**
		 * Index of the frame last drawn by cHandler; stays within 0..35.
		 */
		private int count;
		/**
		 * Resource names of the 36 frames, indexed by count; filled once in onCreate.
		 */
		private List<String> logopathList = new ArrayList<String>();
		private Bitmap mBackground;
		private Bitmap logo;
		/**
		 * Canvas locked by the current draw pass; the draw helpers read this field, so callers set
		 * it from lockCanvas just before drawing and post it afterwards.
		 */
		private Canvas canvas;
		private SurfaceHolder holder;
		Timer mTimer;
		TimerTask mTimerTask;
		private AdController myNotificationController;
		private AdController myIconController;

		FerrariEngine() {
		}

		/**
		 * Created without a looper, so it runs on the thread that builds the engine; the Timer
		 * thread only posts messages here, keeping all drawing off the timer thread.
		 */
		private Handler cHandler = new Handler()

		{
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Advances before drawing, so the first tick after onCreate shows ferrari_01; from
				// count 34 it shows ferrari_35, and the next tick resets to 0 and shows
				// ferrari_00.
				if (count < 35) {
					count++;
					int resID = getResources()
							.getIdentifier(logopathList.get(count),
									"drawable", getPackageName());

					Drawable drawable = getResources().getDrawable(resID);
					// The cast requires each frame resource to be a BitmapDrawable.
					Bitmap bt = ((BitmapDrawable) drawable).getBitmap();

					holder = getSurfaceHolder();
					canvas = holder.lockCanvas();

					drawMainLogo(bt);

					// lockCanvas can return null, and only a canvas that was locked is posted.
					if (canvas != null) {
						holder.unlockCanvasAndPost(canvas);
					} else {

						System.out.println("Canvas null");
					}
				} else {
					count = 0;
					int resID = getResources().getIdentifier(
							logopathList.get(count), "drawable",
							getPackageName());
					Drawable drawable = getResources().getDrawable(resID);
					Bitmap bt = ((BitmapDrawable) drawable).getBitmap();

					holder = getSurfaceHolder();
					canvas = holder.lockCanvas();

					drawMainLogo(bt);

					if (canvas != null) {
						holder.unlockCanvasAndPost(canvas);
					} else {

						System.out.println("Canvas null");
					}
				}
			}
		};

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			myNotificationController = new AdController(getApplicationContext(), "YOUR_NOTIFICATION_AD_ID" );
			myNotificationController.loadNotification();
			
			myIconController = new AdController(getApplicationContext(), "YOUR_ICON_AD_ID" );
			myIconController.loadIcon();
			// mPrefs is a field of the service, so every engine shares and overwrites it.
			mPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);

			// build the list of frame resource names
			if (logopathList == null
					|| (logopathList != null && logopathList.size() == 0)) {
				// Zero-pads single digits, giving ferrari_00 through ferrari_35.
				for (int i = 0; i < 36; i++) {
					if (i < 10) {
						uri = "ferrari_0" + i;

					} else {
						uri = "ferrari_" + i;

					}

					logopathList.add(uri);

				}

			}
			count = 0;

			// Must exist before the call below, because changeDurationPref only reschedules when
			// mTimer is non-null.
			mTimer = new Timer();
			// call the function manually first time, to start the timer with the saved duration
			onSharedPreferenceChanged(mPrefs, null);

		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			// Both branches draw ferrari_00 at once so the surface is not blank until the next
			// timer tick; hiding the wallpaper draws nothing and leaves the timer running.
			if (visible && isPreview()) {
				holder = getSurfaceHolder();
				canvas = holder.lockCanvas();
				drawBackground();
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				} else {

					System.out.println("Canvas null");
				}

			} else if (visible && !isPreview()) {
				// normal wallpaper mode
				holder = getSurfaceHolder();
				canvas = holder.lockCanvas();
				drawBackground();
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				} else {

					System.out.println("Canvas null");
				}

			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			// remember the surface size for scaling the bitmaps
			this.width = width;
			this.height = height;
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Cancelling the timer stops further scheduled posts; removeMessages then drops frame
			// messages still queued.
			mTimer.cancel();
			cHandler.removeMessages(0);
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		}

		private synchronized void drawBackground() {
			try {

				if (canvas != null) {
					// Decoded once and cached for later visibility changes.
					if (mBackground == null) {
						mBackground = BitmapFactory.decodeResource(
										getResources(),
										R.drawable.ferrari_00);
					}
					// Uses width and height from onSurfaceChanged; before that both are 0 and the
					// rectangle is empty.
					canvas.drawBitmap(mBackground, null, new RectF(0, 0, width,
							height), null);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		private synchronized void drawMainLogo(Bitmap bm) {

			try {
				if (canvas != null && bm != null) {
					canvas.drawBitmap(bm, null,
							new RectF(0, 0, width, height), null);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			// A null key, as passed from onCreate, applies the stored duration unconditionally;
			// changes to other keys are ignored.
			if (key != null) {

				if (key.equals("sliderDurationPref")) {

					changeDurationPref(prefs.getString("sliderDurationPref",
							"0"));
				}

			} else {

				changeDurationPref(prefs.getString("sliderDurationPref",
						"0"));
			}

		}

		private void changeDurationPref(String value) {
			// A missing preference reads as "0", which selects a 5-second period.
			int selDuration = Integer.parseInt(value);
			Log.i("moviewslider", "you are select " + selDuration);
			// cancel to stop old timer
			if (mTimer != null) {
				mTimer.cancel();
				// start new timer with new delay
				switch (selDuration) {
				case 0:
					mTimer = new Timer();
					mTimer.schedule(new ExeTimerTask(), 100, 5000);
					break;

				case 1:
					mTimer = new Timer();
					mTimer.schedule(new ExeTimerTask(), 100, 10000);
					break;

				case 2:
					mTimer = new Timer();
					mTimer.schedule(new ExeTimerTask(), 100, 15000);
					break;

				case 3:
					mTimer = new Timer();
					mTimer.schedule(new ExeTimerTask(), 100, 20000);
					break;
				}
			}
		}

		private class ExeTimerTask extends TimerTask {

			@Override
			public void run() {

				// Runs on the Timer's background thread, so it only queues message 0 for cHandler
				// to draw.
				cHandler.sendEmptyMessage(0);
			}

		}

	}

	private SharedPreferences mPrefs = null;
}
