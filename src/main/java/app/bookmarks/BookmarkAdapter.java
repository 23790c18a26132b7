/*
 * Backs a list of bookmark cards. The constructor opens two databases before any row is shown.
 * getView fills a recycled card with a bookmark's text and wires its two buttons: delete removes
 * the bookmark from the hymns database and from the shared items list, then refreshes the list,
 * and share sends the reference and the shown text through a chooser. The count and the rows read
 * items, while visibleItems keeps a copy made at construction.
 */
package app.bookmarks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.luche.comentario.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.db.BibleDatabase;
import app.db.HymnsDatabase;
import app.entries.Bookmark;
import app.util.DebugLog;

public class BookmarkAdapter extends BaseAdapter {

    private List<Bookmark> items = null;
    Context context;
    private BibleDatabase database;
    private HymnsDatabase cardDatabase;
    private ArrayList<Bookmark> visibleItems;
    LayoutInflater inflater;


    /**
     * Each database is copied or created if missing before it is opened. An IOException becomes an
     * Error and an SQLException is rethrown, so a failed setup aborts construction.
     */
    public BookmarkAdapter(Context context, List<Bookmark> items) {
        super();
        this.context = context;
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
        // items holds the caller's list itself, so deletions made here also appear in that list.
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
        // visibleItems is a separate copy taken now, and later removals from items do not change
        // it.
        visibleItems = new ArrayList<Bookmark>();
        visibleItems.addAll(items);
        cardDatabase = new HymnsDatabase(context);
        try {
            cardDatabase.createDatabaseIfMissing();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");

        }
        try {
            cardDatabase.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Bookmark getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after a delete.
        return position;
    }


    /**
     * Caches a card's child views in the view tag so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView supportingText;
        ImageButton deleteButton, shareButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the card is inflated and a new
        // holder is stored in its tag. Otherwise the holder in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.cards, null);
            holder.supportingText = convertView.findViewById(R.id.supporting_text);
            holder.deleteButton = convertView.findViewById(R.id.delete_button);
            holder.shareButton = convertView.findViewById(R.id.share_button);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Copied to a final local so the share listener can read the text shown on this card when
        // it is clicked.
        final ViewHolder finalHolder = holder;
        String maintext = items.get(position).getText();
        final String reference = items.get(position).getReference();

        DebugLog.debug("maintext", maintext);

        // Concatenating the Spanned with "\n" makes a plain String, so the HTML is shown as text
        // only, with a trailing newline.
        holder.supportingText.setText(SpannableListAdapter.fromHtml(maintext) + "\n");

        // Listeners are set again on each bind and replace those from the row's earlier use. They
        // capture this call's position and reference.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Deletes the favourite by reference first, then drops the row at the captured
                // position and notifies the list so it redraws with one fewer item.
                cardDatabase.deleteFavourite(reference);
                items.remove(position);
                notifyDataSetChanged();
                Toast.makeText(context, context.getResources().getString(R.string.removebookmark), Toast.LENGTH_LONG).show();


            }

        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Builds the reference, a break, and the card's displayed text. fromHtml turns the
                // br tags into newlines, and the result is taken as plain text.
                String sharetext = SpannableListAdapter.fromHtml(reference + "<br>" + finalHolder.supportingText.getText() + "<br>").toString();
                // Appends the app's store page address, built from the package name.
                sharetext += " http://play.google.com/store/apps/details?id=" + context.getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharetext);
                sendIntent.setType("text/plain");

                try {

                    // If no activity can take the chooser, ActivityNotFoundException is caught and
                    // the click does nothing.
                    context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share)));

                } catch (android.content.ActivityNotFoundException ex) {
                }
            }

        });

        return convertView;
    }

}
