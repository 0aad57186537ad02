package androidx;

/**
 * Posted by WeatherFragment once its views are filled: shows the day of the weather shown.
 */
public final class PostRunnable implements Runnable {
  public final int a;
  public final WeatherFragment b;

  public PostRunnable(int a, WeatherFragment b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void run() {
    b.dayText.setText(b.weatherData.getWeather().getDate());
  }
}
