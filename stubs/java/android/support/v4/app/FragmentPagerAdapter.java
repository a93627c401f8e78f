// Stand-in for the support library's FragmentPagerAdapter: each page is a fragment, added to the
// pager once and then shown or hidden; the shown one gets the user-visible hint.
package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/**
 * Unlike the library, which detaches the page fragments it drops, this stub keeps each created
 * page added and only hides it.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void show(ViewGroup container, int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        android.app.Fragment shown = null;
        for (int i = 0; i < getCount(); i++) {
            String tag = "android:switcher:" + container.getId() + ":" + i;
            android.app.Fragment page = fragmentManager.findFragmentByTag(tag);
            if (i == position) {
                shown = page == null ? getItem(i) : page;
                if (page == null) {
                    transaction.add(container.getId(), shown, tag);
                }
                transaction.show(shown);
            } else if (page != null) {
                transaction.hide(page);
                page.setUserVisibleHint(false);
            }
        }
        transaction.commitNowAllowingStateLoss();
        shown.setUserVisibleHint(true);
    }
}
