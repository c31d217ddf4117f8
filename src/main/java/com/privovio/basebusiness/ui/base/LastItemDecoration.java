package com.privovio.basebusiness.ui.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds extra space to the last item in the list by setting the bottom offset of the item.
 */
public class LastItemDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpace;

    /**
     * Constructor for the decoration.
     *
     * @param bottomSpace The space, in pixels, to apply to the bottom of the last item.
     */
    public LastItemDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewAdapterPosition();
        // Needs an attached adapter. With an empty adapter, totalItems - 1 is -1 and no item
        // matches.
        int totalItems = parent.getAdapter().getItemCount();

        // 检查当前item是否为最后一个
        if (position == totalItems - 1) {
            // Only the last item gets an offset here; bottomSpace is in pixels.
            outRect.set(0, 0, 0, bottomSpace);
        }
    }
}
