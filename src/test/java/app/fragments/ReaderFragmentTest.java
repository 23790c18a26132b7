/*
 * Drives the settings screen of the main activity under Robolectric and checks both what its
 * actions store and what ReaderFragment's static page settings produce. Before each test the
 * activity is set up and settings opened from the menu, so every preference click finds the
 * settings fragment in place. The tests share the "MyPrefs" preferences file and ReaderFragment's
 * static fields, and static values outlive a test in the same process. For that reason the
 * teardown puts the font size and translation back to the values the other tests expect. Helpers
 * click a preference by key, always idling the main looper after it, and read the HTML that a
 * dialog's WebView last loaded.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;

import com.luche.comentario.R;
import com.luche.comentario.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ReaderFragmentTest {

    /**
     * Expected store address for the rate and share actions; the rate test also registers a
     * resolver for exactly this URI.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.luche.comentario";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void openSettings() {
        // setup() runs the activity through create, start and resume, so the options menu exists
        // before the settings click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Same file the app writes to, as the font size and switch assertions read back from it.
        prefs = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        // Runs the posted fragment transaction so the settings fragment exists when click() looks
        // it up.
        idle();
    }

    @After
    public void resetTheStaticPageSettings() throws Exception {
        controller.close();
        // 15 is the bar's starting progress that the font size tests assume, so a test that stored
        // 30 or 1 must not leak into the next one.
        setStatic("fontSize", 15);
        // With NKJV restored, the per-translation key checked later is "fontsize-NKJV".
        ReaderFragment.translation = "NKJV";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passing null as the target only works because these fields are static; setAccessible lets
     * the test write them whatever their access modifier.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field field = ReaderFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private void click(String key) {
        // The preference fragment sits inside the child fragment manager of the fragment in the
        // container, not in the activity's own manager.
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.settings);
        // An unknown key makes findPreference return null, and the test then fails with a
        // NullPointerException.
        settings.findPreference(key).performClick();
        idle();
    }

    private String preview(AlertDialog dialog) {
        // Reads the data string from the dialog WebView's last loadDataWithBaseURL call, which is
        // the preview HTML.
        return shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theFontSizeDialogStoresTheSizeThatOtherScreensUse() {
        click("fontsize");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar bar = dialog.findViewById(R.id.seekbar);
        // 72 is the same upper bound that buildHtmlPage clamps to below.
        assertEquals(72, bar.getMax());
        assertEquals(15, bar.getProgress());
        bar.setProgress(30);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(30, prefs.getInt("fontsize", 0));
        // One press of the positive button writes both the general key and the key suffixed with
        // the current translation.
        assertEquals(30, prefs.getInt("fontsize-NKJV", 0));

        shadowOf(activity).clickMenuItem(R.id.menu_verse_of_day);
        idle();
        TextView verse = activity.findViewById(R.id.supporting_text);
        // getTextSize is in pixels; dividing by scaledDensity turns it back into sp, so 30 sp is
        // expected.
        assertEquals(30f, verse.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // The settings screen builds its page at the stored size.
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        idle();
        assertTrue(ReaderFragment.buildHtmlPage(null, "", null, null, true).contains("font-size: 30pt;"));
    }

    @Test
    public void thePreviewFollowsTheBarAndStaysAtLeastOnePoint() {
        click("fontsize");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(preview(dialog).contains("Texto de muestra de 2 Pedro 3, vers\u00edculo 9."));
        assertTrue(preview(dialog).contains("font-size: 15pt"));
        SeekBar bar = dialog.findViewById(R.id.seekbar);
        bar.setProgress(40);
        // The preview follows setProgress without the button being pressed, so it reacts to every
        // progress change.
        assertTrue(preview(dialog).contains("font-size: 40pt"));
        bar.setProgress(0);
        // Progress 0 is shown as 1pt and, as the next lines check, stored as 1, so the stored size
        // is never below one point.
        assertTrue(preview(dialog).contains("font-size: 1pt"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, prefs.getInt("fontsize", 0));
    }

    @Test
    public void buildHtmlPageClampsTheSizeHidesNotesAndSwapsTheTermsForGod() throws Exception {
        // 100 is above the bar's maximum of 72 and must be clamped to 72pt.
        setStatic("fontSize", 100);
        String page = ReaderFragment.buildHtmlPage("T", "上帝「」", null, "", true);
        assertTrue(page.contains("font-size: 72pt;"));
        assertTrue(page.contains("<title>T</title>"));
        // With a null verse argument and an empty one, both verse markers in the script come out
        // as -1.
        assertTrue(page.contains("var verse_start=-1, verse_end=-1,"));
        // Footnotes show for an AV text; cross references only when asked.
        assertFalse(page.contains("a.f-link, sup.footnote {display: none}"));
        assertTrue(page.contains("a.x-link, sup.crossreference {display: none}"));
        // Under the default translation the bracket quotes stay as they are, while the first term
        // is still swapped.
        assertTrue(page.contains("<div id=\"content\">\n　神「」</div>"));

        setStatic("fontSize", -3);
        // Changing the translation changes both the hidden footnotes and the quote characters in
        // the content.
        ReaderFragment.translation = "CCB";
        page = ReaderFragment.buildHtmlPage(null, "上帝「」", "1", "2", false);
        // -3 is clamped up to the one point minimum.
        assertTrue(page.contains("font-size: 1pt;"));
        assertTrue(page.contains("a.f-link, sup.footnote {display: none}"));
        assertTrue(page.contains("<div id=\"content\">\n　神“”</div>"));

        setStatic("swapGodName", true);
        // swapGodName is static and the teardown does not reset it, so finally puts it back even
        // if the call throws.
        try {
            page = ReaderFragment.buildHtmlPage(null, "　神「」", "1", "2", false);
        } finally {
            setStatic("swapGodName", false);
        }
        // The swap starts from the raw verses, without the quote replacement.
        assertTrue(page.contains("<div id=\"content\">\n上帝「」</div>"));
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAMarketApp() {
        // With checkActivities on, starting an intent that nothing resolves throws, so only the
        // web store intent registered here can succeed.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        click("rate");
        assertEquals("Gracias por calificar la aplicaci\u00f3n", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse(STORE), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsTheAppsStoreLine() {
        click("share");
        // Share goes through a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Descarga la aplicaci\u00f3n: " + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theSwitchesStoreTheirValuesAndNightModeSetsTheMode() {
        click(activity.getString(R.string.key_notification));
        // One click flips the switch, so the stored value becomes the opposite of its default
        // true.
        assertFalse(prefs.getBoolean("notificationsPref", true));
        click(activity.getString(R.string.key_mode));
        assertTrue(prefs.getBoolean("modePref", false));
        // Turning the mode switch on also sets the process-wide default night mode, not just the
        // stored flag.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
