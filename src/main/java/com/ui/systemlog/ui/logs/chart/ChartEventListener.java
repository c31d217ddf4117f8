package com.ui.systemlog.ui.logs.chart;

/**
 * Events of the paged log chart (ChartModel): a range or page is chosen, the custom range is asked
 * for, or the selection is cleared. Each has an empty default, so a listener takes only the events
 * it needs.
 */
public interface ChartEventListener {

    interface ChartEventCallback {
        default void onRangeSelected(int range) {
        }

        default void onCustomRangeClicked() {
        }

        default void onPageSelected(int selectedPage) {
        }

        default void onClear() {
        }
    }
}
