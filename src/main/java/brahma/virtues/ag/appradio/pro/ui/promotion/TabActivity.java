package brahma.virtues.ag.appradio.pro.ui.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.I3;
import androidx.I50;
import androidx.Ju;
import androidx.SM;
import androidx.T40;
import androidx.V30;
import androidx.appcompat.widget.Toolbar;
import androidx.i3;
import androidx.oY;
import androidx.vc0;
import androidx.viewpager.widget.ViewPager;
import androidx.vr;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.utils.Events;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Hosts three promotion tabs in a ViewPager under a toolbar.
 */
public class TabActivity extends i3 {
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        SM.v(this).z(Events.PROMOCOES, Events.ACTIVITY, Events.ABRIR);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as this activity's action bar
        I3 delegate = (I3) l();
        // The toolbar is installed only when the delegate's host is an Activity. Otherwise the
        // existing bar is left as is.
        if (delegate.F instanceof Activity) {
            delegate.B();
            Ju actionBar = delegate.K;
            if (actionBar instanceof vc0) {
                // The theme must not supply a window-decor action bar, or this throws.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The old bar is released before the new one is created, so only one is ever attached.
            delegate.L = null;
            if (actionBar != null) {
                actionBar.F();
            }
            delegate.K = null;
            if (toolbar != null) {
                Object host = delegate.F;
                // The title comes from the Activity when the host is one, else from delegate.M.
                I50 toolbarActionBar = new I50(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.M, delegate.I);
                delegate.K = toolbarActionBar;
                delegate.I.x = toolbarActionBar.n;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.I.x = null;
            }
            delegate.b();
        }
        m().N(true);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabView);
        V30 pagerAdapter = new V30(L.d());
        vr promotionFragment = new vr();
        String firstTitle = getString(R.string.frag_one);
        // Fragments and titles are appended in pairs in the same order, keeping the two lists
        // index-aligned so tab i gets title i.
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
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with only three pages keeps every page alive once it is created.
        viewPager.setOffscreenPageLimit(3);
        // This must follow setAdapter, since the tabs are built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }
    
    @Override
    public final void onDestroy() {
        // Pairs with the open event logged in onCreate.
        SM.v(this).z(Events.PROMOCOES, Events.ACTIVITY, Events.FECHAR);
        super.onDestroy();
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }
    
}
