/*
 * Shows each cursor row as Android's built-in two-line list item, with the name column on top and
 * the desc column below.
 */
package mosfet.iljal.mosfettransistors;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

public class MyCursorAdapter extends SimpleCursorAdapter {
    public MyCursorAdapter(Context context, Cursor c) {
        // The cursor must carry an _id column, and flag 0 registers no content observer.
        super(context, android.R.layout.simple_list_item_2, c, new String[] {"name", "desc"},
                new int[] {android.R.id.text1, android.R.id.text2}, 0);
    }
}
