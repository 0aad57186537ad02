/*
 * Shows a contact form with name, email, message and subject fields and a send button, logging
 * opening and closing through SM.v(this).z with Events.CONTATO. setupViews binds the fields,
 * builds a non-cancelable sending dialog, hands the button click to uf(0, this) and gives the
 * message field's editor action to vf(sendButton). The subject tag starts as "assunto" and becomes
 * "oracao", with the prayer title, when the launching intent carries ID 1. Leaving by back, by the
 * up arrow or by finish first hides the soft keyboard.
 */
package brahma.virtues.ag.appradio.pro.ui.contact;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.SM;
import androidx.appcompat.app.AppCompatActivity;
import androidx.uf;
import androidx.vf;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.utils.Events;

public class ContactActivity
        extends AppCompatActivity {

    /**
     * A tag kept apart from the text typed into subjectField.
     */
    public String subject = "assunto";
    public AutoCompleteTextView nameField;
    public AutoCompleteTextView emailField;
    public AutoCompleteTextView messageField;
    public AutoCompleteTextView subjectField;
    public ProgressDialog sendingDialog;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The typed text is kept across the new layout below.
        Bundle typed = getWindow().saveHierarchyState();
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setContentView(R.layout.activity_contact);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // setupViews must follow setContentView because it looks up its views in the newly
                // inflated layout; it also builds a new sending dialog each time.
                setupViews();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setContentView(R.layout.activity_contact);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setupViews();
                break;
            default:

        }
        // The saved state is keyed by view id, so restoring it after setupViews puts the text back
        // into the new fields that share those ids.
        getWindow().restoreHierarchyState(typed);
    }

    @Override
    public final void finish() {
        View view = this.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard step is
        // skipped.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.finish();
    }

    public final void setupViews() {

        sendingDialog = new ProgressDialog(this);
        sendingDialog.setMessage(getString(R.string.string_sending));
        sendingDialog.setCancelable(false);

        nameField = (AutoCompleteTextView) findViewById(R.id.edtName);
        emailField = (AutoCompleteTextView) findViewById(R.id.edtEmail);
        messageField = (AutoCompleteTextView) findViewById(R.id.edtText);
        subjectField = (AutoCompleteTextView) findViewById(R.id.edtSubject);
        Button sendButton =  (Button) findViewById(R.id.btSend);

        sendButton.setOnClickListener(new uf(0, this));
        messageField.setOnEditorActionListener(new vf(sendButton));
    }

    @Override
    public final void onBackPressed() {

        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        SM.v(this).z(
                Events.CONTATO, Events.ACTIVITY, Events.ABRIR);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupViews();

        // getIntExtra defaults to 0, so a missing extra or any value other than 1 keeps the
        // default subject and title.
        if (getIntent().getIntExtra("ID", 0) == 1) {
            this.subject = "oracao";
            setTitle(R.string.nav_prayer);
        }

    }

    @Override
    public final void onDestroy() {
        SM.v(this).z(
                Events.CONTATO, Events.ACTIVITY, Events.FECHAR);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // The up arrow goes through this class's onBackPressed, so the keyboard is hidden as
            // well.
            this.onBackPressed();
        }
        return(true);
    }

}
