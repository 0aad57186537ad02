/*
 * Set on a text field whose keyboard action is send; false leaves other actions to default
 * handling, and true marks the send as consumed after the click.
 */
package androidx;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

/**
 * The keyboard's send action clicks the send button.
 */
public final class vf implements TextView.OnEditorActionListener {
  public final Button sendButton;

  public vf(Button sendButton) {
    this.sendButton = sendButton;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId != EditorInfo.IME_ACTION_SEND) {
      return false;
    }
    sendButton.performClick();
    return true;
  }
}
