/*
 * Callbacks the detail presenter calls for loading progress and errors, redrawing the group, the
 * saving indicator and the title.
 */
package com.privovio.garmebex.ui.detail;

import app.resources.LifecycleMarker;

import com.privovio.data.models.building.GarmeBexDetail;

public interface GarmeBexDetailView extends LifecycleMarker {
    void showProgress();

    void showLoadError();

    void showDetail(GarmeBexDetail detail);

    void showSaving();

    void hideSaving();

    void setTitle(CharSequence title);

}
