/*
 * Supplies the fragment itself wherever the list view is needed.
 */
package com.privovio.garmebex.ui.list;

public class GarmeBexListModule {

    GarmeBexListView provideView(GarmeBexListFragment fragment) {
        return fragment;
    }

}
