/*
 * Serves a bundled SQLite file of scripture and commentary, copied from the asset
 * comentario.sqlite when no database file is found, and keeps user highlights in a highlights
 * table that ensureHighlightsTable adds through the helper's connection. Lookups chain a title to
 * an _id and that _id to child rows. Several take the current book, chapter and verse from static
 * state on BibleFragment and CommentaryFragment instead of from arguments. Two handles reach the
 * data: the read-only database field set by openDatabase, and the helper's own readable or
 * writable connection. Callers run copyDatabaseIfMissing, then openDatabase, and
 * ensureHighlightsTable before any highlight call.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;

import app.fragments.BibleFragment;
import app.fragments.CommentaryFragment;
import app.highlights.Highlight;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The helper class supplies getReadableDatabase and getWritableDatabase, which serve the highlight
 * methods, getCurrentPassage and searchTexts; the remaining queries go through the separately
 * opened read-only field instead.
 */
public class BibleDatabase extends SQLiteOpenHelper {
    // The Android's default system path of your application database.
    private static String databasePath;
    /**
     * Passed to the helper as its database name and also joined to databasePath for the existence
     * probe, the asset copy and openDatabase, so changing it changes all of these at once.
     */
    private static String databaseName = "bible";
    /**
     * Read-only connection set by openDatabase and null until then. getBookNameById and
     * getBookTitles open it themselves when it is null. The other lookups that use it, and
     * getCurrentPassage through getBookIdByTitle, need openDatabase to have run first, or they hit
     * a NullPointerException; getCurrentPassage catches and logs that and returns an empty list.
     */
    private SQLiteDatabase database;
    /**
     * Kept so copyDatabaseFromAssets can reach the app's asset manager.
     */
    private Context context;
    public BibleDatabase(Context context) {

        // Version 2 with empty onCreate and onUpgrade means the helper creates an empty file or
        // records a new version without touching any table. The text tables come only from the
        // asset copy, and the highlights table only from ensureHighlightsTable.
        super(context, databaseName, null, 2);
        // Derives the databases folder from the files folder and adds a trailing separator, e.g.
        // /data/user/0/pkg/files becomes /data/user/0/pkg/databases/. The field is static but is
        // set through this, so every new instance rewrites the value that all instances share.
        this.databasePath = context.getFilesDir().getAbsolutePath().replace("files", "databases")+File.separator;
        this.context = context;
    }

        //Check if database exists in default folder
    private boolean databaseExists() {

        SQLiteDatabase checkDB = null;

        // Opening the file read-only serves as the existence test. An SQLiteException, thrown when
        // the file is absent or cannot be opened as a database, is swallowed and leaves checkDB
        // null. The method then reports false, and copyDatabaseIfMissing copies the asset.
        try{
            // opening database file
            checkDB = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);

        }catch(SQLiteException e){

            //database does't exist yet.
        }
        // The probe handle is closed at once so it does not stay open beside the helper's
        // connection and the read-only field.
        if(checkDB != null){
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }

