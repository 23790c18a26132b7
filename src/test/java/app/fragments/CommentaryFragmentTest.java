/*
 * Exercises the commentary screen, which MainActivity shows on start. Before each test the static
 * settings go back to their defaults and a new activity is built. The tests tap the book, chapter
 * and verse-group labels, pick from the shared grid, and check the labels and the comment HTML,
 * which is read by Base64-decoding the last data loaded into the content view. They also check
 * that the position survives a restart and that the bookmark item stores the shown comment.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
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
import org.robolectric.shadows.ShadowToast;

import app.db.HymnsDatabase;
import config.CommentarySettings;

@RunWith(RobolectricTestRunner.class)
public class CommentaryFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // The position is static: a new process starts from the defaults.
        CommentaryFragment.settings = new CommentarySettings();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The idle lets the first comment load before any test reads it.
        idle();
    }

    @After
    public void close() {
        controller.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String comment() {
        // The content view is loaded with Base64-encoded data, so the helper decodes it to get the
        // HTML.
        return new String(Base64.decode(shadowOf(CommentaryFragment.contentView).getLastLoadData().data, Base64.DEFAULT));
    }

    /** Taps a picker label, then the grid item at that position. */
    private GridView pick(int label, int position) {
        // All three labels open the same grid, filled with that label's choices.
        activity.findViewById(label).performClick();
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Picking an item closes the grid, as the first test checks.
        grid.performItemClick(null, position, position);
        idle();
        return grid;
    }

    @Test
    public void pickingABookShowsItsFirstChapterVerseGroupAndComment() {
        activity.findViewById(R.id.current_book).performClick();
        GridView grid = activity.findViewById(R.id.gridview);
        // Two columns: the first 39 books on the left, the rest on the right, blank fillers.
        assertEquals(78, grid.getAdapter().getCount());
        // Items alternate between the columns: an even position 2k holds left book k and an odd
        // one holds right book k.
        assertEquals("G\u00e9nesis", grid.getAdapter().getItem(0));
        assertEquals("Mateo", grid.getAdapter().getItem(1));
        // Malaquías, the 39th book on the left, sits at 2 × 38 = 76, and its right-hand neighbour
        // at 77 is blank.
        assertEquals("Malaqu\u00edas", grid.getAdapter().getItem(76));
        assertEquals("", grid.getAdapter().getItem(77));

        // Position 1 is the first book of the right column, Mateo.
        pick(R.id.current_book, 1);
        assertEquals(View.GONE, grid.getVisibility());
        // The book label ends with a down arrow marking it as a picker.
        assertEquals("Mateo \u25bc", text(R.id.current_book));
        assertEquals("CAP\u00cdTULO 1", text(R.id.chapter));
        assertEquals("Mateo 1: Vers\u00edculos", text(R.id.current_verse));
        assertTrue(comment().contains("<h3>Mateo 1: Vers\u00edculos</h3>"));
    }

    @Test
    public void pickingAVerseGroupThenAChapterResetsTheVerseGroup() {
        // Position 1 of the verse grid is the second verse group of Génesis 1, verses 26-31.
        pick(R.id.current_verse, 1);
        assertEquals("G\u00e9nesis 1: Vers\u00edculos 26-31", text(R.id.current_verse));
        assertTrue(comment().contains("<h3>G\u00e9nesis 1: Vers\u00edculos 26-31</h3>"));

        pick(R.id.chapter, 1);
        assertEquals("CAP\u00cdTULO 2", text(R.id.chapter));
        // Changing the chapter drops back to the chapter's first verse group.
        assertEquals("G\u00e9nesis 2: Vers\u00edculos", text(R.id.current_verse));
        assertTrue(comment().contains("<h3>G\u00e9nesis 2: Vers\u00edculos</h3>"));
    }

    @Test
    public void aNewStartRestoresThePositionStoredOnPause() {
        pick(R.id.current_book, 2);
        // Going through pause stores the position. Position 2 is the second book of the left
        // column, Éxodo.
        controller.pause().stop().destroy();
        // start() resets the static settings to the defaults first, so Éxodo can only come from
        // the stored position.
        start();
        assertEquals("\u00c9xodo \u25bc", text(R.id.current_book));
        assertEquals("\u00c9xodo 1: Vers\u00edculos", text(R.id.current_verse));
        assertTrue(comment().contains("<h3>\u00c9xodo 1: Vers\u00edculos</h3>"));
    }

    @Test
    public void theBookmarkItemAddsTheShownCommentAsAFavourite() {
        // With the defaults, the shown comment is Génesis 1: Versículos.
        shadowOf(activity).clickMenuItem(R.id.menu_add_bookmark);
        assertEquals("Marcador a\u00f1adido", ShadowToast.getTextOfLatestToast());
        SQLiteDatabase db = new HymnsDatabase(activity).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT title, message FROM favourites", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("G\u00e9nesis 1: Vers\u00edculos", c.getString(0));
        // The stored message is the same HTML that was loaded into the content view.
        assertEquals(comment(), c.getString(1));
        c.close();
    }
}
