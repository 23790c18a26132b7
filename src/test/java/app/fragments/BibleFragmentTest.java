/*
 * Drives the Bible screen under Robolectric through MainActivity. Each test opens it from the
 * options menu and then idles the main looper so the transaction and spinner callbacks run. Rows
 * are read by asking the list's adapter for fresh views. Helpers tap rows, read a verse's stored
 * highlight back from the database, and look for background spans.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.luche.comentario.R;
import com.luche.comentario.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.db.BibleDatabase;
import app.highlights.Highlight;

@RunWith(RobolectricTestRunner.class)
public class BibleFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openTheBibleScreen() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The activity starts on the commentary screen, so the Bible screen is reached through its
        // menu item.
        shadowOf(activity).clickMenuItem(R.id.menu_bible);
        // Without idling, the fragment commit and the first spinner selections would not have run
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        controller.close();
    }

    private CharSequence row(int position) {
        ListView list = BibleFragment.verseList;
        // A new view from the adapter, so its text shows the current highlight state even if no
        // row is on screen.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText();
    }

    private void tap(int position) {
        // Goes through the item click listener, so both the ListView's checks and the adapter's
        // toggle change.
        BibleFragment.verseList.performItemClick(null, position, position);
    }

    private int highlightOf(int verse) {
        BibleDatabase database = new BibleDatabase(activity);
        // Only book, chapter and verse are set, the fields getHighlight needs as its key.
        Highlight highlight = new Highlight();
        highlight.setBook("G\u00e9nesis");
        highlight.setChapter(1);
        highlight.setVerse(verse);
        return database.getHighlight(highlight).getHighlighted();
    }

    private boolean hasBackground(int position) {
        CharSequence text = row(position);
        // A highlighted row carries at least one BackgroundColorSpan; plain text or a span-free
        // row counts as not highlighted.
        return text instanceof Spanned
                && ((Spanned) text).getSpans(0, text.length(), BackgroundColorSpan.class).length > 0;
    }

    @Test
    public void showsTheFirstChapterOfTheFirstBook() {
        assertEquals("G\u00e9nesis", BibleFragment.state.getBook());
        assertEquals(1, BibleFragment.state.getChapter());
        // Six rows: a heading in row 0, then verses 1 to 5, so a row's position equals its verse
        // number in this chapter.
        assertEquals(6, BibleFragment.verseList.getCount());
        assertEquals("Encabezado de muestra", row(0).toString().trim());
        assertEquals("1 Texto de muestra de G\u00e9nesis 1, vers\u00edculo 1.", row(1).toString());
        assertEquals("5 Texto de muestra de G\u00e9nesis 1, vers\u00edculo 5.", row(5).toString());
    }

    @Test
    public void highlightingACheckedRowTwiceStoresOneThenZero() {
        tap(2);
        assertTrue(BibleFragment.verseList.isItemChecked(2));
        // Row 2 is verse 2, so highlightOf(2) reads the same verse back.
        shadowOf(activity).clickMenuItem(R.id.menu_highlight);
        assertEquals(1, highlightOf(2));
        assertTrue(hasBackground(2));
        // The highlight item clears every check once it has run.
        assertEquals(0, BibleFragment.verseList.getCheckedItemCount());

        // The row has to be checked again because the first highlight cleared it; the second
        // toggle stores 0.
        tap(2);
        shadowOf(activity).clickMenuItem(R.id.menu_highlight);
        assertEquals(0, highlightOf(2));
        assertTrue(!hasBackground(2));
    }

    @Test
    public void shareSendsTheReferenceAndTheCheckedRows() {
        // Rows 3 and 5 are verses 3 and 5.
        tap(3);
        tap(5);
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The reference lists the checked verse numbers joined by a comma, and the body gives each
        // verse prefixed with its number.
        assertEquals("G\u00e9nesis 1:3,5\n3 Texto de muestra de G\u00e9nesis 1, vers\u00edculo 3."
                        + " 5 Texto de muestra de G\u00e9nesis 1, vers\u00edculo 5.",
                send.getStringExtra(Intent.EXTRA_TEXT).trim());
    }

    @Test
    public void choosingAnotherChapterOrBookShowsItsRows() {
        Spinner chapters = activity.findViewById(R.id.chapter_spinner);
        // Génesis has text for chapters 1 and 2 only.
        assertEquals(2, chapters.getCount());
        chapters.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, BibleFragment.state.getChapter());
        // Chapter 2 has three rows and no heading, so row 0 is already verse 1.
        assertEquals(3, BibleFragment.verseList.getCount());
        assertEquals("1 Texto de muestra de G\u00e9nesis 2, vers\u00edculo 1.", row(0).toString());

        // A book without text shows an empty chapter choice and an empty list.
        Spinner books = activity.findViewById(R.id.book_spinner);
        books.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u00c9xodo", BibleFragment.state.getBook());
        assertEquals(0, chapters.getCount());
        assertEquals(0, BibleFragment.verseList.getCount());

        books.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Going back to Génesis restores both chapter choices and resets to chapter 1.
        assertEquals(2, chapters.getCount());
        assertEquals(1, BibleFragment.state.getChapter());
        assertEquals(6, BibleFragment.verseList.getCount());
    }
}
