package androidx;

import android.content.Intent;
import android.view.View;

import brahma.virtues.ag.appradio.pro.ui.weather.WeatherListActivity;

/**
 * WeatherFragment's buttons: 0 (more) opens the forecast list for the fragment's place, for result
 * 100 to the activity, which hands it on; 1 (back) closes the screen.
 */
public final class WeatherClickListener implements View.OnClickListener {
  public final WeatherFragment a;
  public final int b;

  public WeatherClickListener(WeatherFragment a, int b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void onClick(View view) {
    if (b == 0) {
      a.requireActivity().startActivityForResult(new Intent(a.requireContext(), WeatherListActivity.class)
          .putExtra("LAT", a.latitude).putExtra("LNG", a.longitude), 100);
    } else {
      a.requireActivity().finish();
    }
  }
}
