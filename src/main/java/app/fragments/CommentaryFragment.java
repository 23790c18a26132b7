/*
 * Shows commentary for a chosen book, chapter and verse group in a WebView, with three tappable
 * headers that open one shared two-column picker grid. The static settings object carries the
 * current selection. restoreSettings fills it from the UserBibleInfo preferences, picker taps in
 * onItemClick change it, refreshViews copies it into the header labels and loads the comment HTML,
 * and onPause writes it back. onCreateView opens the Bible and hymns databases that the picker,
 * the content and the bookmark item query, and onDestroyView closes them. onCreate loads the
 * MyPrefs preferences that supply the font size, and it starts the ad SDK.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import app.db.BibleDatabase;
import app.db.HymnsDatabase;
import com.luche.comentario.R;
import config.CommentarySettings;
import ui.ToolbarActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommentaryFragment extends Fragment implements
         AdapterView.OnItemClickListener,
         MoPubInterstitial.InterstitialAdListener
        {

    View rootView;

    /**
     * Static and assigned in onCreate, so getIntPref must not run before an instance's onCreate;
     * the last instance created sets it for all.
     */
    static SharedPreferences prefs;

    private GridView gridView;
    private ArrayAdapter<String> gridAdapter;
    
    /**
     * For "fontsize" it first reads the per-translation key, "fontsize-" followed by
     * ReaderFragment.translation. A stored 0 counts as unset and falls back to the plain
     * "fontsize" key and then to defaultValue. Any other key is read directly.
     */
    private static int getIntPref(String key, int defaultValue) {
        if ("fontsize".equals(key)) {
            int ret = prefs.getInt(key + "-" + ReaderFragment.translation, 0);
            if (ret == 0) {
                ret = prefs.getInt("fontsize", defaultValue);
            }
            return ret;
        } else {
            return prefs.getInt(key, defaultValue);
        }
    }
    
    private HymnsDatabase dbHelper;
    private BibleDatabase bibleDb;
    public static WebView contentView;

    /**
     * Static, so the current book, chapter and verse outlive this fragment's view and are shared
     * by every CommentaryFragment.
     */
    public static CommentarySettings settings = new CommentarySettings();
    public static Activity hostActivity;
    ActionMode actionMode = null;
    public static TextView currentBookView;
    public static TextView chapterView;
    private String contentHtml;
    String[] bookNames;
    public static TextView verseView;
    /**
     * Text of the picker entry to show as checked; getView compares each cell against it.
     */
    String selectedItem = "";

    /**
     * Id of the header whose picker is open. showPicker sets it and onItemClick reads it; it stays
     * 0 until a picker opens, and 0 matches no case.
     */
    private int pickerTarget = 0;
    private MoPubInterstitial interstitial;

    /**
     * Copies the settings into the three header labels, looking up the book label again from
     * rootView, then reloads the comment HTML. The book label gets a trailing down-triangle as a
     * dropdown mark.
     */
    private void refreshViews(int delta) {
        settings.setChapter(settings.getChapter());
        setCurrentBookView(rootView.findViewById(R.id.current_book));
        getCurrentBookView().setText(settings.getBook() + " \u25bc");
        chapterView.setText(settings.getChapter());
        verseView.setText(settings.getVerse());
        loadContent();
    }

    /**
     * Reads only after onPause has stored settings at least once, as marked by hasSettingsStored.
     * On a first run the settings keep the values CommentarySettings starts with. Each read falls
     * back to a default, for example Génesis, chapter 1 and text size 18.
     */
    private void restoreSettings() {
        SharedPreferences p =
                getActivity().getSharedPreferences("UserBibleInfo", Context.MODE_PRIVATE);
        if (p.getBoolean("hasSettingsStored", false)) {

            // Update book
            String storedBook = p.getString("currentCommentaryBook", "G\u00e9nesis");
            // A stored book of exactly three characters is first overwritten with the book
            // currently in settings, and the read below then picks up that value.
            if (storedBook.length() == 3) {
                SharedPreferences.Editor editor = p.edit();
                editor.putString("currentCommentaryBook", settings.getBook());
                editor.commit();
            }

            settings.setTranslation(p.getString("currentTranslation", "kjv"));
            settings.setBook(p.getString("currentCommentaryBook", "G\u00e9nesis"));
            settings.setChapter(p.getString("currentCommentaryChapter", "CAP\u00cdTULO 1"));
            settings.setVerse(p.getString("currentCommentaryVerse", "G\u00e9nesis 1: Vers\u00edculos"));
            settings.setMaxChapters(p.getInt("currentMaxChapters", 50));
            settings.setTextSize(p.getInt("mainViewTextSize", 18));
            settings.setTypeface(p.getInt("mainViewTypeface", 0));
            settings.setNightMode(p.getBoolean("night_mode", false));
            settings.setPosition(p.getInt("position", 0));
            settings.setFontFilename(p.getString("fontFilename", "TrebuchetMS"));
            settings.setFontStyle(p.getInt("font_style", 4));

            settings.setBookNumber(settings.getBookNumber());
            settings.reload();
        }
    }

    public static CommentaryFragment newInstance() {
        CommentaryFragment fragment = new CommentaryFragment();
        return fragment;
    }

    /**
     * Refills the shared grid adapter for the tapped header and shows the grid scrolled to the
     * current choice. Book titles come from settings, and chapters and verse groups come from the
     * Bible database.
     */
    private void showPicker(View v) {
        gridAdapter.clear();
        pickerTarget = v.getId();
        switch (v.getId()) {
            case R.id.current_book:
                gridView.setNumColumns(2);
                selectedItem = settings.getBook();
                List<String> bookTitles = settings.getBookTitles();
                // two columns: the first 39 titles on the left, the rest on the right
                for (int i = 0; i < 39; ++i) {
                    gridAdapter.add(bookTitles.get(i));
                    // Row i holds title i and title i + 39. With 66 titles, for example, row 0
                    // holds titles 0 and 39 and row 26 holds titles 26 and 65. Rows 27 to 38 get
                    // an empty right cell, which getView hides. Fewer than 39 titles would make
                    // get throw.
                    int j = i + 39;
                    if (j < bookTitles.size()) {
                        gridAdapter.add(bookTitles.get(j));
                    } else {
                        gridAdapter.add("");
                    }
                }
                break;
            case R.id.chapter:
                gridView.setNumColumns(2);
                selectedItem = settings.getChapter();
                String[] chapterNames = bibleDb.getChapterTitles(settings.getBook());
                for (int i = 0; i < chapterNames.length; ++i) {
                    gridAdapter.add(chapterNames[i]);
                }
                break;
            case R.id.current_verse:
                gridView.setNumColumns(2);
                selectedItem = settings.getVerse();
                String[] verseNames = bibleDb.getCommentTitles();
                for (int i = 0; i < verseNames.length; ++i) {
                    gridAdapter.add(verseNames[i]);
                }
                break;
        }
        // When nothing was added, the grid is hidden rather than shown empty.
        if (gridAdapter.getCount() > 0) {
            gridView.setVisibility(View.VISIBLE);
            gridView.setSelection(gridAdapter.getPosition(selectedItem));
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the HTML in contentHtml for the bookmark action and passes it to the WebView as
     * base64, so characters such as # or % in the markup are not read as URL syntax by loadData.
     * The default font size comes from getIntPref, which needs prefs set by onCreate.
     */
    private void loadContent() {
        contentHtml = bibleDb.getCommentText();
        String base64 = Base64.encodeToString(contentHtml.getBytes(), Base64.NO_PADDING);
        contentView.loadData(base64, "text/html", "base64");
        contentView.getSettings().setDefaultFontSize(getIntPref("fontsize", 15));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes every setting back with commit, which blocks until they are stored. It sets
        // hasSettingsStored so that the next restoreSettings reads these values instead of keeping
        // the defaults.
        SharedPreferences p =
                getActivity().getSharedPreferences("UserBibleInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.putString("currentTranslation", settings.getTranslation());
        editor.putString("currentCommentaryBook", settings.getBook());
        editor.putString("currentCommentaryChapter", settings.getChapter());
        editor.putString("currentCommentaryVerse", settings.getVerse());
        editor.putInt("currentMaxChapters", settings.getMaxChapters());
        editor.putInt("mainViewTextSize", settings.getTextSize());
        editor.putInt("mainViewTypeface", settings.getTypeface());
        editor.putBoolean("night_mode", settings.isNightMode());
        editor.putInt("position", settings.getPosition());
        editor.putString("fontFilename", settings.getFontFilename());
        editor.putInt("font_style", settings.getFontStyle());
        editor.putBoolean("hasSettingsStored", true);
        editor.commit();
    }

    public TextView getCurrentBookView() {
        return currentBookView;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Copies the database's book titles into a new list and also keeps the raw array in bookNames.
     */
    public List<String> loadBookNames() {
        bookNames = this.bibleDb.getBookTitles();
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < bookNames.length; i++) {
            list.add(bookNames[i]);
        }
        return list;
    }

    public void setCurrentBookView(TextView currentBookView) {
        CommentaryFragment.currentBookView = currentBookView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        AudienceNetworkAds.initialize(getActivity());
        final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mopub_banner))
                .withLogLevel(MoPubLog.LogLevel.DEBUG)
                .withLegitimateInterestAllowed(false)
                .build();

        // The interstitial is created only once the SDK reports it is ready. The listener uses
        // getActivity() and getResources(), so it skips the ad when the fragment has been left
        // by then.
        MoPub.initializeSdk(getActivity(), sdkConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Log.d("Mopub", "SDK initialized");
                if (!isAdded()) {
                    return;
                }
                interstitial = new MoPubInterstitial(getActivity(), getResources().getString(R.string.mopub_interstitial));
                interstitial.setInterstitialAdListener(CommentaryFragment.this);
                interstitial.load();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        ((ToolbarActivity) getActivity()).getActionBarHelper();
        // Both databases are copied if missing and then opened before any query. A failed copy
        // ends the app with an Error, and SQL errors are rethrown unchanged. onDestroyView closes
        // both.
        rootView = inflater.inflate(R.layout.commentary_layout, container, false);
        bibleDb = new BibleDatabase(getActivity());
        try {
            bibleDb.copyDatabaseIfMissing();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            bibleDb.openDatabase();
            bibleDb.ensureHighlightsTable();
        } catch (SQLException sqle) {
            throw sqle;
        }

        dbHelper = new HymnsDatabase(getActivity());
        try {
            dbHelper.createDatabaseIfMissing();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            dbHelper.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        hostActivity = getActivity();

        // Book names go into settings before restoreSettings and refreshViews run below.
        settings.setBookNames(loadBookNames());

        gridView = rootView.findViewById(R.id.gridview);

        chapterView = rootView.findViewById(R.id.chapter);

        // Each header opens the picker for itself, because showPicker switches on the id of the
        // view it is given.
        chapterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker(chapterView);

            }
        });

        verseView = rootView.findViewById(R.id.current_verse);

        verseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker(verseView);

            }
        });

        currentBookView = rootView.findViewById(R.id.current_book);
        currentBookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker(currentBookView);
            }
        });
        contentView = rootView.findViewById(R.id.mainListView);

        // One adapter serves all three pickers, and showPicker clears and refills it each time a
        // picker opens.
        gridAdapter = new ArrayAdapter<String>(getActivity(), R.layout.grid) {

            @SuppressLint("NewApi")
            private Integer getColumnCount(GridView gridView) {
                return gridView.getNumColumns();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Integer columns = getColumnCount(gridView);
                // A recycled cell is reused only when its tag holds the current column count;
                // otherwise a fresh cell is inflated and tagged with that count.
                if (convertView == null || columns == null
                        || !columns.equals(convertView.getTag())) {
                    convertView = inflater.inflate(R.layout.grid, parent, false);
                    convertView.setTag(columns);
                }
                ToggleButton button = convertView.findViewById(R.id.text1);

                String text = getItem(position);
                Log.d("Values", text);
                button.setTextOn(text);
                button.setTextOff(text);
                // The cell that matches selectedItem is shown checked. The empty padding cells
                // from the book picker become invisible but still take their grid slot, which
                // keeps the two columns aligned.
                button.setChecked(text.equals(selectedItem));
                button.setVisibility(text.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                return convertView;
            }
        };
        try {
            gridView.setAdapter(gridAdapter);
            gridView.setVisibility(View.GONE);
            gridView.setOnItemClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Settings are restored before refreshViews, so the first screen shows the stored
        // selection and its comment.
        restoreSettings();
        refreshViews(0);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.commentary, menu);
    }

    /**
     * The bookmark item adds the shown comment as a favourite titled with its verse group.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_bookmark) {
            // contentHtml holds the HTML from the latest loadContent, so the favourite stores the
            // comment currently shown.
            dbHelper.addFavourite(settings.getVerse(), contentHtml);
            Toast.makeText(getActivity(), R.string.bookmarkadded, Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (actionMode != null) {
            actionMode.finish();
        }
        // Closes the two databases opened in onCreateView; each new view opens them again.
        bibleDb.close();
        dbHelper.close();
    }

    /**
     * Applies the tapped entry to the setting named by pickerTarget, hides the grid and redraws
     * the content.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        gridView.setVisibility(View.GONE);

        boolean needRefresh = false;
        switch (pickerTarget) {
            case R.id.current_book:
                // A new book resets the chapter to its first chapter and the verse to the first
                // comment title, so both arrays must be non-empty or the [0] lookup throws.
                settings.setBook(gridAdapter.getItem(position));
                String[] chaptersCurBook = bibleDb.getChapterTitles(settings.getBook());
                settings.setChapter(chaptersCurBook[0]);
                String[] verseNames = bibleDb.getCommentTitles();
                settings.setVerse(verseNames[0]);
                selectedItem = settings.getBook();
                // The commit runs later, so refreshViews first updates the current views. When the
                // transaction executes, the view is torn down and rebuilt through onDestroyView
                // and onCreateView.
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
                Log.d("Grid", settings.getBook());
                refreshViews(0);
                return;
            case R.id.chapter:
                settings.setChapter(gridAdapter.getItem(position));
                // An exception here, such as from an empty title array, is printed and the
                // previous verse is kept. The chapter change is still refreshed.
                try {
                    verseNames = bibleDb.getCommentTitles();
                    settings.setVerse(verseNames[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                needRefresh = true;
                break;
            case R.id.current_verse:
                settings.setVerse(gridAdapter.getItem(position));
                needRefresh = true;
        }
        // needRefresh stays false when pickerTarget matches no case, so such a tap only hides the
        // grid.
        if (needRefresh) {
            Log.d("Grid", gridAdapter.getItem(position));
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            refreshViews(0);
        }

    }


    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }
}
