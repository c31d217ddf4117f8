/*
 * Callbacks a catalog presenter uses to drive the screen: a loading indicator, empty and error
 * states, and a list of catalogs with a summary.
 */
package com.ui.notification.ui.catalog;

import app.resources.LifecycleMarker;

import com.privovio.data.models.notification.MessageCatalog;

import java.util.List;

public interface CatalogView extends LifecycleMarker {

    void showLoading();
    void hideLoading();
    void showEmpty();
    void showError();
    void showCatalogs(List<MessageCatalog> catalogs, String summary);
}
