/*
 * Renders one promotion, received as the serializable "ID" extra, as an HTML page in a WebView.
 * onCreate configures the WebView and a progress bar that hides when loading finishes. It then
 * builds the page by joining HEADER_HTML, the HTML-encoded promotion fields and FOOTER_HTML, and
 * loads that string directly. A button becomes visible only for promotions whose status is "Em
 * andamento", and the up arrow acts like back.
 */
package brahma.virtues.ag.appradio.pro.ui.promotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.SM;
import androidx.appcompat.app.AppCompatActivity;
import androidx.gl;
import androidx.hl;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.model.Promotion;
import brahma.virtues.ag.appradio.pro.utils.Events;

public class DetailsActivity extends AppCompatActivity {
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_details);
        
        // The action bar is used without a null check, so the activity's theme must supply one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        final WebView webView = (WebView) findViewById(R.id.webView);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; the bar hides at 100 and nothing in this activity
                // shows it again.
                progressBar.setProgress(newProgress);
                
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // This plain client is replaced by hl(progressBar) at the end of onCreate.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // No-cache loading, together with clearCache(true) after the load, means page resources
        // are fetched fresh each time.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        
        // The header leaves the container and row divs open for the content that follows.
        String html = HEADER_HTML;
        
        // promotion is dereferenced at once, so the "ID" extra must be present and hold a
        // Promotion.Result.
        final Promotion.Result promotion = (Promotion.Result) getIntent().getSerializableExtra("ID");
        
        SM.v(this).A(Events.PROMOCOES, Events.DETALHES, promotion.title);
        
        // The check ignores case; status must be non-null, or this throws. For any other status
        // the button keeps its layout visibility.
        if (promotion.status.equalsIgnoreCase("Em andamento")) {
            findViewById(R.id.button).setVisibility(View.VISIBLE);
        }
        
        // The click listener is attached whether or not the button is visible.
        findViewById(R.id.button).setOnClickListener(new gl(this, promotion));
        
        // The link appears as encoded plain text under a rule, not as a clickable anchor; a null
        // link adds nothing.
        String strInscricao = promotion.link != null ? "<hr/><p>" + TextUtils.htmlEncode(promotion.link) + "</p><br/>" : "";
        
        // A null or empty image falls back to the bundled default.png asset.
        String image = promotion.image != null && !promotion.image.isEmpty() ? promotion.image : "file:///android_asset/photos/default.png";
        
        String inicio = promotion.inicio;
        
        String termino = promotion.termino;
        
        // Every field is HTML-encoded, so markup in promotion data shows as text. The dates line
        // appears only when both dates are non-null, non-empty and not "//". Newlines become <br/>
        // after encoding, so those tags survive: "a<b\nc" becomes "a&lt;b<br/>c".
        html += "<div class='col-lg-8'><br/><h3>" + TextUtils.htmlEncode(String.valueOf(promotion.title)) + "</h3><hr/><div align='center'><img class='img-responsive' src='" + TextUtils.htmlEncode(image) + "' alt='' style='width:95%;'></div><hr/>" + ((inicio != null && !inicio.equals("//") && !inicio.isEmpty() && termino != null && !termino.equals("//") && !termino.isEmpty()) ? getString(R.string.frag_insc) + " " + TextUtils.htmlEncode(inicio) + " " + getString(R.string.frag_insc2) + " " + TextUtils.htmlEncode(termino) + "<hr/>" : "") + "<div class='lead'>" + TextUtils.htmlEncode(promotion.description != null ? promotion.description : "").replace("\n", "<br/>") + "</div>" + strInscricao;
        // The footer adds two line breaks and two closing div tags, then ends the body and html.
        html += FOOTER_HTML;
        
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // clearCache(true) also removes cached disk files, and it runs after the load is started.
        webView.clearCache(true);
        
        webView.setWebViewClient(new hl(progressBar));
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow runs back navigation, yet the method still returns the superclass result.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * Opening page markup: a UTF-8 meta tag, a mobile viewport, an external icon font and the
     * Bootstrap stylesheet from the app's assets.
     */
    public final  String HEADER_HTML = "<!DOCTYPE html>"
            + "<html lang='pt-br' xmlns='http://www.w3.org/1999/xhtml' >"
            + "<head>"
            + "<meta http-equiv='content-type' content='text/html;charset=utf-8'>"
            + "<link rel='stylesheet' href='https://fonts.googleapis.com/icon?family=Material+Icons'>"
            + "<meta http-equiv='X-UA-Compatible' content='IE=6,IE=7,IE=8,IE=9,IE=10,IE=edge,chrome=1'>"
            + "<meta name='viewport' content='width=device-width, initial-scale=1, minimum-scale=1.0'>"
            + "<meta name='description' content=''>"
            + "<meta name='author' content=''>"
            + "<link href='file:///android_asset/styles/bootstrap.min.css' rel='stylesheet'>"
            + "</head>"
            + "<body>"
            + "<div class='container'>"
            + "<div class='row'>";
    
    public final  String FOOTER_HTML = "<br/><br/>"
            + "</div>"
            + "</div>"
            + "</body>"
            + "</html>";
    
}
