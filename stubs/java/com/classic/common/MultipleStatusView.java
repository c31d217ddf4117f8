/* Stand-in for MultipleStatusView (com.classic.common:multiple-status-view, not served by Maven Central): the members the app calls. The children from the layout are the content; the other states show a plain text line over them. */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private int viewStatus = STATUS_CONTENT;
    private TextView statusText;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) { this(context, null); }
    public MultipleStatusView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public int getViewStatus() { return viewStatus; }

    public void setOnRetryClickListener(OnClickListener listener) { this.onRetryClickListener = listener; }

    public void showContent() { show(STATUS_CONTENT, null); }
    public void showLoading() { show(STATUS_LOADING, "Loading"); }
    public void showEmpty() { show(STATUS_EMPTY, "No data"); }
    public void showError() { show(STATUS_ERROR, "Error"); }
    public void showNoNetwork() { show(STATUS_NO_NETWORK, "No network"); }

    /**
     * Unlike the library, which inflates a separate layout for each state (a progress view while
     * loading), this stub has only this one text line, created on the first call and reused for
     * every state after.
     */
    private void show(int status, String text) {
        viewStatus = status;
        if (statusText == null) {
            statusText = new TextView(getContext());
            statusText.setGravity(Gravity.CENTER);
            statusText.setOnClickListener(v -> {
                if (onRetryClickListener != null && (viewStatus == STATUS_ERROR || viewStatus == STATUS_NO_NETWORK)) {
                    onRetryClickListener.onClick(v);
                }
            });
            addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusText) child.setVisibility(status == STATUS_CONTENT ? VISIBLE : GONE);
        }
        statusText.setText(text);
        statusText.setVisibility(status == STATUS_CONTENT ? GONE : VISIBLE);
    }
}
