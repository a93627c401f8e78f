// Stand-in for the design library's AppBarLayout: a vertical bar that reports its offset (0 when
// expanded, minus its height when collapsed) to its listeners when laid out and when set.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    /** OnOffsetChangedListener as the shrunk code names it. */
    public interface b_2 {
        /** onOffsetChanged */
        void a(AppBarLayout appBarLayout, int verticalOffset);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<b_2> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** addOnOffsetChangedListener */
    public void a(b_2 listener) {
        listeners.add(listener);
    }

    /** addOnOffsetChangedListener */
    public void a(final OnOffsetChangedListener listener) {
        addOnOffsetChangedListener(listener);
    }

    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        listeners.add(new b_2() {
            @Override
            public void a(AppBarLayout appBarLayout, int verticalOffset) {
                listener.onOffsetChanged(appBarLayout, verticalOffset);
            }
        });
    }

    /** setExpanded(expanded, animate): collapsed, the bar is scrolled up by its height. */
    public void a(boolean expanded, boolean animate) {
        offset = expanded ? 0 : -getHeight();
        dispatchOffset();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset();
    }

    private void dispatchOffset() {
        for (b_2 listener : listeners) {
            listener.a(this, offset);
        }
    }
}
