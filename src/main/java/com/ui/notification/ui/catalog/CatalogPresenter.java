/*
 * Drives CatalogView with at most one catalog request at a time. loadCatalogs starts a request
 * only when attached, online and idle. It then shows the catalogs or the empty state, or on
 * failure just hides the loading indicator. The injected fields must be set before loadCatalogs
 * runs, because it reads settings and prefs directly.
 */
package com.ui.notification.ui.catalog;

import android.content.Context;

import com.privovio.data.models.notification.MessageCatalog;
import com.privovio.data.models.notification.MessageCatalogWithCount;
import com.ui.notification.factory.NotificationPrefs;

import java.util.Collections;
import java.util.List;

import app.core.base.rx.SchedulerTransformer;
import app.core.common.config.ConfigStore;
import app.mvp.BasePresenter;
import io.reactivex.disposables.Disposable;

/**
 * Loads the catalogs (one a category) of the fragment's message type ("all" or "todo") and marks a
 * message read. The fields are set by CatalogPresenterMembersInjector.
 */
public class CatalogPresenter extends BasePresenter<CatalogView> {

    NotificationPrefs prefs;

    ConfigStore settings;

    Context context;

    /** The message type of the list. */
    String string;

    /**
     * The catalog request in flight; while it is live, loadCatalogs returns early, and onDestroy
     * disposes it.
     */
    private Disposable loading;

    public CatalogPresenter(CatalogView view) {
        super(view);
    }

    public void loadCatalogs() {
        if (isViewDetached()) {
            return;
        }
        // Offline, the error state is shown and no request is made.
        if (!settings.isConnected()) {
            view.showError();
            return;
        }
        if (loading != null && !loading.isDisposed()) {
            return;
        }
        view.showLoading();
        loading = prefs.getCatalogs(string)
                .compose(new SchedulerTransformer<>())
                .subscribe(result -> {
                    if (isViewDetached()) {
                        return;
                    }
                    // A failed result only hides the loading indicator, and any list already shown
                    // stays.
                    if (!result.isSuccess()) {
                        view.hideLoading();
                        return;
                    }
                    MessageCatalogWithCount data = result.data;
                    // A null body or a null catalog list counts as empty.
                    List<MessageCatalog> catalogs = data == null || data.catalog == null
                            ? Collections.emptyList() : data.catalog;
                    if (catalogs.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.showCatalogs(catalogs, string);
                    }
                }, error -> {
                    if (!isViewDetached()) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Marks one message read; the list shows it when it loads again (on returning to it).
     */
    public void markRead(String uniqueId) {
        // Both the result and the error are ignored, and this call is not tracked in loading.
        prefs.markRead(uniqueId)
                .compose(new SchedulerTransformer<>())
                .subscribe(result -> {
                }, error -> {
                });
    }

    @Override
    public void onDestroy() {
        // loading is null until the first request starts.
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }
}
