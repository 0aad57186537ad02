package androidx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.model.Promotion;
import brahma.virtues.ag.appradio.pro.ui.promotion.DetailsActivity;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The first promotions tab: the promotions the server lists with this tab's status (here the
 * running ones); a tap opens DetailsActivity with the promotion under "ID". oY and T40 are the
 * other tabs, the same list for other statuses.
 */
public class vr extends Fragment implements Callback, AdapterView.OnItemClickListener {
  private final String status;
  private ArrayAdapter<Promotion.Result> adapter;

  public vr() {
    this("Em andamento");
  }

  vr(String status) {
    this.status = status;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
    HttpUrl url = HttpUrl.get(getString(R.string.server_url) + "promotions").newBuilder()
        .addQueryParameter("status", status).build();
    new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ListView list = new ListView(requireContext());
    list.setAdapter(adapter);
    list.setOnItemClickListener(this);
    return list;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("ID", adapter.getItem(position)));
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // No answer from the server: the tab stays empty.
  }

  @Override
  public void onResponse(Call call, Response response) {
    try (ResponseBody body = response.body()) {
      if (response.isSuccessful()) {
        Promotion promotion = new Gson().fromJson(body.charStream(), Promotion.class);
        new Handler(Looper.getMainLooper()).post(() -> adapter.addAll(promotion.result));
      }
    }
  }
}
