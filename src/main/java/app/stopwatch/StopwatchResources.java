/*
 * Resource-ID constants for the stopwatch and timer screens, grouped by kind in nested classes:
 * animations, colors, drawables, layouts, the options menu, strings and view IDs. MainMenuActivity
 * uses LayoutRes.home, MenuRes.menu and the view IDs imgTimer, imgStopwatch and menu_info. As
 * static final ints set from literals, they are compile-time constants that javac inlines into
 * callers. That lets menu_info act as a switch case label, and it means a changed value needs
 * those callers recompiled.
 */
package app.stopwatch;

public final class StopwatchResources {
	/**
	 * Animation IDs, for passing to calls such as AnimationUtils.loadAnimation or
	 * overridePendingTransition.
	 */
	public static final class AnimRes {

		public static final int slide_in_bottom = 0x7f04000a;
		public static final int slide_in_top = 0x7f04000b;
		public static final int slide_out_bottom = 0x7f04000c;

		public static final int slide_out_top = 0x7f04000d;
	}

	/**
	 * Color IDs; a color value comes from resolving one through Resources, not from the int
	 * itself.
	 */
	public static final class ColorRes {

		public static final int black = 0x7f060001;

		public static final int rad = 0x7f060000;

		public static final int white = 0x7f060002;
	}

	/**
	 * Drawable IDs; images in several sizes are separate resources, each with its own ID, and no
	 * value here equals one in DownloadResources.IconRes.
	 */
	public static final class DrawableRes {
		public static final int arrow = 0x7f02003d;

		public static final int arrow_down = 0x7f02003e;
		public static final int arrow_up = 0x7f02003f;
		public static final int custombutton = 0x7f020040;
		public static final int custombutton_border = 0x7f020041;

		/**
		 * Not the same resource as DownloadResources.IconRes.icon: the name matches but the IDs
		 * differ (0x7f020042 against 0x7f02003c).
		 */
		public static final int icon = 0x7f020042;
		public static final int icon_300x300 = 0x7f020043;

		public static final int icon_500x500 = 0x7f020044;
		public static final int push_icon = 0x7f020045;
		public static final int stopwatch = 0x7f020046;
		public static final int stopwatch_150x150 = 0x7f020047;
		public static final int stopwatch_300x300 = 0x7f020048;
		public static final int stopwatch_40x40 = 0x7f020049;
		public static final int stopwatch_50x50 = 0x7f02004a;
		public static final int stopwatch_60x60 = 0x7f02004b;
		public static final int timer_150x150 = 0x7f02004c;
		public static final int timer_300x300 = 0x7f02004d;
		public static final int timer_40x40 = 0x7f02004e;
		public static final int timer_50x50 = 0x7f02004f;
		public static final int timer_60x60 = 0x7f020050;
		public static final int wheel_bg = 0x7f020051;
		public static final int wheel_val = 0x7f020052;

	}

	/**
	 * Layout IDs; home is the content view that MainMenuActivity sets.
	 */
	public static final class LayoutRes {
		public static final int aboutus = 0x7f030024;

		public static final int edit = 0x7f030025;
		public static final int home = 0x7f030026;
		public static final int row_about = 0x7f030027;
		public static final int row_about_tab = 0x7f030028;
		public static final int select_time = 0x7f030029;
		/**
		 * Distinct from DownloadResources.LayoutRes.layoutSplash, which is the layout
		 * SplashActivity2 sets.
		 */
		public static final int splash = 0x7f03002a;
		public static final int stopwatch_screen = 0x7f03002b;
		public static final int timer_screen = 0x7f03002c;
		public static final int web = 0x7f03002d;
	}

	/**
	 * Inflated by MainMenuActivity.onCreateOptionsMenu; the ID of its info item, menu_info, sits
	 * in ViewIdRes.
	 */
	public static final class MenuRes {

		public static final int menu = 0x7f0d0001;
	}

