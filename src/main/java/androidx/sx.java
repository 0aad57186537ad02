package androidx;

import brahma.virtues.ag.appradio.pro.ui.weather.model.WeatherData;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a weather answer (a JSON list of days) and hands it to the listener on the main thread; a
 * failed call or an error status gives an empty list.
 */
public final class sx implements Callback {
  public final r60 scope;
  public final Ib0 listener;
  public final OkHttpClient client;

  public sx(r60 scope, Ib0 listener, OkHttpClient client) {
    this.scope = scope;
    this.listener = listener;
    this.client = client;
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    answer(new WeatherData[0]);
  }

  @Override
  public final void onResponse(Call call, Response response) throws IOException {
    try (ResponseBody body = response.body()) {
      answer(response.isSuccessful()
          ? new Gson().fromJson(body.charStream(), WeatherData[].class) : new WeatherData[0]);
    }
  }

  private void answer(WeatherData[] days) {
    scope.mainThread.post(() -> listener.onWeather(days));
  }
}
