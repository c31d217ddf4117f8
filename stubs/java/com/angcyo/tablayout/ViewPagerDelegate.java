/* Stand-in for DslTabLayout (com.github.angcyo.DslTablayout; not served by the registries reached here).
 * Only the members the armap part calls. */
package com.angcyo.tablayout;

/** Told when the selected tab changes, to move the pager along. */
public interface ViewPagerDelegate {
    void onSetCurrentItem(int fromIndex, int toIndex);
}
