/*
 * Robolectric tests that start ResultActivity with a name search and a description search passed
 * as intent extras. They then check the header text, the count label and the list rows against the
 * bundled parts data.
 */
package mosfet.iljal.mosfettransistors;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * setup() takes the activity through create, start, resume and visible, so the ListView has
     * laid out child rows that the tests can read.
     */
    private View start(String search, String search2) {
        Intent intent = new Intent().putExtra("search", search).putExtra("search2", search2);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePartsWhoseNameHoldsTheSearch() {
        View screen = start("IRF", "");
        ListView list = screen.findViewById(R.id.lvMain);
        // The expected header ends with a space after IRF while search2 is empty.
        assertEquals("Searching for: IRF ", text(screen, R.id.textView2));
        assertEquals("Count: 5", text(screen, R.id.textView3));
        assertEquals(5, list.getCount());
        // getChildAt(0) is the first row on screen, so this check relies on IRF540N coming first
        // in the query's row order.
        assertEquals("IRF540N", text(list.getChildAt(0), android.R.id.text1));
        assertEquals("N-channel 100V 33A", text(list.getChildAt(0), android.R.id.text2));
    }

    @Test
    public void aDescriptionNarrowsAndAnEmptyNameMatchesAll() {
        // Adding a P-channel description cuts the 5 IRF matches to 2, so both filters apply
        // together. Empty searches return all 8 parts.
        assertEquals("Count: 2", text(start("IRF", "P-channel"), R.id.textView3));
        assertEquals("Count: 8", text(start("", ""), R.id.textView3));
    }
}
