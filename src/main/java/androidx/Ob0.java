/*
 * Adapter for a list of daily forecasts that is replaced whole from outside: Ib0 sets days and
 * notifies. Each row is inflated from item_weather and bound from its WeatherData.
 */
package androidx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.ui.weather.model.Weather;
import brahma.virtues.ag.appradio.pro.ui.weather.model.WeatherData;

import java.util.Collections;
import java.util.List;

/**
 * The forecast list: one row a day (icon, date, condition, temperature); a tap hands the day to
 * {@link #d}.
 */
public final class Ob0 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Starts empty, so the count is 0 before the first answer arrives; this class never edits the
   * list.
   */
  public List<WeatherData> days = Collections.emptyList();
  /**
   * Read when a row is tapped, not when it is bound, so it can be set after the rows are bound.
   */
  public jd d;

  @Override
  public final int getItemCount() {
    return days.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather, parent, false);
    // An anonymous subclass, because RecyclerView.ViewHolder is abstract; each bind looks the
    // row's views up again.
    return new RecyclerView.ViewHolder(row) { };
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    WeatherData day = days.get(position);
    Weather weather = day.getWeather();
    // The context gives both the text format and the icon lookup: the icon code's first character
    // picks the drawable, so "01d" gives ic_weather_0, and getIdentifier gives 0 when no such
    // drawable exists.
    Context context = holder.itemView.getContext();
    ((TextView) holder.itemView.findViewById(R.id.textView_day)).setText(context.getString(
        R.string.string_forecast_day, weather.getDate(), weather.getCondition(), weather.getTemperature()));
    ((ImageView) holder.itemView.findViewById(R.id.imageView_weather)).setImageResource(context.getResources()
        .getIdentifier("ic_weather_" + weather.getIcon().substring(0, 1), "drawable", context.getPackageName()));
    // Captures the day bound at this position; a rebind replaces the listener.
    holder.itemView.setOnClickListener(view -> d.run(day));
  }
}
