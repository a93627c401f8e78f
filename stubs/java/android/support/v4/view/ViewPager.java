// Stand-in for the support library's ViewPager: shows one page of its adapter at a time and
// tells page-change listeners when another page is chosen.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current = -1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = -1;
        setCurrentItem(0);
    }

    /**
     * This stub adds to the listener list, while the library's setter replaces the one listener it
     * set before.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItem(item);
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here; the library clamps it into range.
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) {
            return;
        }
        current = item;
        adapter.show(this, item);
        for (OnPageChangeListener listener : listeners) {
            listener.onPageScrolled(item, 0f, 0);
            listener.onPageSelected(item);
        }
    }
}