	/**
	 * String IDs from 0x7f070000 to 0x7f07001e, ending just below where
	 * DownloadResources.StringRes starts, so the two string sets share no value.
	 */
	public static final class StringRes {
		public static final int AboutUS = 0x7f070015;

		public static final int app_name = 0x7f070000;
		public static final int Buy_Pro_Version = 0x7f070013;
		public static final int Cancel = 0x7f070007;
		public static final int ContactUS = 0x7f070017;
		public static final int Info = 0x7f070014;
		public static final int Lap = 0x7f07000e;

		public static final int More_Apps = 0x7f070016;

		public static final int New = 0x7f070004;
		public static final int OK = 0x7f070006;
		public static final int picker_Title = 0x7f070005;
		public static final int Pro_Version = 0x7f070011;

		public static final int Rate_This_App = 0x7f07001e;
		public static final int Reset = 0x7f070003;
		public static final int Send = 0x7f07001d;
		public static final int Settings = 0x7f07000f;

		public static final int Share_App = 0x7f070018;
		/**
		 * The three Share_App_Body parts are separate IDs (0x7f07001a to 0x7f07001c) rather than
		 * one string.
		 */
		public static final int Share_App_Body_bottom = 0x7f07001c;
		public static final int Share_App_Body_middle = 0x7f07001b;

		public static final int Share_App_Body_top = 0x7f07001a;

		public static final int Share_App_Sub = 0x7f070019;

		public static final int Start = 0x7f070001;
		public static final int Stop = 0x7f070002;
		public static final int Stopwatch = 0x7f07000c;
		public static final int StopWatchPro = 0x7f070010;
		public static final int Timer = 0x7f07000d;
		public static final int With_additional_feature = 0x7f070012;
		public static final int hours = 0x7f070008;
		public static final int mins = 0x7f070009;
		public static final int secs = 0x7f07000a;
		public static final int milisec = 0x7f07000b;
	}

	/**
	 * View IDs for findViewById and for comparison with View.getId(); MainMenuActivity compares a
	 * clicked view's ID with imgTimer and imgStopwatch to choose the screen to open.
	 */
	public static final class ViewIdRes {
		public static final int btnSetCountDown = 0x7f0c006b;
		public static final int edtName = 0x7f0c0063;
		public static final int frameNew = 0x7f0c0079;
		public static final int imgIcon = 0x7f0c0067;
		public static final int imgStopwatch = 0x7f0c0065;
		public static final int imgSwitchView = 0x7f0c0070;
		public static final int imgTimer = 0x7f0c0064;
		public static final int linearLastCounters = 0x7f0c0078;
		public static final int linearLastTimers = 0x7f0c007c;
		public static final int linearTimer = 0x7f0c0071;
		public static final int lstAbout = 0x7f0c0062;
		/**
		 * Matched against MenuItem.getItemId() in MainMenuActivity.onOptionsItemSelected to open
		 * AboutActivity.
		 */
		public static final int menu_info = 0x7f0c007f;

		public static final int pickerHour = 0x7f0c0068;

		public static final int pickerMinute = 0x7f0c0069;
		public static final int pickerSecond = 0x7f0c006a;
		public static final int switcherHour = 0x7f0c0072;
		public static final int switcherMiliSecond = 0x7f0c0075;
		public static final int switcherMinute = 0x7f0c0073;
		public static final int switcherSecond = 0x7f0c0074;
		public static final int txtAppName = 0x7f0c006c;
		public static final int txtBy = 0x7f0c006d;
		public static final int txtCompanyName = 0x7f0c006e;

		public static final int txtNew = 0x7f0c007a;
		public static final int txtPlus = 0x7f0c007b;

		public static final int txtReset = 0x7f0c0076;
		public static final int txtStartStop = 0x7f0c0077;
		public static final int txtStopwatch_Timer = 0x7f0c006f;
		public static final int txtTitle = 0x7f0c0066;

		public static final int webview = 0x7f0c007d;
	}

}
