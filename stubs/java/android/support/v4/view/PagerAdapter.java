// Stand-in for the support library's PagerAdapter: the pages a ViewPager shows.
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Shows the page at position in the container, creating it on its first call. */
    public abstract void show(ViewGroup container, int position);
}
