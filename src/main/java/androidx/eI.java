package androidx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a phone field in the mask (##) ####-#### as it is typed, or (##) #####-#### once it holds
 * eleven digits.
 */
public final class eI implements TextWatcher {
  public final EditText field;
  private boolean masking;

  public eI(EditText field) {
    this.field = field;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable s) {
    if (masking) {
      return;
    }
    String digits = s.toString().replaceAll("\\D", "");
    String mask = digits.length() > 10 ? "(##) #####-####" : "(##) ####-####";
    StringBuilder masked = new StringBuilder();
    for (int i = 0, d = 0; i < mask.length() && d < digits.length(); i++) {
      masked.append(mask.charAt(i) == '#' ? digits.charAt(d++) : mask.charAt(i));
    }
    masking = true;
    field.setText(masked);
    field.setSelection(masked.length());
    masking = false;
  }
}
