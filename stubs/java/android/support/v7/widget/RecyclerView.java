// Stand-in for the support library's RecyclerView: a scrolling column that shows every item of
// its adapter (no recycling), laid out by its layout manager, spaced by its item decorations.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, this stub creates and binds a view for every item at once and rebuilds them
 * all on each change.
 */
public class RecyclerView extends ScrollView {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.layoutItems();
            }
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** Number of items placed side by side in a row. */
        int getSpanCount() {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private final LinearLayout column;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<View> items = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        layoutItems();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        layoutItems();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        layoutItems();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void scrollToPosition(int position) {
        if (position < items.size()) {
            scrollTo(0, ((View) items.get(position).getParent()).getTop());
        }
    }

    /** Position of the first item whose row still shows at the top. */
    int firstVisiblePosition() {
        for (int i = 0; i < items.size(); i++) {
            if (((View) items.get(i).getParent()).getBottom() > getScrollY()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @SuppressWarnings("unchecked")
    private void layoutItems() {
        column.removeAllViews();
        items.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int span = layoutManager.getSpanCount();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            Rect offsets = new Rect();
            // One Rect passes to every decoration without being cleared, so later ones can
            // overwrite earlier offsets; the library clears it each time and sums the results.
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, this);
            }
            // Weight 1 splits each row among the items in it, so a short last row stretches them;
            // the library's grid keeps each item at one span's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            row.addView(holder.itemView, params);
            items.add(holder.itemView);
        }
    }
}
