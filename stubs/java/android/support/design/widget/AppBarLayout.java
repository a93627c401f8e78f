// Stand-in for the design library's AppBarLayout: a vertical bar that reports its offset (0 when
// expanded, minus its height when collapsed) to its listeners when laid out and when set.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** Collapsed, the bar is scrolled up by its height. */
    public void setExpanded(boolean expanded, boolean animate) {
        // Ignores animate, unlike the design library, which then animates the collapse.
        offset = expanded ? 0 : -getHeight();
        dispatchOffset();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset();
    }

    private void dispatchOffset() {
        for (OnOffsetChangedListener listener : listeners) {
            listener.onOffsetChanged(this, offset);
        }
    }
}
