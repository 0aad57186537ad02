package androidx;

import android.os.Handler;
import android.os.Looper;

import brahma.virtues.ag.appradio.pro.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The weather client: asks the radio's server for the forecast near a place; the answers come
 * back on the main thread through {@link #mainThread}.
 */
public final class r60 {
  public final int kind;
  public final Handler mainThread = new Handler(Looper.getMainLooper());

  public r60(int kind) {
    this.kind = kind;
  }

  public final void q(double lat, double lng, Ib0 listener) {
    OkHttpClient client = new OkHttpClient();
    String url = listener.activity.getString(R.string.server_url) + "forecast?lat=" + lat + "&lng=" + lng;
    client.newCall(new Request.Builder().url(url).build()).enqueue(new sx(this, listener, client));
  }
}
