package androidx;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Hides the progress bar once the page has finished loading.
 */
public final class hl extends WebViewClient {
  public final ProgressBar progressBar;

  public hl(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    progressBar.setVisibility(View.GONE);
  }
}
