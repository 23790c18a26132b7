/*
 * Launches the main activity and checks two start-up results: the default commentary position
 * shown in the header views and the WebView, and a stored night mode setting applied before the
 * screen appears. Each test builds its own controller, and the teardown closes it.
 */
package com.luche.comentario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.luche.comentario.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.fragments.CommentaryFragment;
import config.CommentarySettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        controller.close();
    }

    @Test
    public void startShowsTheDefaultCommentary() {
        // The commentary position is static: a new process starts from the defaults.
        CommentaryFragment.settings = new CommentarySettings();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs the posted work so the header texts and the WebView content are filled in before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("G\u00e9nesis \u25bc", ((TextView) activity.findViewById(R.id.current_book)).getText().toString());
        assertEquals("CAP\u00cdTULO 1", ((TextView) activity.findViewById(R.id.chapter)).getText().toString());
        assertEquals("G\u00e9nesis 1: Vers\u00edculos", ((TextView) activity.findViewById(R.id.current_verse)).getText().toString());
        WebView content = activity.findViewById(R.id.mainListView);
        // The page is loaded as Base64 data, so it is decoded before searching for the heading.
        String html = new String(Base64.decode(shadowOf(content).getLastLoadData().data, Base64.DEFAULT));
        assertTrue(html, html.contains("<h3>G\u00e9nesis 1: Vers\u00edculos</h3>"));
    }

    @Test
    public void startAppliesTheStoredNightMode() {
        // The flag is written before the activity is built, so it is read during start-up.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("modePref", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The night bits of the resource configuration show the mode actually reached the
        // activity, not only the stored default.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
