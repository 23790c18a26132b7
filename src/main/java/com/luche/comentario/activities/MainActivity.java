/*
 * Hosts every screen in one container under a toolbar. onCreate applies the stored night mode,
 * installs the toolbar and its ActionBarHelper, and shows the commentary only on a fresh start.
 * Each options item replaces the container's fragment with a new one. Fragments reach the toolbar
 * through getActionBarHelper, which is only ready after onCreate has run.
 */
package com.luche.comentario.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.luche.comentario.R;

import java.io.IOException;

import app.db.BibleDatabase;
import app.fragments.BibleFragment;
import app.fragments.BookmarksFragment;
import app.fragments.CommentaryFragment;
import app.fragments.ReaderFragment;
import app.fragments.VerseOfDayFragment;
import app.util.VerseReferences;
import ui.ActionBarHelper;
import ui.ToolbarActivity;

/**
 * The launcher: a toolbar over one fragment container. It shows the commentary first, and its
 * options menu opens the other screens.
 */
public class MainActivity extends AppCompatActivity implements ToolbarActivity {

    private ActionBarHelper actionBarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night mode stored by the settings screen applies before the theme is set up.
        boolean nightMode = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("modePref", false);
        AppCompatDelegate.setDefaultNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // The default night mode is set before super.onCreate, so the theme already reflects it
        // when the activity is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        actionBarHelper = new ActionBarHelper(getSupportActionBar());
        // On a re-creation the fragment manager restores the previous fragment itself; adding one
        // here would put a second on top of it.
        if (savedInstanceState == null) {
            show(CommentaryFragment.newInstance());
        }
    }

    @Override
    public ActionBarHelper getActionBarHelper() {
        return actionBarHelper;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each choice builds a new fragment, so a screen never keeps state in its own fields
        // across visits.
        switch (item.getItemId()) {
            case R.id.menu_commentary:
                show(CommentaryFragment.newInstance());
                return true;
            case R.id.menu_bible:
                show(new BibleFragment());
                return true;
            case R.id.menu_verse_of_day:
                show(newVerseOfDayFragment());
                return true;
            case R.id.menu_bookmarks:
                show(BookmarksFragment.newInstance());
                return true;
            case R.id.menu_settings:
                show(ReaderFragment.newInstance());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The verse stored as the day's verse ("dailyVerse", 1 when none), looked up as the settings
     * screen does.
     */
    private VerseOfDayFragment newVerseOfDayFragment() {
        // A short-lived database used for a single lookup, closed once the verse has been read.
        BibleDatabase database = new BibleDatabase(this);
        try {
            database.copyDatabaseIfMissing();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        database.openDatabase();
        // Index into VerseReferences.verses; with no stored value, index 1 gives 2 Pedro 3:9, the
        // verse the database test reads through the same entry.
        int index = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("dailyVerse", 1);
        String[] verse = database.getVerse(VerseReferences.verses[index]);
        database.close();
        // verse[0] is the reference and verse[1] the text, the order getVerse returns.
        return VerseOfDayFragment.newInstance(verse[0], verse[1]);
    }

    private void show(Fragment fragment) {
        // replace removes whatever the container held. commit runs later on the main thread, which
        // is why the tests idle the looper after a menu click.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
