/*
 * Shows the removal screen and, for clicks on the bt_removal view, opens a dialog built with an L1
 * on this activity, with OK and Cancel handlers. Rotating to portrait or landscape inflates the
 * same layout again.
 */
package brahma.virtues.ag.appradio.pro.ui.removal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.G8;
import androidx.I1;
import androidx.L1;
import androidx.Te;
import androidx.appcompat.app.AppCompatActivity;

import brahma.virtues.ag.appradio.pro.R;

public class RemovalActivity extends AppCompatActivity implements
    View.OnClickListener {

  @Override public final void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    setContentView (R.layout.activity_removal);
  }

  @Override public void onClick (View view) {
    // Clicks from any other view id do nothing.
    if (view.getId () == R.id.bt_removal) {
      L1 ab_builder = new L1 (this);
      ab_builder.y = 4;
      ab_builder.setTitle (R.string.string_removal3);
      ab_builder.setMessage (R.string.alert_download);
      ab_builder.A =
          Te.b.
              redirect;

      // The OK handler is given the builder itself, with 0 as its second argument.
      ab_builder.setPositiveButton (android.R.string.ok,
          new I1 (ab_builder, 0));
      ab_builder.setNegativeButton (android.R.string.cancel,
          new G8 (3));
      ab_builder.show ();
    }
  }

  @Override
  public final void onConfigurationChanged (Configuration newConfig) {
    super.onConfigurationChanged (newConfig);
    // Orientations other than portrait and landscape keep the current views. Either branch
    // replaces the whole view tree, so any view state not restored from the layout is lost.
    switch (newConfig.orientation) {
      case Configuration.ORIENTATION_PORTRAIT: {
        setContentView
            (R.layout.activity_removal);
        break;
      }
      case Configuration.ORIENTATION_LANDSCAPE: {
        setContentView
            (R.layout.activity_removal);
        break;
      }
    }
  }
}
