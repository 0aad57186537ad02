/*
 * Pager adapter backed by two parallel lists: callers add a fragment to g and its title to h at
 * the same index.
 */
package androidx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The promotion tabs' pager adapter: page i is fragment g[i] under title h[i].
 */
public final class V30 extends FragmentPagerAdapter {
  public final ArrayList<Fragment> g = new ArrayList<>();
  public final ArrayList<CharSequence> h = new ArrayList<>();

  public V30(FragmentManager fm) {
    // Only the visible page's fragment reaches the resumed state; the others stay started.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
  }

  @Override
  public final Fragment getItem(int position) {
    // Fragments are built beforehand, so the pager never creates one here.
    return g.get(position);
  }

  @Override
  public final int getCount() {
    return g.size();
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    // h must be at least as long as g, or a title lookup throws.
    return h.get(position);
  }
}
