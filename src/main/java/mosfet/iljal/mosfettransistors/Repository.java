/*
 * Opens a single shared SQLite helper for mosfet.db. The first time the database is created, it
 * builds the mosfet table and fills it from the raw parts resource, one comma-separated line per
 * row.
 */
package mosfet.iljal.mosfettransistors;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Scanner;

public class Repository extends SQLiteOpenHelper {
    private static Repository instance;
    private final Context context;

    private Repository(Context context) {
        super(context, "mosfet.db", null, 1);
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls cannot build two helpers. The context from the
     * first call is kept for every later caller.
     */
    public static synchronized Repository getInstance(Context context) {
        if (instance == null) {
            instance = new Repository(context);
        }
        return instance;
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mosfet (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, desc TEXT)");
        // onCreate runs only when mosfet.db does not exist yet, so later edits to the parts
        // resource reach only a freshly created database.
        Scanner parts = new Scanner(context.getResources().openRawResource(R.raw.parts));
        while (parts.hasNextLine()) {
            // Each line must split into name, then desc, so that the pieces fill the two
            // placeholders in that order.
            db.execSQL("INSERT INTO mosfet (name, desc) VALUES (?, ?)", parts.nextLine().split(","));
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
