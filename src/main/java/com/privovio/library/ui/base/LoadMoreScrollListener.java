/*
 * Scroll listener that asks a subclass for more items when the list nears its end. On each
 * onScrolled call it checks hasMore, then how many items lie past the last visible one, then that
 * the vertical delta isn't upward, and it calls loadMore only when all three hold. loadMore can
 * therefore be called on several consecutive scroll events while the list stays near its end.
 */
package com.privovio.library.ui.base;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold = 2;

    public abstract boolean hasMore();

    public abstract void loadMore();

    private boolean isNearEnd(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // For example, 20 items with the last visible at index 18 gives 2, which meets the
        // threshold of 2. A layout manager that is neither grid nor linear leaves the position at
        // 0, so such a list counts as near the end only when it holds 2 items or fewer.
        return layoutManager.getItemCount() - lastVisibleItemPosition <= this.visibleThreshold;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx2, int dy2) {
        super.onScrolled(recyclerView, dx2, dy2);
        if (hasMore() && isNearEnd(recyclerView) && dy2 >= 0) {
            loadMore();
        }
    }
}
