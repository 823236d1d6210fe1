package app.stopwatch;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts TotalTime in hundredths of a second, up for the stopwatch or down for the timer
 * (TimerFlag true), and broadcasts every value as RefreshCountDownData.
 */
public class TimerService extends Service {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long totalTime;
	private boolean countDown;
	// Ticks are due at fixed times, so a late tick does not delay the ones after it.
	private long nextTick;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			totalTime += countDown ? -1 : 1;

			Intent intent = new Intent("RefreshCountDownData");
			intent.putExtra("TotalTime", totalTime);
			sendBroadcast(intent);

			if (countDown && totalTime <= 0) {
				stopSelf();
			} else {
				nextTick += 10;
				handler.postAtTime(this, nextTick);
			}
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(tick);
		totalTime = intent.getLongExtra("TotalTime", 0);
		countDown = intent.getBooleanExtra("TimerFlag", false);
		nextTick = SystemClock.uptimeMillis() + 10;
		handler.postAtTime(tick, nextTick);
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(tick);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
