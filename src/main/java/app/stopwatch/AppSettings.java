package app.stopwatch;

/**
 * Values shared by the screens. MainMenuActivity sets the screen size in pixels.
 */
public final class AppSettings {
	public static int screenWidth;
	public static int screenHeight;
	public static boolean isEnabled;
}