    //if database doesnt exist in default system folder, it gets it from assets
    private void copyDatabaseFromAssets(String databaseToUse) throws IOException {

        InputStream myInput;
        Log.i("Database",
                "New database is being copied to device!");
        // Copies in 1024-byte chunks. read returns the number of bytes read, or -1 at the end of
        // the stream, and the loop stops as soon as it returns anything not above zero.
        byte[] buffer = new byte[1024];
        OutputStream myOutput;
        int length;
        // Open your database file inputstream
        try {
            // databaseToUse names a file in the app's assets folder, and a missing asset raises
            // IOException here, before the target is touched. The FileOutputStream opened next
            // truncates the file at databasePath plus databaseName, so whatever the helper created
            // there is replaced byte for byte with the asset.
            myInput = context.getAssets().open(databaseToUse);

            // Open the empty database as the outputstream
            myOutput = new FileOutputStream(databasePath+BibleDatabase.databaseName);

            // transfer bytes from the database file to the output stream
            while ((length = myInput.read(buffer)) > 0)
                myOutput.write(buffer, 0, length);

            // Close the streams
            myOutput.close();
            myOutput.flush();
            myInput.close();

            Log.i("Database",
                    "New database has been copied to device!");

        } catch (IOException e) {
            // The stack trace is printed and the same IOException is rethrown, which
            // copyDatabaseIfMissing turns into an Error.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Left empty because the text tables arrive with the copied asset and ensureHighlightsTable
     * makes the highlights table. A fresh file that the helper creates therefore has no tables
     * until one of those runs.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Left empty, so a version change only updates the version number stored in the file; no table
     * is dropped or altered.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    /**
     * Returns the _id of the cchapters row whose title equals chapter, or 0 when none matches. If
     * several rows share the title, the last one the cursor yields wins, because the loop keeps
     * overwriting num. The title is bound as a parameter, so quotes in it need no escaping.
     * getCurrentSubchapterId uses this to turn the current book title into the parent id of its
     * commentary chapters.
     */
    public int getSubchapterId(String chapter){
        int num=0;
        Cursor q = database.rawQuery("SELECT _id FROM cchapters WHERE title = ? ", new String[]{chapter});
        if (q != null) {
            while (q.moveToNext()) {
                num = q.getInt(q.getColumnIndex("_id"));
            }
            q.close();
        }
        return num;

    }
    /**
     * Lists the titles of the cchapters rows whose parent_id equals the _id of the row titled
     * chapter, in cursor order. An unknown title gives id 0, so the result is then the rows with
     * parent_id 0, if any, or an empty array.
     */
    public String[] getChapterTitles(String chapter) {
        int id=getSubchapterIdByTitle(chapter);
        Cursor c = database.rawQuery("SELECT title FROM cchapters WHERE parent_id =" + (id), null);
        int count = c.getCount();
        // getCount sizes the array before iteration, so it has exactly one slot per returned row
        // and n never runs past its end.
        String[] titles = new String[count];
        int n = 0;
        while (c.moveToNext()) {
            titles[n] = c.getString(c.getColumnIndex("title"));
            n++;
        }
        c.close();
        return titles;


    }

    /**
     * Fetches one commentary entry from three values in CommentaryFragment.settings. The book
     * title picks a cchapters row, the chapter picks its child row through getCurrentSubchapterId,
     * and the verse must equal the title of a comments row under that child. For example, if the
     * book's row has _id 10 and the chapter is 3, the child titled 3 under parent 10 is found, say
     * _id 42; then comments with chapter_id 42 and title equal to the verse are read. Returns the
     * text of the last match, or an empty string.
     */
    public String getCommentText() {
        String passage = "";
        SQLiteDatabase db = this.getReadableDatabase();
        // Building this string runs getCurrentSubchapterId, which issues its own two queries
        // against the read-only field before the comments query runs.
        String query = "SELECT * FROM comments  WHERE chapter_id=" + getCurrentSubchapterId() + " AND title = ?";
        Log.d("query", query);
        // Bound arguments are strings, so the verse is converted with String.valueOf, while the
        // subchapter id, an int, is joined into the SQL string itself.
        Cursor c = database.rawQuery(query, new String[]{String.valueOf(CommentaryFragment.settings.getVerse())});
        if (c != null) {
            while (c.moveToNext()) {
                passage = c.getString(c.getColumnIndex("text"));
            }
            c.close();
        }
        return passage;

    }

    /**
     * Reads the num column of the chapters row with this title, taking the last row if several
     * match, or returns 0 when none does. The same table supplies _id to getBookIdByTitle and
     * title to getBookTitle.
     */
    public int getChapterNumber(String chapter) {
        int num = 0;
        Cursor q = database.rawQuery("SELECT num FROM chapters WHERE title = ? ", new String[]{chapter});
        if (q != null) {
            while (q.moveToNext()) {
                num = q.getInt(q.getColumnIndex("num"));
            }
            q.close();
        }
        return num;
    }

    /**
     * Reports whether a stored row for the highlight's book, chapter and verse has its highlight
     * flag set to 1; a row with flag 0, or no row at all, gives false. The highlights table must
     * already exist, which ensureHighlightsTable provides, or rawQuery throws an SQLiteException.
     */
    public boolean isHighlighted(Highlight highlight){
        // The book is bound as a string parameter, while chapter and verse are joined into the SQL
        // as their printed values. For example, chapter 2 and verse 4 produce WHERE book = ? AND
        // chapter = 2 AND verse = 4 AND highlight = 1, with the book passed as the argument.
        String selectQuery = "SELECT  * FROM highlights WHERE book = ?" + " AND chapter = " + highlight.getChapter() + " AND verse = " + highlight.getVerse()+ " AND highlight = 1";

        // Uses the helper's writable connection rather than the read-only field, so it works even
        // if openDatabase has not run; getWritableDatabase also creates the file if it is missing.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(highlight.getBook())});

        boolean hasObject = false;
        // moveToFirst succeeds when at least one row matched, so duplicate rows for the same verse
        // still give true.
        if(c.moveToFirst()){
            hasObject = true;
        }
        c.close();

        return hasObject;
    }

    /**
     * Creates the highlights table through the helper's connection when it is not already there,
     * and must run before isHighlighted, getHighlight, updateHighlight or insertHighlight. When
     * the table exists, calling it again only runs the probe.
     */
    public void ensureHighlightsTable(){
        SQLiteDatabase database = getWritableDatabase();
        try{
            // Querying the whole table is the existence probe. A missing table makes query throw,
            // and any exception at all, not only a missing table, is taken to mean the table must
            // be created.
            Cursor c = database.query("highlights", null, null, null, null, null, null);
            c.close();
        } catch (Exception e){
            Log.i("DEBUG","table doesnt exist, creating...");
            // id INTEGER PRIMARY KEY makes id the rowid, so inserts that leave it out get the next
            // free integer. Nothing keeps book, chapter and verse unique. getHighlight relies on
            // this exact column order: id, book, chapter, verse, passage, highlight.
            database.execSQL("CREATE TABLE highlights" +
                    "(" +
                    "id INTEGER PRIMARY KEY," +
                    "book TEXT," +
                    "chapter INTEGER," +
                    "verse INTEGER," +
                    "passage TEXT," +
                    "highlight INTEGER" +
                    ")");
        }
    }

    //get the stored highlight for the same book, chapter and verse
    public Highlight getHighlight(Highlight highlight){
        // Stays null when no row matches, so a null result means nothing is stored for that verse
        // yet.
        Highlight hgl = null;
        // Matches on book, chapter and verse only, so, unlike isHighlighted, a row comes back
        // whether its flag is 0 or 1.
        String selectQuery = "SELECT  * FROM highlights WHERE book = ?" + " AND chapter = " + highlight.getChapter() + " AND verse = " + highlight.getVerse();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(highlight.getBook())});

        // Only the first row the cursor yields is read, so with duplicate rows for one verse the
        // others are ignored.
        if(c.moveToFirst()){

            // Columns are read by position from SELECT *: 0 is id, 1 book, 2 chapter, 3 verse and
            // 5 highlight, skipping 4 (passage), which this constructor does not take. The numeric
            // columns are read as strings and parsed, so a NULL in any of them makes
            // Integer.parseInt throw.
            hgl = new Highlight(
                    Integer.parseInt(c.getString(0)),
                    c.getString(1),
                    Integer.parseInt(c.getString(2)),
                    Integer.parseInt(c.getString(3)),
                    Integer.parseInt(c.getString(5)));
        }
        c.close();
        return hgl;
    }

