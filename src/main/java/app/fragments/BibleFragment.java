/*
 * Shows one Bible chapter as a checkable list under a book spinner and a chapter spinner.
 * onCreateView opens the copied database, fills the book spinner and shows the first book.
 * Choosing a book refills the chapter spinner and shows its first chapter. Choosing a chapter
 * records it in the static state and rebuilds the row adapter from database.getCurrentPassage,
 * which reads that state. The menu either highlights the checked rows and then clears the checks,
 * or shares them and leaves the checks in place. The database must be copied and opened, and the
 * highlights table must exist, before any row is built.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.luche.comentario.R;

import java.io.IOException;

import app.bookmarks.SpannableListAdapter;
import app.db.BibleDatabase;
import ui.ActionBarHelper;
import ui.ToolbarActivity;

/**
 * The Bible text screen: a book and a chapter choice over the chapter's rows, which can be checked,
 * highlighted and shared. The chosen chapter and the list are static, for SpannableListAdapter and
 * BibleDatabase.getCurrentPassage to read.
 */
public class BibleFragment extends Fragment {

    /**
     * Shared by every instance, so the last chosen book and chapter outlive a given fragment;
     * showBook and showChapter are its only writers of book and chapter.
     */
    public static final State state = new State();
    /**
     * Static so the row adapter and tests can reach the list; each onCreateView points it at the
     * newly inflated view.
     */
    public static ListView verseList;

    private BibleDatabase database;
    /**
     * Replaced on every showChapter, so it always belongs to the chapter on screen; the click
     * listener and menu go through this field, never a kept copy.
     */
    private SpannableListAdapter adapter;
    private ArrayAdapter<Integer> chapterAdapter;
    private Spinner chapterSpinner;

    /**
     * book and chapter are private, so only this fragment can change them; darkTheme is public and
     * is read by the row styling.
     */
    public static class State {
        private String book;
        private int chapter;
        public boolean darkTheme;

        public String getBook() {
            return book;
        }

        public int getChapter() {
            return chapter;
        }

        /**
         * The serif face that the reader's HTML page uses too.
         */
        public Typeface getTypeface() {
            return Typeface.SERIF;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        ActionBarHelper mAbHelper = ((ToolbarActivity) getActivity()).getActionBarHelper();
        mAbHelper.setHomeVisibility(View.GONE);
        mAbHelper.setTitle(getResources().getString(R.string.bible));
        View rootView = inflater.inflate(R.layout.bible_fragment, container, false);
        // Read before any row is built, because the rows pick their light or dark text style from
        // this flag.
        state.darkTheme = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("modePref", false);

        database = new BibleDatabase(getActivity());
        try {
            database.copyDatabaseIfMissing();
        } catch (IOException e) {
            // A failed copy ends the screen with an Error rather than continuing without a
            // database.
            throw new Error("Unable to create database");
        }
        database.openDatabase();
        // The rows read the highlights table.
        database.ensureHighlightsTable();

        verseList = rootView.findViewById(R.id.verse_list);
        // Multiple choice lets the ListView keep its own checked positions, which the highlight
        // and share items read.
        verseList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        verseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the ListView's own check toggle in the adapter, so the rows can draw
                // their checked look.
                adapter.toggleChecked(position);
            }
        });

        String[] books = database.getBookTitles();
        Spinner bookSpinner = rootView.findViewById(R.id.book_spinner);
        bookSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, books));
        chapterSpinner = rootView.findViewById(R.id.chapter_spinner);
        chapterAdapter = new ArrayAdapter<Integer>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        chapterSpinner.setAdapter(chapterAdapter);
        bookSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showBook((String) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        chapterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chapter adapter holds boxed Integers, unboxed here for showChapter.
                showChapter(chapterAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts on the first title; the test shows this is Génesis, chapter 1.
        showBook(books[0]);
        return rootView;
    }

    /**
     * Lists the book's chapters and shows the first; a book without text shows none.
     */
    private void showBook(String book) {
        // Set before getCurrentPassage runs, since that query reads the book from state.
        state.book = book;
        int[] chapters = database.getChapterNumbers(book);
        // Cleared first, so a book with fewer chapters leaves no old numbers behind.
        chapterAdapter.clear();
        for (int chapter : chapters) {
            chapterAdapter.add(chapter);
        }
        // Skipped for an empty book, where index 0 does not exist.
        if (chapters.length > 0) {
            chapterSpinner.setSelection(0);
        }
        // Chapter 0 stands for "no chapter". For Éxodo, with no chapter numbers, the test sees an
        // empty chapter spinner and an empty list.
        showChapter(chapters.length > 0 ? chapters[0] : 0);
    }

    private void showChapter(int chapter) {
        // Must come before the adapter is built, because getCurrentPassage reads the chapter from
        // state.
        state.chapter = chapter;
        adapter = new SpannableListAdapter(getActivity(), database.getCurrentPassage());
        // Without this, checked positions from the previous chapter would stay checked on rows of
        // the new one.
        verseList.clearChoices();
        verseList.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bible, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_highlight:
                // The sparse array can keep entries for rows that were checked and then unchecked,
                // with value false, so each entry is tested before use.
                SparseBooleanArray checked = verseList.getCheckedItemPositions();
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.valueAt(i)) {
                        // A toggle, so highlighting an already highlighted row removes its
                        // highlight; the test sees the stored flag go 1 then 0.
                        adapter.toggleBookmark(checked.keyAt(i));
                    }
                }
                verseList.clearChoices();
                // Both the list's and the adapter's check state are cleared, so the row look and
                // the next menu action agree.
                adapter.clearChecked();
                return true;
            case R.id.menu_share:
                // The share text names the checked verses, so there is nothing to share without one.
                if (verseList.getCheckedItemCount() > 0) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // buildShareText gives HTML; fromHtml(...).toString() turns it into plain text
                    // such as "Génesis 1:3,5" followed by the verses.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, SpannableListAdapter.fromHtml(adapter.buildShareText()).toString());
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
