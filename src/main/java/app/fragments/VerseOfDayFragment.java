/*
 * onCreate pulls the reference and verse text back out of the arguments and loads the MyPrefs
 * preferences. onCreateView sets the action bar title and fills the card's title, reference and
 * text views, and it sizes the text from the stored font size. The share button joins the text and
 * reference with the app name and passes them to shareVerse, which sends them as plain text
 * through a chooser.
 */
package app.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.bookmarks.SpannableListAdapter;
import app.util.DebugLog;
import com.luche.comentario.R;
import ui.ActionBarHelper;
import ui.ToolbarActivity;

/**
 * Shows one verse on a card with a share button. The text and reference are kept in the
 * fragment's arguments by newInstance, so a restored fragment shows the same verse.
 */
public class VerseOfDayFragment extends Fragment {

  String verseText, reference;
  ImageButton shareButton;
  TextView titleView;
  TextView referenceView;
  TextView textView;
  /**
   * Static and assigned in onCreate, so getIntPref depends on an instance having been created
   * first.
   */
  static SharedPreferences prefs;

  /**
   * Looks up the per-translation font size first, under "fontsize-" plus
   * ReaderFragment.translation. A stored 0 counts as unset and falls back to the plain "fontsize"
   * key and then to defaultValue. Any other key is read directly.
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


  /**
   * Each instance keeps its own verse; onCreate reads it back from the arguments.
   */
  public static VerseOfDayFragment newInstance(String reference, String text) {
    VerseOfDayFragment fragment = new VerseOfDayFragment();
    Bundle args = new Bundle();
    args.putString("reference", reference);
    args.putString("verseText", text);
    fragment.setArguments(args);
    return fragment;
  }

  // call invalidateOptionsMenu on platforms that require it:
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void refreshOptionsMenu() {
    // Only above API 10, where Activity.invalidateOptionsMenu exists, so onResume can call this on
    // any platform.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
      getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  public void onResume() {
    refreshOptionsMenu();
    super.onResume();
  }

  /**
   * fromHtml turns the HTML into styled text, and the concatenation turns that into a plain
   * string, so only the text reaches EXTRA_TEXT. The getApp text and a store link built from the
   * package name follow it.
   */
  public void shareVerse(String selectedText) {

    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");         
    String shareBody = SpannableListAdapter.fromHtml(selectedText + "<br><br>") + 
        getResources().getString(R.string.getApp) + " http://play.google.com/store/apps/details?id=" + 
        getActivity().getPackageName();
    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
    startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.sharingoption))); 

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
      // getArguments() is null for an instance not made by newInstance, and these reads would then
      // throw.
      reference = getArguments().getString("reference");
      verseText = getArguments().getString("verseText");
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    ActionBarHelper mAbHelper = ((ToolbarActivity) getActivity()).getActionBarHelper();
    mAbHelper.setHomeVisibility(View.GONE);
    mAbHelper.setTitle(getActivity().getResources().getString(R.string.app_name));
    
    View rootView = inflater.inflate(R.layout.card_layout, container, false);

    titleView = rootView.findViewById(R.id.primary_text);
    titleView.setText(getResources().getString(R.string.verseofday));

    referenceView = rootView.findViewById(R.id.sub_text);
    referenceView.setText(reference);

    textView = rootView.findViewById(R.id.supporting_text);
    DebugLog.debug("maintext", verseText);
    textView.setText(SpannableListAdapter.fromHtml(verseText));
    // setTextSize with a plain number uses scaled pixels, so the stored size follows the user's
    // font scale.
    textView.setTextSize(getIntPref("fontsize", 15));

    shareButton = rootView.findViewById(R.id.share_button);
    shareButton.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        // The shared body is the verse, a line break, then the reference with the app name in
        // parentheses.
        shareVerse(verseText + "<br>" + reference + " (" + getResources().getString(R.string.app_name) + ")");
        
      }
    });
    return rootView;

  }


}
