/*
 * Builds the HTML page for the reader's WebView and hosts the settings screen that changes how
 * that page looks. onCreate loads SharedPreferences into the static prefs field, reads the daily
 * verse from the database and builds a page with buildHtmlPage, which is driven by static display
 * flags and the static fontSize. onCreateView stores the activity as appContext and attaches
 * SettingsFragment. That fragment's handlers then use the static helpers: the font-size dialog
 * rewrites the cached htmlPage for a live preview, and share and rate start intents through
 * appContext. These static fields are shared state, so prefs and appContext must be set before the
 * settings handlers run.
 */
package app.fragments;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.luche.comentario.R;

import app.db.BibleDatabase;
import app.util.DebugLog;
import app.util.VerseReferences;
import ui.ActionBarHelper;
import ui.ToolbarActivity;

import java.io.IOException;
import java.util.Locale;

public class ReaderFragment extends Fragment {

	/**
	 * Static so the nested SettingsFragment and the static helpers can use it; it is null until
	 * onCreate runs.
	 */
	static SharedPreferences prefs;
	/**
	 * Last page built by buildHtmlPage; showFontSizeDialog edits its first pt font-size rule in
	 * place for the preview.
	 */
	private static String htmlPage;
	/**
	 * Used only as a ratio when scaleFontSize is on; a zero defaultTextScale skips scaling.
	 */
	private static float defaultTextScale, textScale;

	/**
	 * Display switches read by buildHtmlPage to decide which CSS rules, body class and text
	 * replacements go into the page.
	 */
	private static boolean
		nightMode = false,
		showRedLetters = true,
		showFootnotes = true,
		showCrossReferences = false,
		swapGodName = false,
		scaleFontSize = false,
		justifyText = false;

	// body font size in pt used in the generated HTML
	private static int fontSize = 15;
	/**
	 * Activity stored by onCreateView; the static dialog, share and rate methods need it, so they
	 * only work after the view exists.
	 */
	private static Context appContext;
	static PreferenceScreen fontSizePref, sharePref, ratePref;

	/**
	 * Index into VerseReferences.verses, read from the "dailyVerse" key with 1 as the default.
	 */
	int dailyVerseIndex;
	/**
	 * Element 0 is passed as both the start and the end verse, and element 1 is the verse text
	 * placed in the page body.
	 */
	String[] dailyVerse;
	private BibleDatabase database;

