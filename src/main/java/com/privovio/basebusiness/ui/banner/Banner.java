/*
 * Shows the adapter's items as pages of a ViewPager2 that fills this frame, with an optional
 * indicator view added on top. Page-change callbacks from the pager go to the indicator and to the
 * banner listener, which the banner also hands to its adapter for page taps. Auto loop is one
 * runnable on a main-looper handler: setAdapter, setAutoLoop and attaching to the window all call
 * restartLoop, which cancels and reposts it, and detaching cancels it. The runnable reposts
 * itself, so at most one page move is queued at a time.
 */
package com.privovio.basebusiness.ui.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.privovio.basebusiness.ui.banner.adapter.BannerAdapter;
import com.privovio.basebusiness.ui.banner.indicator.Indicator;
import com.privovio.basebusiness.ui.banner.listener.OnBannerListener;

/**
 * A horizontal pager of the adapter's items with an optional page indicator drawn over it. With
 * auto loop on (the default) it moves to the next page every loopTime ms, wrapping at the end.
 */
public class Banner<T, BA extends BannerAdapter<T, ?>> extends FrameLayout {

    private final ViewPager2 viewPager;
    private BA adapter;
    private Indicator indicator;
    private OnBannerListener<T> listener;
    private boolean autoLoop = true;
    /**
     * Delay in ms between automatic page moves. It is read each time the task is posted, so a new
     * value applies from the next scheduled move.
     */
    private long loopTime = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Moves one page forward and wraps: with 3 items on page 2, (2 + 1) % 3 gives page 0. When
     * auto loop is off or there are fewer than two items, it does not repost itself, and the loop
     * stays stopped until restartLoop runs again.
     */
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (autoLoop && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, loopTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The pager is added first, so an indicator view added later is drawn over it.
        viewPager = new ViewPager2(context);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
                if (listener != null) {
                    listener.onBannerChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        this.adapter = adapter;
        // A listener set before the adapter is passed on here, so setAdapter and
        // setOnBannerListener can be called in either order.
        if (listener != null) {
            adapter.setOnBannerListener(listener);
        }
        viewPager.setAdapter(adapter);
        if (indicator != null) {
            // Refreshes the indicator, which got a count of 0 if it was set before any adapter.
            indicator.setPageInfo(getRealCount(), viewPager.getCurrentItem());
        }
        restartLoop();
        return this;
    }

    public BA getAdapter() {
        return adapter;
    }

    public Banner<T, BA> setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            // Removes the previous indicator's view so that only one indicator sits in the frame.
            removeView(this.indicator.getIndicatorView());
        }
        this.indicator = indicator;
        addView(indicator.getIndicatorView());
        indicator.setPageInfo(getRealCount(), viewPager.getCurrentItem());
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setOnBannerListener(listener);
        }
        return this;
    }

    public Banner<T, BA> setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        restartLoop();
        return this;
    }

    public Banner<T, BA> setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /**
     * 0 while no adapter is set.
     */
    public int getRealCount() {
        return adapter == null ? 0 : adapter.getRealCount();
    }

    private void restartLoop() {
        handler.removeCallbacks(loopTask);
        // Removes any pending move first, so repeated calls never queue a second task. Nothing is
        // posted while detached; onAttachedToWindow posts again then.
        if (autoLoop && isAttachedToWindow()) {
            handler.postDelayed(loopTask, loopTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending move so the handler holds no task for a detached view.
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }
}
