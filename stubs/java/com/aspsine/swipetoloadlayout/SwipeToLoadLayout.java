// Stand-in for SwipeToLoadLayout: holds its list (child swipe_target); a pull down on it while
// the list is at its top, and refresh is enabled, calls the refresh listener.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * No header moves with the pull in this stub; the library drags its refresh header down.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;
    private OnTouchListener touchListener;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Only sets the flag here; the library's setRefreshing(true) also scrolls the header out and
     * then calls the refresh listener.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** The touch listener watches every event of a gesture, the list's included. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null && touchListener.onTouch(this, event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isPull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isPull(event) && !refreshing) {
            refreshing = true;
            refreshListener.onRefresh();
        }
        return true;
    }

    private boolean isPull(MotionEvent event) {
        return refreshEnabled && refreshListener != null && event.getY() - downY > getHeight() / 8f
                && !getChildAt(0).canScrollVertically(-1);
    }
}
