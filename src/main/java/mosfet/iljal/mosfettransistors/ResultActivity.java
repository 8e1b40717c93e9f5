/*
 * Shows the Mosfet records that match search text passed in the launching intent. onCreate reads
 * the "search" and "search2" extras, opens the database through Repository and builds an ORMLite
 * LIKE query on the name and desc columns. It then hands the raw cursor behind the query's
 * iterator to MyCursorAdapter for the ListView, and shows the match count. It also loads an ad
 * banner, and onDestroy closes the iterator.
 */
package mosfet.iljal.mosfettransistors;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public class ResultActivity extends AppCompatActivity {
    private Dao<Mosfet, Integer> partDao;
    SQLiteDatabase mydatabase;
    /**
     * Kept as a field rather than a local because its cursor backs the list adapter and must stay
     * open until onDestroy.
     */
    CloseableIterator<Mosfet> iterator;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_list);
        // onCreate already runs on the UI thread, so runOnUiThread runs this body at once and the
        // query completes before onCreate returns.
        runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = getIntent();
                String search = intent.getStringExtra("search");
                String search2 = intent.getStringExtra("search2");
                TextView tv2 = findViewById(R.id.textView2);
                // For search "IRF" and an empty search2, this shows "Searching for: IRF " with a
                // trailing space.
                tv2.setText(String.format("Searching for: %s %s",search,search2));

                Repository repo = Repository.getInstance(getApplicationContext());
                mydatabase = repo.getWritableDatabase();

                AdView mAdView = findViewById(R.id.adView2);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                AndroidConnectionSource cs = new AndroidConnectionSource(mydatabase);
                try {
                    partDao = DaoManager.createDao(cs, Mosfet.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                try {
                    QueryBuilder<Mosfet, Integer> queryBuilder = partDao.queryBuilder();
                    Where where = queryBuilder.where();

                    // The name filter is always applied, so the description filter can be chained with and()
                    if (search.length() >= 0) {
                        where.like("name","%" + search + "%");
                    }
                    // For search "IRF" and search2 "N-channel", this gives name LIKE '%IRF%' AND
                    // desc LIKE '%N-channel%'. An empty search2 leaves only the name condition.
                    if (search2.length() > 0) {
                        where.and().like("desc","%" + search2 + "%");
                    }

                    queryBuilder.prepare();
                    // Logs the generated SQL under the tag "sql".
                    Log.d("sql",queryBuilder.prepareStatementString());
                    iterator =  partDao.iterator(queryBuilder.prepare());
                    AndroidDatabaseResults rawResults =
                            (AndroidDatabaseResults)iterator.getRawResults();

                    // The iterator's results are cast to the Android type to reach the underlying
                    // Cursor, so the CursorAdapter reads rows directly instead of mapping them to
                    // Mosfet objects.
                    Cursor c = rawResults.getRawCursor();
                    ListView list_main = findViewById(R.id.lvMain);
                    MyCursorAdapter mcAdapter = new MyCursorAdapter(getApplicationContext(), c);
                    list_main.setAdapter(mcAdapter);

                    tv2 = findViewById(R.id.textView3);
                    tv2.setText(String.format("Count: %d",rawResults.getCount()));
                } catch (SQLException e) {
                    // On a query error, a toast appears and no adapter is set, so the list stays
                    // empty.
                    Toast.makeText(getApplicationContext(),"SQL ERROR!",Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    protected void onDestroy() {
        super.onDestroy();
        // The iterator is still null if the query failed before it was created.
        if (iterator != null) {
            iterator.closeQuietly();
        }
    }
    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it, such as a browser.
     */
    private void goToUrl (String url) {
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }
}
