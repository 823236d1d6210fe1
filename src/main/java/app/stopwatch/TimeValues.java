package app.stopwatch;

/**
 * One lap as StopWatchActivity fills it and Gson stores it.
 */
public class TimeValues {
	int count;
	long offset;
	long interval;
	long baseTime;
	long startTime;
	long duration;
	long pausedTime;
	long lapCount;
	long frameTime;
	long lapTime;
	long endTime;
}
