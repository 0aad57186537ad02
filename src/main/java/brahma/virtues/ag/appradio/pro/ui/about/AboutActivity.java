/*
 * Shows the about screen with an up arrow and reports its opening and closing by passing
 * Events.SOBRE with Events.ABRIR or Events.FECHAR to SM.v(this).z.
 */
package brahma.virtues.ag.appradio.pro.ui.about;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.SM;
import androidx.appcompat.app.AppCompatActivity;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.utils.Events;

public class AboutActivity
        extends AppCompatActivity {

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientations rebuild the same layout and re-enable the up arrow, and any other
        // orientation value leaves the screen unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setContentView(R.layout.activity_about);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setContentView(R.layout.activity_about);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                break;
            default:

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SM.v(this).z(Events.SOBRE, Events.ACTIVITY, Events.ABRIR);

    }

    @Override
    public final void onDestroy() {
        SM.v(this).z(
                Events.SOBRE, Events.ACTIVITY, Events.FECHAR);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item navigates back, but true is returned for every item, so no selection
        // reaches the default menu handling.
        if(item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return(true);
    }
}
