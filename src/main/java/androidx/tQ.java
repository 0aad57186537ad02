package androidx;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.ui.promotion.ParticipeActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The participation form's buttons: 0 removes the saved name and WhatsApp, 1 saves them and sends
 * the participation to the server, under the sending dialog.
 */
public final class tQ implements View.OnClickListener, Callback {
  public final ParticipeActivity activity;
  public final int kind;

  public tQ(ParticipeActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    SharedPreferences.Editor editor = activity.prefs.edit();
    if (kind == 0) {
      editor.remove("nome").remove("whatsapp").apply();
      activity.nameEdit.setText("");
      activity.whatsappEdit.setText("");
      return;
    }
    String name = activity.nameEdit.getText().toString();
    String whatsapp = activity.whatsappEdit.getText().toString();
    editor.putString("nome", name).putString("whatsapp", whatsapp).apply();
    activity.progressDialog.show();
    FormBody form = new FormBody.Builder().add("nome", name).add("whatsapp", whatsapp)
        .add("promocao", activity.extras.getString("title")).build();
    new OkHttpClient().newCall(new Request.Builder()
        .url(activity.getString(R.string.server_url) + "participation").post(form).build()).enqueue(this);
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    activity.runOnUiThread(() -> sent(false));
  }

  @Override
  public final void onResponse(Call call, Response response) {
    boolean ok = response.isSuccessful();
    response.close();
    activity.runOnUiThread(() -> sent(ok));
  }

  private void sent(boolean ok) {
    activity.progressDialog.dismiss();
    Toast.makeText(activity, ok ? R.string.participation_sent : R.string.participation_error, Toast.LENGTH_LONG).show();
  }
}
