/*
 * Hosts the promotions area as three swipeable tabs under a toolbar acting as the action bar.
 * onCreate fills the V30 adapter's lists g and h side by side with the fragments vr, oY and T40
 * and their titles, then attaches the adapter to the ViewPager and links the TabLayout to it. An
 * open event goes to SM.v(this) on creation, and a close event on destroy. The up arrow runs back
 * navigation.
 */
package brahma.virtues.ag.appradio.pro.ui.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.SM;
import androidx.T40;
import androidx.V30;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.oY;
import androidx.viewpager.widget.ViewPager;
import androidx.vr;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.utils.Events;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class TabActivity extends AppCompatActivity {
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        // The open event is sent before any view is set up.
        SM.v(this).z(Events.PROMOCOES, Events.ACTIVITY, Events.ABRIR);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as this activity's action bar
        // The theme must not supply a window-decor action bar, or this throws.
        setSupportActionBar(toolbar);
        // This is non-null only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabView);
        V30 pagerAdapter = new V30(getSupportFragmentManager());
        vr promotionFragment = new vr();
        String firstTitle = getString(R.string.frag_one);
        // g and h are used as parallel lists: entry i of g is paired with entry i of h, so every
        // fragment added must be followed by its title, in the same order.
        ArrayList fragments = pagerAdapter.g;
        fragments.add(promotionFragment);
        ArrayList titles = pagerAdapter.h;
        titles.add(firstTitle);
        oY resultFragment = new oY();
        String secondTitle = getString(R.string.frag_two);
        fragments.add(resultFragment);
        titles.add(secondTitle);
        T40 favoriteFragment = new T40();
        String thirdTitle = getString(R.string.frag_three);
        fragments.add(favoriteFragment);
        titles.add(thirdTitle);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Both lists are filled before the adapter is attached.
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with three pages keeps every page loaded: from page 0, pages 1 and 2 are
        // both within range.
        viewPager.setOffscreenPageLimit(3);
        // The tabs are created from the adapter just attached, so the pager must have its adapter
        // first.
        tabLayout.setupWithViewPager(viewPager);
    }
    
    @Override
    public final void onDestroy() {
        // The close event is sent before super.onDestroy.
        SM.v(this).z(Events.PROMOCOES, Events.ACTIVITY, Events.FECHAR);
        super.onDestroy();
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        // Returns true for every item, so no menu item reaches the superclass.
        return true;
    }
    
}
