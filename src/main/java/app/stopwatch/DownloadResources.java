/*
 * Holds integer resource IDs as compile-time constants, grouped into nested classes by kind:
 * icons, layouts, view IDs and strings. Code reaches a resource by passing one of these ints to an
 * Android API, as SplashActivity2 does with LayoutRes.layoutSplash in setContentView. Each field
 * is a static final int set from a literal, so javac copies its value into every class that reads
 * it. A changed value therefore only reaches callers after they are recompiled. Each value must
 * also match the ID the build gives that resource, or the lookup fails or finds a different
 * resource.
 */
package app.stopwatch;

/**
 * Declares no instance members; every constant is reached through a nested class, for example
 * DownloadResources.LayoutRes.layoutSplash.
 */
public final class DownloadResources {
	/**
	 * Two drawable IDs whose values sit just below StopwatchResources.DrawableRes.arrow, so no
	 * value here equals a drawable constant in that class.
	 */
	public static final class IconRes {
		/**
		 * Shares its name with StopwatchResources.DrawableRes.icon but holds a different ID, so
		 * the class a caller names decides which image it gets.
		 */
		public static final int icon = 0x7f02003c;
		public static final int ic_launcher = 0x7f02003b;
	}
	/**
	 * Layout IDs for setContentView or inflation; none of the four values equals a
	 * StopwatchResources.LayoutRes value.
	 */
	public static final class LayoutRes {
		public static final int layoutFirst = 0x7f03001a;
		public static final int layoutSecond = 0x7f03002e;
		/**
		 * SplashActivity2.onCreate sets this layout only when AppState.isReady is false; when it
		 * is true, the activity finishes without setting any layout.
		 */
		public static final int layoutSplash = 0x7f03002f;
		public static final int layout_widget = 0x7f03001b;
	}
	/**
	 * View IDs for findViewById; the four values are consecutive from 0x7f0c0051 and lie below
	 * every StopwatchResources.ViewIdRes value.
	 */
	public static final class NotificationRes {
		public static final int notification_description = 0x7f0c0053;
		public static final int notification_image = 0x7f0c0051;
		public static final int notification_title = 0x7f0c0052;
		public static final int widget_button = 0x7f0c0054;
	}
	/**
	 * String IDs for getString or setText, listed mostly by name and not by value, so the next
	 * free value cannot be read off the last line; values run from 0x7f07001f to 0x7f0700a4, all
	 * above the last StopwatchResources.StringRes value.
	 */
	public static final class StringRes {
		public static final int add_folder = 0x7f07004e;
		public static final int add_new_folder = 0x7f07004f;
		public static final int add_to_playlist = 0x7f070067;
		public static final int all_playlists = 0x7f070050;
		public static final int already_downloaded = 0x7f070097;
		public static final int audio_mp3 = 0x7f07007e;
		public static final int cannot_convert = 0x7f07007a;
		public static final int close = 0x7f07008a;
		public static final int confirm = 0x7f070091;
		public static final int confirm_delete_playlist = 0x7f070094;
		public static final int confirm_download_song = 0x7f070092;
		public static final int confirm_download_video = 0x7f070093;
		public static final int converting_video = 0x7f070078;
		public static final int create = 0x7f070051;
		public static final int create_new_playlist = 0x7f070052;
		public static final int create_playlist = 0x7f07009e;
		public static final int delete_item = 0x7f070068;
		public static final int delete_song = 0x7f070085;
		public static final int delete_video = 0x7f070084;
		public static final int does_not_support_type = 0x7f070053;
		public static final int done = 0x7f070054;
		/**
		 * The download_dialog_* entries are separate resources with their own IDs, so changing one
		 * label does not touch the others.
		 */
		public static final int download_cached = 0x7f070040;
		public static final int download_dialog_cancel = 0x7f070043;
		public static final int download_dialog_download = 0x7f070042;
		public static final int download_dialog_download_location = 0x7f070041;
		public static final int download_dialog_no_lyrics = 0x7f070045;
		public static final int download_dialog_show_lyrics = 0x7f070044;
		public static final int download_finished = 0x7f07003e;
		public static final int download_started = 0x7f07003f;
		public static final int downloaded = 0x7f070080;
		public static final int downloading = 0x7f070081;
		public static final int downloads_empty = 0x7f070069;
		public static final int duration = 0x7f070074;
		public static final int edit_mp3 = 0x7f070047;
		public static final int edit_mp3_album = 0x7f07004a;
		public static final int edit_mp3_artist = 0x7f070049;
		public static final int edit_mp3_cancel = 0x7f07004d;
		public static final int edit_mp3_ok = 0x7f07004c;
		public static final int edit_mp3_title = 0x7f070048;
		public static final int edit_mp3_use_album_cover = 0x7f07004b;
		public static final int error_getting_url = 0x7f070055;
		public static final int error_playing = 0x7f070098;
		public static final int error_try_different = 0x7f070076;
		public static final int error_try_later = 0x7f070075;
		public static final int experimental_feature = 0x7f07007f;
		public static final int filter = 0x7f070073;
		public static final int folder_name = 0x7f070056;
		public static final int high_quality = 0x7f07007d;
		public static final int hint_filter_artists = 0x7f070035;
		public static final int hint_filter_files = 0x7f070039;
		public static final int hint_filter_genres = 0x7f070038;
		public static final int hint_filter_playlists = 0x7f070037;
		public static final int hint_filter_songs = 0x7f070036;
		public static final int hint_main_search = 0x7f070034;
		public static final int last_played_playlist = 0x7f070057;
		public static final int library_empty = 0x7f07006a;
		public static final int loading_download_options = 0x7f070077;
		public static final int low_quality = 0x7f07007b;
		public static final int lyrics = 0x7f070046;
		public static final int medium_quality = 0x7f07007c;
		public static final int message_loading = 0x7f070032;
		public static final int message_please_wait = 0x7f070031;
		public static final int message_searching_for = 0x7f070033;
		public static final int message_undo_bar = 0x7f07006b;
		public static final int minutes = 0x7f0700a1;
		public static final int next = 0x7f070066;
		public static final int no_previous_playlists = 0x7f070058;
		public static final int no_results = 0x7f070099;
		public static final int no_songs_in_the_last_playlist = 0x7f070059;
		public static final int not_connected = 0x7f070095;
		public static final int now = 0x7f07009b;
		public static final int now_playing = 0x7f07009a;
		public static final int pause = 0x7f070064;
		public static final int pause_download = 0x7f070088;
		public static final int paused = 0x7f070082;
		public static final int play = 0x7f070063;
		public static final int play_song = 0x7f070086;
		public static final int play_video = 0x7f070083;
		public static final int playing = 0x7f07009c;
		public static final int playlist = 0x7f07005a;
		public static final int playlist_cannot_be_empty = 0x7f07005b;
		public static final int playlist_is_empty = 0x7f07005c;
		public static final int playlist_name = 0x7f07009f;
		public static final int playlists_are_missing = 0x7f07005d;
		/**
		 * The rate_* strings and their _2 variants further down are distinct IDs; the _2 ones sit
		 * at the top of the range (0x7f0700a2 to 0x7f0700a4).
		 */
		public static final int rate_description = 0x7f070026;
		public static final int rate_title = 0x7f070025;
		public static final int rate_yes = 0x7f070027;
		public static final int rate_no = 0x7f070028;
		public static final int rate_thanks = 0x7f070029;
		public static final int rate_title_2 = 0x7f0700a2;
		public static final int rate_description_2 = 0x7f0700a3;
		public static final int rate_yes_2 = 0x7f0700a4;
		public static final int rating = 0x7f07008f;
		public static final int relevance = 0x7f070090;
		public static final int resume_download = 0x7f070087;
		public static final int retry = 0x7f070065;
		public static final int search_message_no_internet = 0x7f07006c;
		public static final int search_no_results_for = 0x7f07003b;
		public static final int search_please_enter_query = 0x7f07003d;
		public static final int search_try_different_query = 0x7f07003c;
		public static final int search_your_results_appear_here = 0x7f07003a;
		public static final int select_playlist = 0x7f07005e;
		public static final int server_error = 0x7f070096;
		public static final int several_minutes = 0x7f070079;
		public static final int share = 0x7f07009d;
		public static final int share_app_description = 0x7f07006e;
		public static final int share_app_fail = 0x7f070072;
		public static final int share_app_no = 0x7f070071;
		public static final int share_app_title = 0x7f07006d;
		public static final int share_app_yes = 0x7f07006f;
		public static final int share_app_yes_short = 0x7f070070;
		public static final int show_equalizer = 0x7f07005f;
		public static final int song_in_the_playlist = 0x7f070060;
		public static final int songs = 0x7f0700a0;
		public static final int stop_download = 0x7f070089;
		public static final int tab_browser = 0x7f07008b;
		public static final int tab_download_location = 0x7f070030;
		public static final int tab_downloads = 0x7f07002b;
		public static final int tab_library = 0x7f07002d;
		/**
		 * Callers must use this exact field name; renaming it breaks compilation of every class
		 * that reads it.
		 */
		public static final int tab_now_plaing = 0x7f07002e;
		public static final int tab_playlist = 0x7f07002c;
		public static final int tab_playlists = 0x7f07008c;
		public static final int tab_search = 0x7f07002a;
		public static final int tab_settings = 0x7f07002f;
		public static final int the_playlist_was_deleted = 0x7f070061;
		public static final int undo_deletion = 0x7f070062;
		/**
		 * The update_app_* group spans 0x7f07001f to 0x7f070024 and starts the range of this
		 * class.
		 */
		public static final int update_app_description = 0x7f070020;
		public static final int update_app_description2 = 0x7f070021;
		public static final int update_app_install_update = 0x7f070022;
		public static final int update_app_install_now = 0x7f070023;
		public static final int update_app_update_now = 0x7f070024;
		public static final int update_app_version = 0x7f07001f;
		public static final int upload_date = 0x7f07008d;
		public static final int view_count = 0x7f07008e;
	}
}
