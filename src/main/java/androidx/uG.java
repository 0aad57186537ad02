package androidx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page so the user can rate it: in the store app when one is installed, else
 * in the browser.
 */
public final class uG {
  public uG(Activity activity) {
    String id = "details?id=" + activity.getPackageName();
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + id));
    if (intent.resolveActivity(activity.getPackageManager()) == null) {
      intent.setData(Uri.parse("https://play.google.com/store/apps/" + id));
    }
    activity.startActivity(intent);
  }
}
