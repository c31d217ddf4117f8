/*
 * Declares adding a GarmeBex entry, getting its list fragment, and releasing the view.
 */
package app.garmebex.view;

import app.resources.BaseFragment;

public interface GarmeBexView {

    void addGarmeBex();

    BaseFragment getGarmeBexListFragment();

    void release();
}
