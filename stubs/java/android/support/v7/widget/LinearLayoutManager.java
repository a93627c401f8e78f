// Stand-in for the support library's LinearLayoutManager: items one under another.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    /**
     * Orientation and reverseLayout are ignored.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.firstVisiblePosition();
    }
}
