package androidx;

import android.content.Intent;
import android.view.View;

import brahma.virtues.ag.appradio.pro.ui.weather.WeatherListActivity;

/**
 * WeatherFragment's buttons: 0 (more) opens the forecast list for the fragment's place, for result
 * 100 to the activity, which hands it on; 1 (back) closes the screen.
 */
public final class WeatherClickListener implements View.OnClickListener {
  public final WeatherFragment fragment;
  public final int kind;

  public WeatherClickListener(WeatherFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    if (kind == 0) {
      fragment.requireActivity().startActivityForResult(new Intent(fragment.requireContext(), WeatherListActivity.class)
          .putExtra("LAT", fragment.latitude).putExtra("LNG", fragment.longitude), 100);
    } else {
      fragment.requireActivity().finish();
    }
  }
}