	/**
	 * Selects the per-translation font-size key and takes part in the Chinese text detection.
	 */
	public static String translation = "NKJV";

	
	/**
	 * Returns the finished page and also caches it in htmlPage; a null title omits the title
	 * element, and isAV=false always hides footnotes and cross references.
	 */
	public static String buildHtmlPage(String title, String verses, String start, String end, boolean isAV) {

		Locale locale = Locale.getDefault();
		// True for the zh-CN locale, for the translation CCB in any case, or for a translation
		// ending in lowercase "ss", since endsWith is case-sensitive.
		boolean isDefaultZh = locale.equals(Locale.SIMPLIFIED_CHINESE) ||
			"CCB".equalsIgnoreCase(translation) ||
			translation.endsWith("ss");
		
		String text = verses;
		if (isDefaultZh) {
			// for Simplified Chinese, replace all quotes
			text = verses.replaceAll("「", "“").replaceAll("」", "”").replaceAll("『", "‘").replaceAll("』", "’");
		}

		// user preference on screen DPI scaling
		DebugLog.debug("com.example.reader",  "will update fontsize "+fontSize+ ", scale: "+textScale + ", defaultScale: "+defaultTextScale);
		// The result is written back to the static fontSize. For example, 15pt with textScale 1.3
		// and defaultTextScale 1.0 gives (int)19.5 = 19.
		if(scaleFontSize) {
			if(defaultTextScale != 0)
					fontSize = (int)(fontSize * textScale  / defaultTextScale);
		}

		// Keeps the size in 1..72, the same upper bound as the font-size seek bar.
		if(fontSize < 1) fontSize = 1;
		if(fontSize > 72) fontSize = 72;

		htmlPage = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\">\n";
		htmlPage += "<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en\">\n";
		htmlPage += "<head>\n";
		htmlPage += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n";
		htmlPage += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=5.0\" />\n";
		htmlPage += "<style type=\"text/css\">\n";
		// set default body font size
		htmlPage += "body {font-family: serif; line-height: 1.4em; font-weight: 100; font-size: "+ fontSize + "pt;}\n";
		if(justifyText) {
			htmlPage += "body { text-align: justify; }\n";
			htmlPage += "body { text-justify: distribute }\n";
		}
		// set red color for words of Christ
		if(showRedLetters) {
			htmlPage += ".wordsofchrist, .woj, .wj {color: red;}\n";
		}
		// show/hide footnotes and cross references
		if(!showFootnotes || !isAV) {
			htmlPage += "a.f-link, sup.footnote {display: none}\n";
		}
		if(!showCrossReferences || !isAV) {
			htmlPage += "a.x-link, sup.crossreference {display: none}\n";
		}
		
		// choose between the two Chinese terms for God
		String html;
		// Switches the text one way or the other between the two terms for God, depending on the
		// flag.
		if(swapGodName) {
			html = verses.replace("　神", "上帝");
		} else {
			html = text.replace("上帝", "　神");
		}
		
		htmlPage += "h1 {font-size: 2em;}\n";
		htmlPage += "h2 {font-size: 1.5em;}\n";
		htmlPage += "Love";
		htmlPage += "</style>\n";
		if(title != null) {
			htmlPage += "<title>" + title + "</title>\n";
		}
		htmlPage += "<link rel=\"stylesheet\" type=\"text/css\" href=\"reader.css\"/>\n";
		htmlPage += "<script type=\"text/javascript\">\n";
		// "-1" when no verse is given
		String start_verse = start == null || start.trim().length() == 0 ? "-1" : start;
		String end_verse = end == null || end.trim().length() == 0 ? "-1" : end;
		// defines the reader variables in the page javascript space
		htmlPage += String.format("var verse_start=%s, verse_end=%s, search=\"\", selected=\"\", highlighted=\"\", notes=[];", start_verse , end_verse);
		htmlPage += "\n</script>\n";
		htmlPage += "<script type=\"text/javascript\" src=\"reader.js\"></script>\n";
		htmlPage += "</head>\n";
		
		// The nightmode class on body lets the page's CSS and script switch colours.
		if(nightMode) {
			htmlPage +=  "<body class=\"nightmode\">\n";
		} else {
			htmlPage +=  "<body>\n";
		}
		
		htmlPage += "<div id=\"content\">\n";
		htmlPage += html;
		htmlPage += "</div>\n";
		htmlPage += "</body>\n";
		htmlPage += "</html>\n";

		return htmlPage;
	}
	
	@Override
	public void onResume() {
		// Asks the activity to rebuild its options menu before the fragment resumes.
		refreshOptionsMenu();
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the shared static prefs that SettingsFragment reads later when it builds its
		// preferences.
		prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
	
		// Init database for the daily verse
		database = new BibleDatabase(getActivity());
		// Copies the bundled database if needed; an IOException becomes an Error, which stops
		// creation of the fragment.
		try {
			database.copyDatabaseIfMissing();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			database.openDatabase();
		} catch(SQLException sqle){
			throw sqle;
		}

		// Reads the index, fetches that verse and closes the database before the page is built.
		dailyVerseIndex = prefs.getInt("dailyVerse",1); // get verse index from storage
		dailyVerse = database.getVerse(VerseReferences.verses[dailyVerseIndex]);
		database.close();
		// Loads the per-translation font size first, because buildHtmlPage reads the static
		// fontSize.
		fontSize = getFontSizePref("fontsize", 15);
		htmlPage = buildHtmlPage(null, dailyVerse[1], dailyVerse[0], dailyVerse[0], false);

	}

