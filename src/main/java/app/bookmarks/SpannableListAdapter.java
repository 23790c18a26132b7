/*
 * Shows a chapter's verses as list rows and tracks which rows are checked. Each row is inflated
 * fresh, its HTML is rendered at the font size from preferences, and verses marked highlighted in
 * the Bible database get a bold number and a yellow background. Checked positions live in a
 * SparseBooleanArray that setChecked, toggleChecked and clearChecked change before a refresh,
 * whereas buildShareText reads the checked positions of BibleFragment.verseList. Book, chapter,
 * theme and typeface come from static BibleFragment.state.
 */
package app.bookmarks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.luche.comentario.R;

import java.io.IOException;
import java.util.ArrayList;

import app.db.BibleDatabase;
import app.fragments.BibleFragment;
import app.fragments.ReaderFragment;
import app.highlights.Highlight;
import app.theme.ThemeAttributes;

public class SpannableListAdapter extends ArrayAdapter<Spannable> {
    private final Context context;
    private final ArrayList<Spannable> items;
    private SparseBooleanArray checkedItems;
    /**
     * Static so getIntPref can read it. Each constructor reassigns it, so the last adapter built
     * sets it.
     */
    static SharedPreferences prefs;
    private BibleDatabase database;


    /**
     * Uses the overload that takes a mode on API 24 and later, and the one-argument call below
     * that.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    public SpannableListAdapter(Context context, ArrayList<Spannable> items) {


        super(context, R.layout.main_listview_item, items);
        prefs = context.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
        this.checkedItems = new SparseBooleanArray();
        this.context = context;
        this.items = items;
        // The database is copied if missing and then opened here, because getView and
        // toggleBookmark query it. Any failure aborts construction.
        database = new BibleDatabase(context);
        try {
            database.copyDatabaseIfMissing();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");

        }
        try {
            database.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;

        }

    }

    // "fontsize" prefers the value stored for the current translation
    private static int getIntPref (String key, int defaultvalue) {
        // A stored 0 counts as unset. With no per-translation value, the global fontsize is used,
        // or else defaultvalue, such as the 15 that getView passes.
        if("fontsize".equals(key))
        {
            int fontsize = prefs.getInt("fontsize-"+ ReaderFragment.translation,0);
            if(fontsize == 0)
            {
                fontsize = prefs.getInt("fontsize", defaultvalue);

            }
            return fontsize;
        }

        else
        {
            return  prefs.getInt(key, defaultvalue);
        }

    }


    /**
     * Appends a comma after every label, then cuts the last character. For example, ["3","5"]
     * builds "3,5," and returns "3,5".
     */
    private  String joinWithCommas (ArrayList<String>verses) {

        StringBuilder joinedverses = new StringBuilder();
        for(int i=0; i<verses.size();i++) {


            joinedverses.append( verses.get(i));

            if(i<verses.size() ) joinedverses.append(",");
        }
        return    joinedverses.toString().substring(0,joinedverses.toString().length()-1);
    }

    public SparseBooleanArray getCheckedItems() {
        return checkedItems;
    }

    /**
     * Walks every position of verseList and keeps the checked ones. For each, the text before the
     * first space becomes its label and the full text is added on its own line. With book John,
     * chapter 3 and checked rows "1 In…" and "4 …", the result is "<b>John 3:1,4</b><br>1 In…\n4
     * …\n".
     */
    public String buildShareText(){
        StringBuilder sharedverses = new StringBuilder();
        ArrayList<String> verseLabels = new ArrayList<String>();
        int len = BibleFragment.verseList.getCount();
        SparseBooleanArray checked = BibleFragment.verseList.getCheckedItemPositions();
        for (int i = 0; i < len; i++)
            if (checked.get(i)) {
                String item =  BibleFragment.verseList.getItemAtPosition(i).toString();
                verseLabels.add( item.split(" ") [0]);
                sharedverses.append(item);
                sharedverses.append("\n");
            }

        return "<b>" + BibleFragment.state.getBook() + " " + BibleFragment.state.getChapter() + ":" + joinWithCommas(verseLabels) + "</b><br>" + sharedverses.toString();
    }

    /**
     * The row position is used as the verse number. If a highlight row exists for the verse, its
     * flag flips between 1 and 0. Otherwise a new row is inserted with the flag set to 1.
     */
    public void toggleBookmark(int position) {
        Highlight highlight = new Highlight();
        highlight.setBook(BibleFragment.state.getBook());
        highlight.setChapter(BibleFragment.state.getChapter());
        highlight.setVerse(position);
        Highlight existing = database.getHighlight(highlight);
        if (existing != null) {
            existing.setHighlighted(existing.getHighlighted() == 1 ? 0 : 1);
            database.updateHighlight(existing);
        } else {
            highlight.setHighlighted(1);
            database.insertHighlight(highlight);
        }
    }

    public void clearChecked() {
        // Replaces the array rather than emptying it, so a reference obtained earlier from
        // getCheckedItems keeps its old contents.
        checkedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void setChecked(int position, boolean isChecked) {
        // Only true entries are stored. Unchecking deletes the key, so get(position) then returns
        // its default of false.
        if (isChecked) {
            checkedItems.put(position, isChecked);
        } else {
            checkedItems.delete(position);
        }
        notifyDataSetChanged();

    }

    public void toggleChecked(int position) {
        // Unset positions read as false, so the first toggle checks the row.
        setChecked(position, !checkedItems.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, and convertView is not reused.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.main_listview_item, parent,
                false);

        if (rowView != null) {
            TextView textView = (TextView) rowView
                    .findViewById(R.id.textview_item);

            textView.setText(fromHtml(String.valueOf(items.get(position))));

            textView.setTextSize(getIntPref("fontsize",15));
            Highlight highlight = new Highlight();
            highlight.setBook(BibleFragment.state.getBook());
            highlight.setChapter(BibleFragment.state.getChapter());
            highlight.setVerse(position);
            // If the verse is highlighted, this plain copy replaces the rendered text, so the
            // spans below take the place of any HTML styling.
            String mytext = textView.getText().toString();
            Spannable WordtoSpan = new SpannableString(mytext);
            if(database.isHighlighted(highlight)) {
                // The text is split at the first space: the verse number before it is bolded, and
                // the text after it gets a yellow background. For "16 For God", bold covers 0 to 2
                // and yellow covers 3 to the end.
                WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, mytext.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                WordtoSpan.setSpan(new BackgroundColorSpan(Color.YELLOW), mytext.indexOf(" ")+1, mytext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // On the dark theme, the number is drawn white and the highlighted text black.
                if(BibleFragment.state.darkTheme) {
                    ForegroundColorSpan fcb = new ForegroundColorSpan(Color.BLACK);
                    WordtoSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 0, mytext.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    WordtoSpan.setSpan(fcb, mytext.indexOf(" ")+1, mytext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }



                textView.setText(WordtoSpan);
            }


            // set text color
            ThemeAttributes colorAttribute = new ThemeAttributes(context);
            // Reads the theme's text color attribute, falling back to black when it is absent, and
            // recycles the TypedArray after reading. Foreground spans set above still override
            // this color on their ranges.
            TypedArray a = context.obtainStyledAttributes(colorAttribute.getStyle(), colorAttribute.attrs);

            textView.setTextColor(a.getColor(colorAttribute.colorIndex, Color.BLACK));
            a.recycle();

            // The typeface comes from the shared fragment state, so every row uses the same font.
            Typeface font = BibleFragment.state.getTypeface();
            textView.setTypeface(font);
        }


        return rowView;
    }

}
