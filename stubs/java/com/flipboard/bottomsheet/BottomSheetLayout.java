/* Stand-in for Flipboard BottomSheet (com.flipboard:bottomsheet-core; not served by the registries reached here).
 * Only the members the armap part calls: a frame that shows one sheet view at its bottom. */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View sheetView;
    private ViewTransformer viewTransformer;

    public BottomSheetLayout(Context context) { super(context); }

    public BottomSheetLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void showWithSheetView(View view, ViewTransformer transformer) {
        if (sheetView != null) removeView(sheetView);
        sheetView = view;
        viewTransformer = transformer;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismissSheet() {
        if (sheetView != null) removeView(sheetView);
        sheetView = null;
    }

    public boolean isSheetShowing() { return sheetView != null; }

    public View getSheetView() { return sheetView; }
}
