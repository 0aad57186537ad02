package brahma.virtues.ag.appradio.pro.ui.removal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.G8;
import androidx.I1;
import androidx.L1;
import androidx.Te;
import androidx.i3;

import brahma.virtues.ag.appradio.pro.R;

public class RemovalActivity extends i3 implements
    View.OnClickListener {

  @Override public final void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    setContentView (R.layout.activity_removal);
  }

  @Override public void onClick (View view) {
    if (view.getId () == R.id.bt_removal) {
      L1 ab_builder = new L1 (this);
      ab_builder.y = 4;
      ab_builder.s (R.string.string_removal3);
      ab_builder.p (R.string.alert_download);
      ab_builder.A =
          Te.b.
              redirect;

      ab_builder.r (android.R.string.ok,
          new I1 (ab_builder, 0));
      ab_builder.q (android.R.string.cancel,
          new G8 (3));
      ab_builder.t ();
    }
  }

  @Override
  public final void onConfigurationChanged (Configuration newConfig) {
    super.onConfigurationChanged (newConfig);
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
