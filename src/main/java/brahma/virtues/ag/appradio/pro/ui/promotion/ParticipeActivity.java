/*
 * Shows a contact form for taking part in a promotion. The title comes from the intent's "title"
 * extra, and the name and WhatsApp fields are pre-filled from the private "contato" preferences
 * under "nome" and "whatsapp", with an empty string when nothing is stored. The remove and send
 * buttons both use tQ, told apart by the codes 0 and 1. The views, extras, preferences and
 * progress dialog are public fields on the activity passed to tQ.
 */
package brahma.virtues.ag.appradio.pro.ui.promotion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.eI;
import androidx.tQ;

import brahma.virtues.ag.appradio.pro.R;

public class ParticipeActivity extends AppCompatActivity {
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participe);
        // getExtras returns null when the intent carries no extras, which makes the next use
        // throw, so callers must supply "title".
        extras = getIntent().getExtras();
        prefs = getSharedPreferences("contato", Context.MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(extras.getString("title"));
        // The dialog is set up here but not shown; being non-cancelable, it stays up until code
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_sending));
        progressDialog.setCancelable(false);
        nameEdit = (EditText) findViewById(R.id.edtName);
        whatsappEdit = (EditText) findViewById(R.id.edtWhatsapp);
        // The watcher is attached before the saved value is set, so the stored number also passes
        // through eI.
        whatsappEdit.addTextChangedListener(new eI(whatsappEdit));
        nameEdit.setText(prefs.getString("nome", ""));
        whatsappEdit.setText(prefs.getString("whatsapp", ""));
        // DEFAULT_VALUE (0) goes to the remove button, and 1 to the send button.
        findViewById(R.id.btRemove).setOnClickListener(new tQ(this, DEFAULT_VALUE));
        ((Button) findViewById(R.id.bt_send)).setOnClickListener(new tQ(this, 1));
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        // Every menu item is reported as handled, unlike DetailsActivity, which returns the
        // superclass result.
        return true;
    }
    
    public static final int DEFAULT_VALUE = 0;
    
    public ProgressDialog progressDialog;
    
    public TextView titleView;
    
    public Bundle extras;
    
    public EditText nameEdit;
    
    public EditText whatsappEdit;
    
    public SharedPreferences prefs;
    
}