	/**
	 * With translation NKJV it reads "fontsize-NKJV"; a stored 0 counts as unset and falls back to
	 * "fontsize", then to defaultValue. Other keys are read directly.
	 */
	private static int getFontSizePref(String key, int defaultValue) {
		int value;
		// use different font-size preference for each translation
		if("fontsize".equals(key)) {
			value = prefs.getInt(key +'-'+ translation, 0);
			if(value == 0) value = prefs.getInt(key, defaultValue);
		} else {
			value = prefs.getInt(key, defaultValue);
		}
		return value;
	}
	public static ReaderFragment newInstance() {
		ReaderFragment fragment = new ReaderFragment();
		return fragment;
	}

	/**
	 * Shows a toast, then tries the market: URI; if no app handles it, it opens the store's web
	 * page instead.
	 */
	public static void openRatingPage() {
		Toast.makeText(appContext, appContext.getString(R.string.rating), Toast.LENGTH_LONG).show();
		Uri uri = Uri.parse("market://details?id=" + appContext.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			appContext.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			appContext.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + appContext.getPackageName())));
		}
	}

	/**
	 * For "fontsize" it writes both the general key and the per-translation key, so
	 * getFontSizePref finds the per-translation value first; commit writes synchronously.
	 */
	private static void saveIntPref(String key, int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		// use different font-size preference for each translation
		if("fontsize".equals(key)) {
			editor.putInt(key + '-' + translation, value);
		}
		editor.commit();
	}
	
	// Font size selection view with live preview
	private static void showFontSizeDialog(Preference fontSizePref) {
		// define context and view for Dialog
		View v = ((LayoutInflater)appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog, null);

		// define custom seek bar for font size adjustment
		final SeekBar seekBar = v.findViewById(R.id.seekbar);
		final WebView webView = v.findViewById(R.id.webview);

		// The bar can reach 0, so each reader of its progress raises values below 1 to 1.
		seekBar.setMax(72);
		seekBar.setProgress(getFontSizePref("fontsize", 15));

		// update size of text in the preview
		htmlPage = htmlPage.replaceFirst("font-size:\\s*\\d+pt", "font-size: "+seekBar.getProgress()+"pt");
		webView.loadDataWithBaseURL("file:///android_asset/", htmlPage, "text/html", "utf-8", null);

		
		seekBar.setOnSeekBarChangeListener(
			new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int newTextSize, boolean fromUser) {
					if(newTextSize < 1) newTextSize = 1;
					
					// Each change rebuilds the preview from the edited htmlPage using the asset
					// base URL, so reader.css and reader.js can load.
					htmlPage = htmlPage.replaceFirst("font-size:\\s*\\d+pt", "font-size: "+newTextSize+"pt");
					webView.loadDataWithBaseURL("file:///android_asset/", htmlPage, "text/html", "utf-8", null);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
		
		AlertDialog.Builder builder =
			new AlertDialog.Builder(appContext).setTitle(R.string.fontsize)
				.setView(v)
					.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Only OK saves the size; htmlPage keeps the last previewed size
								// whether or not the user confirms.
								int fontSize = seekBar.getProgress();
								if(fontSize < 1) fontSize = 1;
								saveIntPref("fontsize", fontSize);
							}
						}
					)
				.setNegativeButton(android.R.string.no, null);
		builder.show();
	}

	
	/**
	 * Wires the preference rows to the outer class's static helpers and stores its toggles in
	 * ReaderFragment.prefs, so the outer onCreate must have run first.
	 */
	public static class SettingsFragment extends PreferenceFragmentCompat {
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
			setPreferencesFromResource(R.xml.root_preferences, rootKey);
			fontSizePref = findPreference("fontsize");
			fontSizePref.setOnPreferenceClickListener(
				new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						showFontSizeDialog(preference);
						return true;
					}
				});

			sharePref = findPreference("share");
			sharePref.setOnPreferenceClickListener(
				new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						shareApp();
						return true;
					}
				});
			ratePref = findPreference("rate");
			ratePref.setOnPreferenceClickListener(
				new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						openRatingPage();
						return true;
					}
				});
			// The switch starts from "notificationsPref" (default true), and the listener writes
			// the new value and returns true so the change is accepted.
			final boolean notificationsEnabled = ReaderFragment.prefs.getBoolean("notificationsPref", true);
			final SwitchPreference notificationPref = findPreference(getResources().getString(R.string.key_notification));
			notificationPref.setChecked(notificationsEnabled);
			notificationPref.setOnPreferenceChangeListener(
					new Preference.OnPreferenceChangeListener() {
						@Override
						public boolean onPreferenceChange(Preference preference, Object newValue) {
							SharedPreferences.Editor editor = ReaderFragment.prefs.edit();
							if (Boolean.FALSE.equals(newValue)) {
								editor.putBoolean("notificationsPref", false);
								editor.commit();
								notificationPref.setChecked(false);
								return true;
							} else {
								editor.putBoolean("notificationsPref", true);
								editor.commit();
								notificationPref.setChecked(true);
								return true;
							}
						}
					}
			);
			// Besides storing "modePref" (default false), the listener switches the app-wide
			// AppCompat night mode, which applies to every AppCompat activity.
			final boolean modeEnabled = ReaderFragment.prefs.getBoolean("modePref", false);
			final CheckBoxPreference modePref = findPreference(getResources().getString(R.string.key_mode));
			modePref.setChecked(modeEnabled);
			modePref.setOnPreferenceChangeListener(
					new Preference.OnPreferenceChangeListener() {
						@Override
						public boolean onPreferenceChange(Preference preference, Object newValue) {
							SharedPreferences.Editor editor = ReaderFragment.prefs.edit();
							// Branches on newValue, the state the checkbox is changing to.
							if (Boolean.FALSE.equals(newValue)) {
								editor.putBoolean("modePref", false);
								editor.commit();
								modePref.setChecked(false);
								AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
								return true;
							} else {
								editor.putBoolean("modePref", true);
								editor.commit();
								modePref.setChecked(true);
								AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
								return true;
							}
						}
					}
			);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void refreshOptionsMenu() {
		// invalidateOptionsMenu exists from Honeycomb on, so older versions return early.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
			return;
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Casts the host activity, so the fragment must be placed in a ToolbarActivity.
		ActionBarHelper actionBar = ((ToolbarActivity)getActivity()).getActionBarHelper();
		actionBar.setHomeVisibility(View.GONE);
		actionBar.setTitle(getActivity().getResources().getString(R.string.app_name));
		// Inflates the settings layout with PreferenceTheme so the preference views get their
		// style attributes.
		LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.PreferenceTheme));
		View view = themedInflater.inflate(R.layout.settings_activity, container, false);
		appContext = getActivity();
		SettingsFragment settingsFragment = new SettingsFragment();
		// The settings screen is a child fragment that fills the R.id.settings container of this
		// layout.
		getChildFragmentManager().beginTransaction().replace(R.id.settings, settingsFragment).commit();
		return view;
	}

	
	/**
	 * Sends a plain-text message containing the store link through a chooser, using the appContext
	 * set in onCreateView.
	 */
	public static void shareApp() {
		Intent shareAppIntent = new Intent(Intent.ACTION_SEND);
		shareAppIntent.setType("text/plain");
		shareAppIntent.putExtra(Intent.EXTRA_TEXT,
				appContext.getString(R.string.getApp) + " http://play.google.com/store/apps/details?id=" + appContext.getPackageName());
		appContext.startActivity(Intent.createChooser(shareAppIntent, appContext.getResources().getString(R.string.sharingoption)));
	}
	
}
