/*
 * One object handles both the send button's click and the OkHttp result for the activity it was
 * built with. The network answer arrives off the UI thread, and done() carries it back to the UI
 * thread, where the dialog shown before sending is dismissed.
 */
package androidx;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import java.io.IOException;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.ui.contact.ContactActivity;
import brahma.virtues.ag.appradio.pro.utils.Events;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the contact form to the radio's server; the first empty field gets an error instead and
 * nothing is sent. The int tells the callers apart.
 */
public final class uf implements View.OnClickListener, Callback {
  public final int kind;
  public final ContactActivity activity;

  public uf(int kind, ContactActivity activity) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Fields are checked in this order, so if name and message are both blank, only name gets the
    // error and the focus.
    AutoCompleteTextView[] fields = {activity.nameField, activity.emailField, activity.subjectField, activity.messageField};
    for (AutoCompleteTextView field : fields) {
      if (field.getText().toString().trim().isEmpty()) {
        field.setError(activity.getString(R.string.error_field_required));
        field.requestFocus();
        return;
      }
    }
    activity.sendingDialog.show();
    // The untrimmed text is sent, not the trimmed text checked above; tipo takes activity.subject.
    FormBody form = new FormBody.Builder()
        .add("nome", activity.nameField.getText().toString())
        .add("email", activity.emailField.getText().toString())
        .add("assunto", activity.subjectField.getText().toString())
        .add("mensagem", activity.messageField.getText().toString())
        .add("tipo", activity.subject)
        .build();
    new OkHttpClient().newCall(new Request.Builder()
        .url(activity.getString(R.string.server_url) + "contact").post(form).build()).enqueue(this);
  }

  @Override
  public final void onFailure(Call call, IOException e) {
    done(false);
  }

  @Override
  public final void onResponse(Call call, Response response) {
    // Any answer outside 2xx counts as not sent; the response is closed before the result is
    // handled.
    boolean sent = response.isSuccessful();
    response.close();
    done(sent);
  }

  private void done(final boolean sent) {
    // OkHttp calls back on its own thread, so the dialog and toast work is posted to the UI
    // thread.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        activity.sendingDialog.dismiss();
        Toast.makeText(activity, sent ? R.string.string_message_sent : R.string.string_message_error,
            Toast.LENGTH_LONG).show();
        // Only a sent message logs the event and closes the screen; on error the form stays filled
        // for another try.
        if (sent) {
          SM.v(activity).z(Events.CONTATO, Events.MENSAGEM, Events.ENVIADA);
          activity.finish();
        }
      }
    });
  }
}
