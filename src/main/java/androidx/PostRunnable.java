package androidx;

/**
 * Posted by WeatherFragment once its views are filled: shows the day of the weather shown.
 */
public final class PostRunnable implements Runnable {
  public final int kind;
  public final WeatherFragment fragment;

  public PostRunnable(int kind, WeatherFragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.dayText.setText(fragment.weatherData.getWeather().getDate());
  }
}
