/*
 * Runs BibleDatabase under Robolectric against the copied database. Before each test the database
 * file is copied if missing and opened. The tests cover a failing copy, text search, verse lookups
 * by reference key, book and chapter lookups, and the mapping from English titles to book numbers
 * that VerseReferences keys depend on.
 */
package app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.util.VerseReferences;

@RunWith(RobolectricTestRunner.class)
public class BibleDatabaseTest {

    /** The 66 books in canonical order, under the titles that VerseReferences uses. */
    private static final List<String> ENGLISH_TITLES = Arrays.asList("Genesis", "Exodus", "Leviticus",
            "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth", "1 Samuel", "2 Samuel", "1 Kings",
            "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra", "Nehemiah", "Esther", "Job", "Psalms",
            "Proverbs", "Ecclesiastes", "Song of Solomon", "Isaiah", "Jeremiah", "Lamentations", "Ezekiel",
            "Daniel", "Hosea", "Joel", "Amos", "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah",
            "Haggai", "Zechariah", "Malachi", "Matthew", "Mark", "Luke", "John", "Acts", "Romans",
            "1 Corinthians", "2 Corinthians", "Galatians", "Ephesians", "Philippians", "Colossians",
            "1 Thessalonians", "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon", "Hebrews",
            "James", "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude", "Revelation");

    private BibleDatabase database;

    @Before
    public void openTheCopiedDatabase() throws IOException {
        // The order matters: the file is copied before it is opened, as in the app's own screens.
        database = new BibleDatabase(RuntimeEnvironment.getApplication());
        database.copyDatabaseIfMissing();
        database.openDatabase();
    }

    @Test
    public void aFailedAssetCopyEndsWithAnError() {
        // A folder where the copy should be written makes the copy fail.
        final File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blocked");
        // The directory tree is created under the cache directory so that a real directory sits
        // where the copy expects to write.
        new File(root, "databases/bible").mkdirs();
        // Only getFilesDir is overridden; every other lookup still goes to the real application.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getFilesDir() {
                return new File(root, "files");
            }
        };
        BibleDatabase blocked = new BibleDatabase(context);
        // An Error, not an IOException, so the caller's IOException handlers do not catch it.
        Error error = assertThrows(Error.class, blocked::copyDatabaseIfMissing);
        assertEquals("Error copying database", error.getMessage());
    }

    @Test
    public void searchTextsFindsRowsContainingTheTerm() {
        // Matches rows whose text contains the term. Here exactly one row holds "2 Pedro 3".
        Cursor c = database.searchTexts("2 Pedro 3");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Texto de muestra de 2 Pedro 3, vers\u00edculo 9.", c.getString(c.getColumnIndex("text")));
        c.close();
        // A term found nowhere gives an empty cursor, not null.
        c = database.searchTexts("no such text");
        assertEquals(0, c.getCount());
        c.close();
    }

    @Test
    public void getVerseLeavesHeadingsOutAndGetVerseHtmlKeepsTheLastRow() {
        // Entry 1 of VerseReferences is the key that resolves to 2 Pedro 3:9; getVerse returns the
        // reference and then the text.
        assertArrayEquals(new String[]{"2 Pedro 3:9", "Texto de muestra de 2 Pedro 3, vers\u00edculo 9."},
                database.getVerse(VerseReferences.verses[1]));
        // Génesis 1:1 has a heading row with position 1 too.
        assertArrayEquals(new String[]{"G\u00e9nesis 1:1", "Texto de muestra de G\u00e9nesis 1, vers\u00edculo 1."},
                database.getVerse("Genesis_1_1"));
        // A reference with no text row still gets a reference, but its text is an empty string.
        assertArrayEquals(new String[]{"G\u00e9nesis 9:9", ""}, database.getVerse("Genesis_9_9"));

        // Unlike getVerse, the HTML form puts the verse number in bold before the text.
        assertArrayEquals(new String[]{"G\u00e9nesis 1:2", "<b> 2. </b>Texto de muestra de G\u00e9nesis 1, vers\u00edculo 2."},
                database.getVerseHtml("G\u00e9nesis_1_2"));
        // The title is looked up in chapters, where the English title is unknown.
        assertArrayEquals(new String[]{"Genesis 1:2", ""}, database.getVerseHtml("Genesis_1_2"));
    }

    @Test
    public void bookAndChapterLookups() {
        // Only chapters that have text are listed; an unknown book gives an empty array rather
        // than null.
        assertArrayEquals(new int[]{1, 2}, database.getChapterNumbers("G\u00e9nesis"));
        assertArrayEquals(new int[0], database.getChapterNumbers("Unknown"));
        // Unknown ids such as 1 or 0 give empty strings rather than null.
        assertEquals("2 Pedro", database.getBookNameById(6414));
        assertEquals("", database.getBookNameById(1));
        assertEquals("Apocalipsis", database.getBookTitle(6419));
        assertEquals("", database.getBookTitle(0));
        // The chapter count is 50 even though only chapters 1 and 2 have text, so getChapterNumber
        // and getChapterNumbers give different answers for the same book.
        assertEquals(50, database.getChapterNumber("G\u00e9nesis"));
        assertEquals(0, database.getChapterNumber("Unknown"));
    }

    @Test
    public void getBookNumberGivesEveryTitleItsOwnBook() {
        for (int i = 0; i < ENGLISH_TITLES.size(); i++) {
            // The title is the failure message. Book numbers run consecutively from 6354 in list
            // order, so Revelation, the 66th title, gets 6419.
            assertEquals(ENGLISH_TITLES.get(i), 6354 + i, database.getBookNumber(ENGLISH_TITLES.get(i)));
        }
        // Checks that every reference key's book, the part before the first underscore, is one of
        // the 66 known titles.
        for (String key : VerseReferences.verses) {
            assertTrue(key, ENGLISH_TITLES.contains(key.split("_")[0]));
        }
        // An English title in a key finds the Spanish reference, here 1 Timoteo.
        assertEquals("1 Timoteo 4:12", database.getVerse("1 Timothy_4_12")[0]);
        // An unknown title falls back to Genesis.
        assertEquals(6354, database.getBookNumber("G\u00e9nesis"));
    }
}
