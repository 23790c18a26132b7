/*
 * Lists the saved favourites as a scrollable list of title and message entries. onCreate makes
 * sure the hymns database exists and opens it. onCreateView reads every row of the favourites
 * table into the bookmarks list and hands that list to a BookmarkAdapter, and onDestroy closes the
 * helper. When the table holds no rows, a help text from resources is shown in emptyView instead.
 */
package app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.bookmarks.BookmarkAdapter;
import app.bookmarks.SpannableListAdapter;
import app.db.HymnsDatabase;
import app.entries.Bookmark;
import com.luche.comentario.R;
import ui.ActionBarHelper;
import ui.ToolbarActivity;

import java.io.IOException;
import java.util.ArrayList;

public class BookmarksFragment extends Fragment {
    
  private SQLiteDatabase db;
  private HymnsDatabase dbHelper;
  
  ListView bookmarkList;
  TextView emptyView;
  /**
   * Backing list for the adapter; it belongs to this instance and is refilled on each
   * onCreateView.
   */
  ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
  /**
   * Static, so it holds the adapter of the most recently created view, shared by every instance of
   * this fragment.
   */
  static BookmarkAdapter bookmarkAdapter;
  static Context appContext;

  public static BookmarksFragment newInstance() {
    BookmarksFragment fragment = new BookmarksFragment();

    return fragment;
  }

  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // The database is copied if missing and opened in onCreate, so it exists before onCreateView
    // queries it, and onDestroy closes it. A failed copy ends the app with an Error.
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
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    ActionBarHelper mAbHelper = ((ToolbarActivity) getActivity()).getActionBarHelper();
    // The bookmarks screen hides the home button and shows its own title in the shared action bar.
    mAbHelper.setHomeVisibility(View.GONE);
    mAbHelper.setTitle(getActivity().getResources().getString(R.string.bookmarktitle));
    View rootView = inflater.inflate(R.layout.main_activity, container,
        false);
    
    emptyView = rootView.findViewById(R.id.txtNoBookmark);
    appContext = getActivity();
    /**
     * select from bookmark table and populate list view
     */          
    db = dbHelper.getWritableDatabase();
    // Every call to onCreateView runs the query again and refills the bookmarks field, so a
    // recreated view lists each row once.
    Cursor cur = db.rawQuery("SELECT * FROM favourites", null);
    bookmarks.clear();
    // An empty table shows the help text and makes it scrollable so a long message can still be
    // read.
    if(cur.getCount() == 0) {
      Resources res = getResources();
      String text = res.getString(R.string.noBookmark);
      emptyView.setText(SpannableListAdapter.fromHtml(text) + "\n");
        
      emptyView.setVisibility(View.VISIBLE);
      emptyView.setMovementMethod(new ScrollingMovementMethod());
    }
    
    // moveToFirst returns false on an empty cursor, so the loop is skipped; the do-while reads the
    // current row before advancing, which keeps the first row.
    if(cur.moveToFirst()) {              
      do {  
        // Columns are looked up by name, so the column order that SELECT * returns does not
        // matter.
        String bookmarktitle = cur.getString(cur.getColumnIndex("title"));
        String bookmarkcontent = cur.getString(cur.getColumnIndex("message"));     
        Bookmark bookmarkdata = new Bookmark(bookmarktitle,bookmarkcontent);
        bookmarks.add(bookmarkdata);
      } while (cur.moveToNext());
    }
    cur.close();

    bookmarkList = rootView.findViewById(R.id.menu_list);    
    bookmarkAdapter = new BookmarkAdapter(appContext, bookmarks);
    bookmarkList.setAdapter(bookmarkAdapter);
    bookmarkAdapter.notifyDataSetChanged();
    
    return rootView;

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    dbHelper.close();
  }
}
