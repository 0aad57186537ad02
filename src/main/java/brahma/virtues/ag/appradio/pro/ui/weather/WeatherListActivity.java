/*
 * Lists weather data for the coordinates passed in the LAT and LNG extras, using a vertical
 * RecyclerView with a divider inside a swipe-to-refresh layout. onCreate starts the request
 * through the r60 held in scope, passing an Ib0 built on this activity and the coordinates. The
 * refresh spinner is switched on before that request begins.
 */
package brahma.virtues.ag.appradio.pro.ui.weather;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.Ib0;
import androidx.core.content.ContextCompat;
import androidx.Ob0;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.appcompat.app.AppCompatActivity;
import androidx.jd;
import androidx.r60;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brahma.virtues.ag.appradio.pro.R;

public class WeatherListActivity extends AppCompatActivity {
  public static final int DEFAULT_VALUE = 0;

  public Ob0 adapter;
  public ProgressDialog progressDialog;
  /**
   * Built with the same argument 6 as the r60 that WeatherActivity.loadWeather creates for each
   * request, but this one is held in a final field for the activity's lifetime.
   */
  public final r60 scope =
      new r60
          (6);
  public SwipeRefreshLayout swipeRefresh;

  /**
   * @param savedInstanceState A bundle object reference instance.
   *                           Can be <="null"/>.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final void onCreate (final Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    setContentView (R.layout.activity_weather_list);
    getSupportActionBar ()
        .setDisplayHomeAsUpEnabled (true);
    adapter = new Ob0 ();
    RecyclerView recyclerView = findViewById (R.id.list);
    recyclerView.
        setLayoutManager (new
            LinearLayoutManager
            (this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setLayoutParams (
        new
            LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.
            MATCH_PARENT));
    DividerItemDecoration dd = new
        DividerItemDecoration (this, DividerItemDecoration.VERTICAL);
    Drawable drawable = ContextCompat.getDrawable (this,
        R.drawable.divider);
    // A missing divider drawable stops the activity with an exception instead of showing the list
    // without dividers.
    if (drawable == null) {
      throw new IllegalArgumentException ("Drawable cannot be null.");
    }
    dd.setDrawable (drawable);
    recyclerView.addItemDecoration (dd);
    recyclerView.setNestedScrollingEnabled (true);
    recyclerView.setAdapter (adapter);
    swipeRefresh = findViewById (R.id.swipe);
    swipeRefresh.setRefreshing (true);
    // A missing extra reads as 0, so without both extras the request is made for latitude 0 and
    // longitude 0.
    double latitude = getIntent().getDoubleExtra
        ("LAT", 0);
    double longitude = getIntent().getDoubleExtra
        ("LNG", 0);
    scope.q(latitude, longitude,
        new Ib0 (this, latitude, longitude, 1));
    // The dialog is created with the loading text but is not shown here. The adapter's d is also
    // set only after the request has started.
    progressDialog = new ProgressDialog (this);
    progressDialog.setMessage (getString (R.string.string_loading));
    adapter.d = new jd (6, this);
  }

  @Override
  public final boolean onOptionsItemSelected (final MenuItem item) {
    if (android.R.id.home == item.getItemId ()) {
      onBackPressed ();
    }
    return super.onOptionsItemSelected (item);
  }
}
