/*
 * Exercises the bookmarks screen. Each test puts favourites into HymnsDatabase before building
 * MainActivity, then opens the screen from the menu, so the list is filled from what the database
 * holds at that moment. Rows are built straight from the list's adapter to press their delete and
 * share buttons and to read their text. The tests check the empty message, deletion from both the
 * list and the table, the share text, and that rebuilding the view does not add duplicate rows.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.luche.comentario.R;
import com.luche.comentario.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.db.HymnsDatabase;
import app.entries.Bookmark;

@RunWith(RobolectricTestRunner.class)
public class BookmarksFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void close() {
        controller.close();
    }

    /**
     * Without titles, nothing is added and the table stays empty.
     */
    private ListView openBookmarks(String... titles) {
        HymnsDatabase favourites = new HymnsDatabase(RuntimeEnvironment.getApplication());
        for (String title : titles) {
            // The message is HTML; the row shows it as plain text, so "<p>Texto de X</p>" appears
            // as "Texto de X".
            favourites.addFavourite(title, "<p>Texto de " + title + "</p>");
        }
        // The activity is built after the inserts, so the screen reads the favourites already
        // stored.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.menu_bookmarks);
        shadowOf(Looper.getMainLooper()).idle();
        // The controller and activity are kept in fields so the test can reach views and close the
        // controller afterwards.
        return activity.findViewById(R.id.menu_list);
    }

    private static View row(ListView list, int position) {
        // A fresh view each call, so its buttons act on the adapter's current item at that
        // position.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void withNoFavouritesTheEmptyMessageShows() {
        ListView list = openBookmarks();
        TextView empty = activity.findViewById(R.id.txtNoBookmark);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The message is trimmed before comparison, so surrounding whitespace in the string
        // resource does not matter.
        assertEquals("A\u00fan no hay marcadores. A\u00f1ada uno desde el comentario.", empty.getText().toString().trim());
        assertEquals(0, list.getCount());
    }

    @Test
    public void deletingARowLeavesTheOtherInListAndDatabase() {
        ListView list = openBookmarks("Mateo 1: Vers\u00edculos", "Juan 1: Vers\u00edculos");
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoBookmark).getVisibility());
        assertEquals(2, list.getCount());
        assertEquals("Texto de Juan 1: Vers\u00edculos",
                ((TextView) row(list, 1).findViewById(R.id.supporting_text)).getText().toString().trim());

        // Deleting row 0 removes Mateo, leaving Juan as the only item.
        row(list, 0).findViewById(R.id.delete_button).performClick();
        assertEquals("Marcador eliminado", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        // The adapter's items are Bookmark objects, whose reference is the stored title.
        assertEquals("Juan 1: Vers\u00edculos", ((Bookmark) list.getAdapter().getItem(0)).getReference());
        // The row has to be gone from the table as well as from the list.
        Cursor c = new HymnsDatabase(activity).getReadableDatabase().rawQuery("SELECT title FROM favourites", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Juan 1: Vers\u00edculos", c.getString(0));
        c.close();
    }

    @Test
    public void aRowSharesItsReferenceAndText() {
        ListView list = openBookmarks("Mateo 1: Vers\u00edculos");
        row(list, 0).findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent sits inside the chooser as its EXTRA_INTENT.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the reference, a newline, and the message rendered as text.
        assertTrue(shared, shared.startsWith("Mateo 1: Vers\u00edculos\nTexto de Mateo 1: Vers\u00edculos"));
        // The text ends with the app's store address after a space.
        assertTrue(shared, shared.endsWith(" http://play.google.com/store/apps/details?id=com.luche.comentario"));
    }

    @Test
    public void aRebuiltViewListsEachFavouriteOnce() {
        openBookmarks("Mateo 1: Vers\u00edculos");
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment bookmarks = manager.findFragmentById(R.id.container);
        // Detaching and then attaching the fragment rebuilds its view while the fragment instance
        // stays the same.
        manager.beginTransaction().detach(bookmarks).commitNow();
        manager.beginTransaction().attach(bookmarks).commitNow();
        // One row, not two, so rebuilding the view does not append the favourites again.
        assertEquals(1, ((ListView) activity.findViewById(R.id.menu_list)).getCount());
    }
}