    //update an existing highlight row by id
    public int updateHighlight(Highlight hgl){
        // Overwrites every column except id on the row whose id equals hgl.getId(). The Highlight
        // must therefore carry the id of a stored row, such as one returned by getHighlight.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("book", hgl.getBook());
        values.put("chapter", hgl.getChapter());
        values.put("verse", hgl.getVerse());
        values.put("passage", hgl.getPassage());
        values.put("highlight", hgl.getHighlighted());

        // Returns the number of rows changed: 1 when the id exists, 0 when it does not, and
        // nothing is inserted in that case.
        return db.update("highlights", values, "id = ?", new String[]{String.valueOf(hgl.getId())});
    }

    //insert new highlight
    public void insertHighlight(Highlight hgl){
        // Writes a new row with the same five columns that updateHighlight sets and lets SQLite
        // assign the id. Because no column is unique, calling it twice for one verse leaves two
        // rows.
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("book", hgl.getBook());
        values.put("chapter", hgl.getChapter());
        values.put("verse", hgl.getVerse());
        values.put("passage", hgl.getPassage());
        values.put("highlight", hgl.getHighlighted());

        // insert returns the new row id, or -1 on failure, but neither reaches the caller because
        // the method is void.
        database.insert("highlights", null, values);
    }


    /**
     * Builds the display lines of the current chapter from BibleFragment.state. The book title
     * becomes an id through getBookIdByTitle, so openDatabase must have run. Every texts row with
     * that chapter_id and chapter_num becomes one Spannable, in cursor order. Any exception,
     * including a missing read-only handle, is logged, and the list gathered so far is returned,
     * which may be empty.
     */
    public ArrayList<Spannable> getCurrentPassage() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Spannable> passages = new ArrayList<>();
        // Both values are joined into the SQL as printed. An unknown book title gives chapter_id
        // 0, which matches only rows with chapter_id 0, if any.
        String query = "SELECT * FROM texts  WHERE chapter_id=" + getBookIdByTitle(BibleFragment.state.getBook()) + " AND chapter_num = " + BibleFragment.state.getChapter();
        try {
            Cursor c = db.rawQuery(query, null);
            Log.d("Passage", query);
            // moveToFirst fails on an empty result, so a chapter with no rows takes the else
            // branch and the list stays empty; that branch logs "Cursor is null" even when the
            // cursor only has no rows.
            if (c != null && c.moveToFirst()) {
                Log.d("Passage", "Cursor is not null");
                do {
                    // text, position and head are looked up by column name, so the column order of
                    // texts does not matter here.
                    String text = c.getString(c.getColumnIndex("text"));
                    String number = c.getString(c.getColumnIndex("position"));
                    // head equal to 1 marks a heading row; every other value is treated as a
                    // verse.
                    int head = c.getInt(c.getColumnIndex("head"));
                    Spannable spannable;
                    Log.d("Passage", text);
                    // Heading rows get HTML-like markup as literal characters, because
                    // SpannableString does not parse HTML. Other rows are prefixed with "number ",
                    // the verse label that SpannableListAdapter.buildShareText reads.
                    if (head == 1) {
                        spannable = new SpannableString("<br><strong>" + text + "</strong>");
                    } else {
                        spannable = new SpannableString(number + " " + text);

                    }
                    // Bolds the verse number, the first number.length() characters. For heading
                    // rows the span covers the start of the markup instead.
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Each row adds exactly one entry, so list index n is the n-th row of the
                    // chapter, headings included.
                    passages.add(spannable);
                } while (c.moveToNext());
            } else {
                Log.d("Passage", "Cursor is null");
            }
            if (c != null) {
                c.close();
            }
        }
         catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
        return passages;
    }
    /**
     * Lists the titles of all comments rows under the current commentary chapter, found through
     * getCurrentSubchapterId from CommentaryFragment.settings; these are the values getCommentText
     * later matches against the verse. If the book or chapter cannot be resolved, the id is 0 and
     * the rows with chapter_id 0, if any, are listed.
     */
    public String[] getCommentTitles() {
        Cursor c = database.rawQuery("SELECT title FROM comments WHERE chapter_id =" + (getCurrentSubchapterId()), null);
        int count = c.getCount();
        String[] head = new String[count];
        int n = 0;
        while (c.moveToNext()) {
            String title = c.getString(c.getColumnIndex("title"));
            head[n] = title;
            n++;
        }
        c.close();
        return head;

    }

    /**
     * Makes sure the bundled database is on disk before anything opens it. When the probe in
     * databaseExists fails, the helper is asked for a readable database, which creates an empty
     * file at its path; the helper is then closed and the asset is copied over that file. An
     * existing file is never replaced.
     */
    public void copyDatabaseIfMissing() throws IOException {
        //We check if database exists
        if (!databaseExists()) {
            //the database will be created in the default system folder
            this.getReadableDatabase();
            //we close it
            this.close();
            // The close() just before this releases the helper's connection and the read-only
            // field, so neither has the file open while its bytes are replaced.
            try {
                //we copy the new database from assets folder to the recently created database
                copyDatabaseFromAssets("comentario.sqlite");
            } catch (IOException e) {
                // The IOException becomes an Error, which catch (Exception) blocks in callers do
                // not catch.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Opens the read-only connection that most lookups use. It must come after
     * copyDatabaseIfMissing, because on a missing file openDatabase throws SQLiteException.
     */
    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
    }


    /**
     * Closes the read-only field first, then the helper's own connection. The field is not set
     * back to null, so the null checks in getBookNameById and getBookTitles do not reopen it
     * afterwards; openDatabase has to be called again before reuse.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * Searches every texts row for a substring. The bound pattern is %passage%, so a word matches
     * any verse that contains it, and % or _ inside passage act as LIKE wildcards. SQLite's LIKE
     * ignores case for ASCII letters by default. The open cursor goes to the caller, who must
     * close it; it is null only if the helper returned no database.
     */
    public Cursor searchTexts(String passage) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM texts  WHERE text LIKE ?";
        Cursor cursor = null;
        if (db != null) {
            cursor = db.rawQuery(query, new String[]{"%" + passage + "%"});
        }
        return cursor;
    }

    /**
     * Returns the title of the chapters row with this _id, or an empty string when none matches;
     * getVerse uses it to label a verse. Unlike getBookNameById, it does not open the read-only
     * field itself.
     */
    public String getBookTitle(int id) {
        String title = "";
        Cursor c = database.rawQuery("SELECT title FROM chapters WHERE _id =" + id + " ", null);
        if (c != null) {
            while (c.moveToNext()) {
                title = c.getString(c.getColumnIndex("title"));
            }
            c.close();
        }
        return title;
    }

    /**
     * Same lookup as getBookTitle, but it first opens the read-only field when that is still null,
     * so it works before openDatabase has been called.
     */
    public String getBookNameById(int bookId) {
        if (database == null) {
            openDatabase();
        }
        Log.d("Book", String.valueOf(bookId));
        String res = "";
        Cursor c = database.rawQuery("SELECT * FROM chapters WHERE _id =" + bookId, null);
        if (c != null) {
            while (c.moveToNext()) {
                res = c.getString(c.getColumnIndex("title"));
            }
        }
        c.close();
        return res;
    }

    /**
     * Returns the title of every chapters row, opening the read-only field if needed. With no
     * ORDER BY, the array follows the order in which SQLite returns rows, and getCount sizes it
     * exactly.
     */
    public String[] getBookTitles() {
        if (database == null) {
            openDatabase();
        }
        Cursor c = database.rawQuery("SELECT * FROM chapters", null);
        int count = c.getCount();
        String[] head = new String[count];
        int n = 0;
        while (c.moveToNext()) {
            String title = c.getString(c.getColumnIndex("title"));
            head[n] = title;
            n++;
        }
        c.close();
        return head;

    }

    /**
     * Same query and result as getSubchapterId: the last matching cchapters _id, or 0.
     * getChapterTitles uses this one to find the parent of the titles it lists.
     */
    public int getSubchapterIdByTitle(String title) {
        int id = 0;
        Cursor c = database.rawQuery("SELECT _id FROM cchapters WHERE title = ? ", new String[]{title});
        if (c != null) {
            while (c.moveToNext()) {
                id = c.getInt(c.getColumnIndex("_id"));
            }
            c.close();

        }
        return id;
    }

    /**
     * Resolves the current commentary chapter from CommentaryFragment.settings in two steps. The
     * book title gives a cchapters _id through getSubchapterId, and the result is the child row
     * with that parent_id whose title equals the chapter as text. Returns 0 when either step finds
     * nothing, which makes getCommentText and getCommentTitles look for chapter_id 0. Each call
     * issues two queries.
     */
    public int getCurrentSubchapterId() {
        int id = 0;
        // For a book whose cchapters row has _id 7 and a current chapter of 12, the SQL becomes
        // WHERE parent_id =7 AND title = ?, with 12 bound as a string.
        String query="SELECT _id FROM cchapters WHERE parent_id =" + getSubchapterId(CommentaryFragment.settings.getBook()) + " AND title = ?";
        Log.d("query",query);
        Cursor c = database.rawQuery(query, new String[]{String.valueOf(CommentaryFragment.settings.getChapter())});
        if (c != null) {
            while (c.moveToNext()) {
                id = c.getInt(c.getColumnIndex("_id"));
            }
            c.close();

        }
        return id;
    }

    /**
     * Returns the distinct chapter_num values found in texts for the book titled chapterName.
     * GROUP BY collapses the many verse rows of each chapter into one row, so a book with chapters
     * 1 to 50 yields 50 numbers. An unknown title gives id 0 and so returns the numbers of rows
     * with chapter_id 0, if any.
     */
    public int[] getChapterNumbers(String chapterName) {

        Cursor c = database.rawQuery("SELECT chapter_num FROM texts WHERE chapter_id =" + (getBookIdByTitle(chapterName)) + " GROUP BY chapter_num", null);
        int count = c.getCount();
        int[] chapterNumbers = new int[count];
        int n = 0;
        while (c.moveToNext()) {
            int number = c.getInt(c.getColumnIndex("chapter_num"));
            chapterNumbers[n] = number;
            n++;
        }
        c.close();
        return chapterNumbers;
    }

    /**
     * Maps a title in chapters to its _id, the value stored as chapter_id in texts. Returns 0 when
     * no title matches and the last match when several do. The comparison is SQLite's = on text,
     * so case and spacing must match exactly.
     */
    public int getBookIdByTitle(String title) {
        int num = 0;

        Cursor q = database.rawQuery("SELECT _id FROM chapters WHERE title = ? ", new String[]{title});
        if (q != null) {
            while (q.moveToNext()) {
                num = q.getInt(q.getColumnIndex("_id"));
            }
            q.close();
        }
        return num;
    }


    /**
     * Looks up a verse from a reference of the form Title_chapter_verse and returns a label and
     * the text. For Exodus_3_14 the parts are Exodus, 3 and 14. The book id comes from the fixed
     * table in getBookNumber (6355 for Exodus), not from the chapters table, and heading rows are
     * skipped. The label is getBookTitle(6355) followed by 3:14. With no match the text stays
     * empty, but the label is still built.
     */
    public String[] getVerse(String reference) {
        String[] info = new String[2];
        String txt = "";
        // split keeps titles with spaces such as 1 Samuel whole, but a title containing _ would be
        // cut apart, and fewer than three parts throws ArrayIndexOutOfBoundsException.
        String[] bc = reference.split("_");
        int bookId = getBookNumber(bc[0]);
        String chapterNum = bc[1];
        // Parsing and printing it again normalises the verse, so 014 is queried and labelled as
        // 14; a non-numeric part throws NumberFormatException. The chapter is passed on exactly as
        // written.
        int verse = Integer.parseInt(bc[2]);
        // When several non-heading rows share the position, the loop keeps the text of the last
        // one.
        Cursor c = database.rawQuery("SELECT text FROM texts WHERE chapter_id =" + (bookId) + " AND chapter_num = ? AND position = ? AND head!=1", new String[]{chapterNum, String.valueOf(verse)});
        if (c != null) {

            if (c.moveToFirst()) {
                do {
                    String text = c.getString(c.getColumnIndex("text"));
                    txt = text;
                } while (c.moveToNext());
            }
            c.close();
        }

        // The book name in the label comes from getBookTitle, so if no chapters row has the
        // computed id the label starts with an empty name, e.g. " 3:14".
        info[0] = getBookTitle(bookId) + " " + chapterNum + ":" + verse;
        info[1] = txt;
        return info;
    }

    /**
     * Variant of getVerse that returns the text with its verse number in bold HTML. Here the book
     * id comes from getBookIdByTitle, heading rows are not excluded, and the label reuses the
     * title from the reference. For Ruth_2_4 the label is Ruth 2:4 whatever the database holds.
     */
    public String[] getVerseHtml(String reference) {
        String[] info = new String[2];
        String txt = "";
        String[] bc = reference.split("_");
        int bookId = getBookIdByTitle(bc[0]);
        String chapterNum = bc[1];
        int verse = Integer.parseInt(bc[2]);
        Cursor c = database.rawQuery("SELECT text,position FROM texts WHERE chapter_id =" + (bookId) + " AND chapter_num = ? AND position = ?", new String[]{chapterNum, String.valueOf(verse)});
        if (c != null) {

            if (c.moveToFirst()) {
                do {
                    String text = c.getString(c.getColumnIndex("text"));
                    String position = c.getString(c.getColumnIndex("position"));
                    // Produces, for position 4, "<b> 4. </b>" followed by the text: a space before
                    // the number and a period after it, both inside the bold tags. Only the last
                    // matching row is kept.
                    txt = "<b>" +" "+position + ". " + "</b>" + text;
                } while (c.moveToNext());
            }
            c.close();
        }

        info[0] = bc[0] + " " + chapterNum + ":" + verse;
        info[1] = txt;
        return info;
    }

    /**
     * Maps an exact, case-sensitive book title to a fixed number through a chain of equals tests,
     * then adds 447. The 66 listed titles get 5907 to 5972 in the order shown, so results run from
     * 6354 to 6419; for example, Exodus gives 5908 + 447 = 6355. A null title throws
     * NullPointerException at the first equals call.
     */
    public int getBookNumber(String title) {
        // The starting value is also the result for any title not in the chain, so an unknown or
        // misspelled title returns the same 6354 as Genesis.
        int number = 5907;
        if (title.equals("Genesis")) {
            number = 5907;
        } else {
            if (title.equals("Exodus")) {
                number = 5908;
            } else {
                if (title.equals("Leviticus")) {
                    number = 5909;
                } else {
                    if (title.equals("Numbers")) {
                        number = 5910;
                    } else {
                        if (title.equals("Deuteronomy")) {
                            number = 5911;
                        } else {
                            if (title.equals("Joshua")) {
                                number = 5912;
                            } else {
                                if (title.equals("Judges")) {
                                    number = 5913;
                                } else {
                                    if (title.equals("Ruth")) {
                                        number = 5914;
                                    } else {
                                        if (title.equals("1 Samuel")) {
                                            number = 5915;
                                        } else {
                                            if (title.equals("2 Samuel")) {
                                                number = 5916;
                                            } else {
                                                if (title.equals("1 Kings")) {
                                                    number = 5917;
                                                } else {
                                                    if (title.equals("2 Kings")) {
                                                        number = 5918;
                                                    } else {
                                                        if (title.equals("1 Chronicles")) {
                                                            number = 5919;
                                                        } else {
                                                            if (title.equals("2 Chronicles")) {
                                                                number = 5920;
                                                            } else {
                                                                if (title.equals("Ezra")) {
                                                                    number = 5921;
                                                                } else {
                                                                    if (title.equals("Nehemiah")) {
                                                                        number = 5922;
                                                                    } else {
                                                                        if (title.equals("Esther")) {
                                                                            number = 5923;
                                                                        } else {
                                                                            if (title.equals("Job")) {
                                                                                number = 5924;
                                                                            } else {
                                                                                if (title.equals("Psalms")) {
                                                                                    number = 5925;
                                                                                } else {
                                                                                    if (title.equals("Proverbs")) {
                                                                                        number = 5926;
                                                                                    } else {
                                                                                        if (title.equals("Ecclesiastes")) {
                                                                                            number = 5927;
                                                                                        } else {
                                                                                            if (title.equals("Song of Solomon")) {
                                                                                                number = 5928;
                                                                                            } else {
                                                                                                if (title.equals("Isaiah")) {
                                                                                                    number = 5929;
                                                                                                } else {
                                                                                                    if (title.equals("Jeremiah")) {
                                                                                                        number = 5930;
                                                                                                    } else {
                                                                                                        if (title.equals("Lamentations")) {
                                                                                                            number = 5931;
                                                                                                        } else {
                                                                                                            if (title.equals("Ezekiel")) {
                                                                                                                number = 5932;
                                                                                                            } else {
                                                                                                                if (title.equals("Daniel")) {
                                                                                                                    number = 5933;
                                                                                                                } else {
                                                                                                                    if (title.equals("Hosea")) {
                                                                                                                        number = 5934;
                                                                                                                    } else {
                                                                                                                        if (title.equals("Joel")) {
                                                                                                                            number = 5935;
                                                                                                                        } else {
                                                                                                                            if (title.equals("Amos")) {
                                                                                                                                number = 5936;
                                                                                                                            } else {
                                                                                                                                if (title.equals("Obadiah")) {
                                                                                                                                    number = 5937;
                                                                                                                                } else {
                                                                                                                                    if (title.equals("Jonah")) {
                                                                                                                                        number = 5938;
                                                                                                                                    } else {
                                                                                                                                        if (title.equals("Micah")) {
                                                                                                                                            number = 5939;
                                                                                                                                        } else {
                                                                                                                                            if (title.equals("Nahum")) {
                                                                                                                                                number = 5940;
                                                                                                                                            } else {
                                                                                                                                                if (title.equals("Habakkuk")) {
                                                                                                                                                    number = 5941;
                                                                                                                                                } else {
                                                                                                                                                    if (title.equals("Zephaniah")) {
                                                                                                                                                        number = 5942;
                                                                                                                                                    } else {
                                                                                                                                                        if (title.equals("Haggai")) {
                                                                                                                                                            number = 5943;
                                                                                                                                                        } else {
                                                                                                                                                            if (title.equals("Zechariah")) {
                                                                                                                                                                number = 5944;
                                                                                                                                                            } else {
                                                                                                                                                                if (title.equals("Malachi")) {
                                                                                                                                                                    number = 5945;
                                                                                                                                                                } else {
                                                                                                                                                                    if (title.equals("Matthew")) {
                                                                                                                                                                        number = 5946;
                                                                                                                                                                    } else {
                                                                                                                                                                        if (title.equals("Mark")) {
                                                                                                                                                                            number = 5947;
                                                                                                                                                                        } else {
                                                                                                                                                                            if (title.equals("Luke")) {
                                                                                                                                                                                number = 5948;
                                                                                                                                                                            } else {
                                                                                                                                                                                if (title.equals("John")) {
                                                                                                                                                                                    number = 5949;
                                                                                                                                                                                } else {
                                                                                                                                                                                    if (title.equals("Acts")) {
                                                                                                                                                                                        number = 5950;
                                                                                                                                                                                    } else {
                                                                                                                                                                                        if (title.equals("Romans")) {
                                                                                                                                                                                            number = 5951;
                                                                                                                                                                                        } else {
                                                                                                                                                                                            if (title.equals("1 Corinthians")) {
                                                                                                                                                                                                number = 5952;
                                                                                                                                                                                            } else {
                                                                                                                                                                                                if (title.equals("2 Corinthians")) {
                                                                                                                                                                                                    number = 5953;
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    if (title.equals("Galatians")) {
                                                                                                                                                                                                        number = 5954;
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        if (title.equals("Ephesians")) {
                                                                                                                                                                                                            number = 5955;
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            if (title.equals("Philippians")) {
                                                                                                                                                                                                                number = 5956;
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                if (title.equals("Colossians")) {
                                                                                                                                                                                                                    number = 5957;
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    if (title.equals("1 Thessalonians")) {
                                                                                                                                                                                                                        number = 5958;
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        if (title.equals("2 Thessalonians")) {
                                                                                                                                                                                                                            number = 5959;
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            if (title.equals("1 Timothy")) {
                                                                                                                                                                                                                                number = 5960;
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                if (title.equals("2 Timothy")) {
                                                                                                                                                                                                                                    number = 5961;
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    if (title.equals("Titus")) {
                                                                                                                                                                                                                                        number = 5962;
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        if (title.equals("Philemon")) {
                                                                                                                                                                                                                                            number = 5963;
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            if (title.equals("Hebrews")) {
                                                                                                                                                                                                                                                number = 5964;
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                if (title.equals("James")) {
                                                                                                                                                                                                                                                    number = 5965;
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    if (title.equals("1 Peter")) {
                                                                                                                                                                                                                                                        number = 5966;
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        if (title.equals("2 Peter")) {
                                                                                                                                                                                                                                                            number = 5967;
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            if (title.equals("1 John")) {
                                                                                                                                                                                                                                                                number = 5968;
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                if (title.equals("2 John")) {
                                                                                                                                                                                                                                                                    number = 5969;
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    if (title.equals("3 John")) {
                                                                                                                                                                                                                                                                        number = 5970;
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        if (title.equals("Jude")) {
                                                                                                                                                                                                                                                                            number = 5971;
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            if (title.equals("Revelation")) {
                                                                                                                                                                                                                                                                                number = 5972;
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The offset is applied after the chain, so every branch, including the fallback, is
        // shifted by the same 447.
        return 447+number;
    }

}
