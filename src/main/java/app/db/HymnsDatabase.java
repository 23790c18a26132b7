/*
 * Keeps a user favourites table of titles and messages in a helper-managed SQLite file named
 * hymnsDbf. createDatabaseIfMissing makes the file and the table when they are absent.
 * addFavourite and deleteFavourite write through the helper's writable connection, and
 * openDatabase keeps a separate read-only handle that close shuts together with the helper's.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class HymnsDatabase extends SQLiteOpenHelper {

    // The Android's default system path of your application database.
    private static String databasePath;
    /**
     * AUTOINCREMENT ids never reuse the id of a deleted row. Nothing keeps titles unique, so the
     * same title can be stored twice.
     */
    String createTableSql = "create table favourites(id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT, message TEXT)";
    private static String databaseName = "hymnsDbf";
    private SQLiteDatabase database;

    public HymnsDatabase(Context context) {

        super(context, databaseName, null, 2);
        this.databasePath = context.getFilesDir().getAbsolutePath().replace("files", "databases")+File.separator;


    }

    //Check if database exists in default folder
    private boolean databaseExists() {

        SQLiteDatabase checkDB = null;

        try{
            // opening database file
            checkDB = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);

        }catch(SQLiteException e){

            //database does't exist yet.
            Log.d("DB not exist","The database does not exist");
        }
        if(checkDB != null){
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }

    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change drops favourites and recreates it empty, so stored favourites are
        // lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS favourites");
        onCreate(db);
    }

    public void addFavourite(String title,String message){
        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("title",title);
        cv.put("message",message);

        try{
            // insertOrThrow turns a failed insert into an SQLException, which is only logged; the
            // caller gets no sign of the failure.
            database.insertOrThrow("favourites",null,cv);
        }catch (SQLException e){
            Log.d("SQLITE exception",e.getMessage());
        }



    }
    /**
     * Deletes every row whose title equals the argument.
     */
    public void deleteFavourite(String title){

        SQLiteDatabase database = getWritableDatabase();

        // The title is bound as a parameter rather than joined into the SQL; an unmatched title
        // deletes nothing and raises no error.
        database.execSQL("delete from favourites where title=?",new String[]{title});

    }
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * getWritableDatabase creates the file and, through onCreate, the favourites table; an
     * existing file is left as it is.
     */
    public void createDatabaseIfMissing() throws IOException {
        //We check if database exists
        if (!databaseExists()) {
            //the database will be created in the default system folder
            this.getWritableDatabase();
        }

    }



}
