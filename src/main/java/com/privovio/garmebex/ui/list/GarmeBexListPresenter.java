/*
 * Loads door groups from the repository into one list, sorts "location" entries to the front and
 * pushes the list to the view after each load or delete. Loads run on creation, retry, pull-down,
 * load-more and a RESULT_OK return for request code 1. Creation and retry show the full-screen
 * loading state first, and every trigger except load-more resets the page and clears the list
 * before adding a non-empty result. A delete passes through a confirmation dialog, a blocking
 * progress dialog and the repository, then posts a Notification on EventBus.
 */
package com.privovio.garmebex.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.core.common.config.ConfigStore;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.cache.strategy.CacheStrategy;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.Notification;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.GarmeBexStringIds;
import com.privovio.garmebex.api.GarmeBexRepository;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GarmeBexListPresenter extends BasePresenter<GarmeBexListView> {

    GarmeBexRepository repository;
    ErrorToaster sessionManager;
    Context context;
    ConfigStore networkMonitor;
    GarmeBexListFragment fragment;

    /**
     * Starts at 1; a refresh sets it back to 1, and loadMore adds one before loading.
     */
    private int page = 1;
    /**
     * This same instance is passed to showDoorGroups, which hands it to the controller by
     * reference, so changes made here are drawn on the next rebuild.
     */
    private List<GarmeBex> doorGroups = new ArrayList<>();

    public GarmeBexListPresenter(GarmeBexListView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadDoorGroups(true, true);
    }

    void refresh() {
        loadDoorGroups(false, true);
    }

    void retry() {
        loadDoorGroups(true, true);
    }

    void loadMore() {
        // With refresh false the current entries are kept, so the loaded groups are appended after
        // them.
        page++;
        loadDoorGroups(false, false);
    }

    void openDetailPage(GarmeBex garmeBex) {
        RouteRequest request = Router.build("/door_group/detail");
        request.with("EXTRA_DOOR_GROUP_ID", garmeBex.getId());
        request.with("EXTRA_DOOR_GROUP_TYPE", garmeBex.getType());
        request.with("EXTRA_DOOR_GROUP_NAME", garmeBex.getName());
        // Request code 1 is what onActivityResult checks before reloading the list.
        request.withRequestCode(1);
        request.navigate(fragment);
    }

    void openAddPage() {
        RouteRequest request = Router.build("/door_group/detail");
        request.withRequestCode(1);
        request.navigate(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadDoorGroups(false, true);
        }
    }

    void showDeleteConfirm(final GarmeBex garmeBex) {
        // Needs the fragment's activity, so it must run while the fragment is attached.
        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.getActivity());
        dialog.title(GarmeBexStringIds.uum_del_confirm);
        dialog.positiveText(GarmeBexStringIds.uum_ok);
        dialog.negativeText(GarmeBexStringIds.uum_cancel);
        dialog.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                deleteGarmeBex(garmeBex);
            }
        });
        dialog.show();
    }

    private void deleteGarmeBex(final GarmeBex garmeBex) {
        view.showProgress();
        repository.deleteGarmeBex(garmeBex.getId())
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.onRetry();
                        // Posted whether the delete succeeded or failed, because doFinally runs in
                        // both cases, right after the loading dialog closes.
                        EventBus.getDefault().post(new Notification());
                    }
                })
                .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
                    @Override
                    public void onSuccess(JsonResult<Void> aVoid) {
                        // The list is updated in memory rather than reloaded. The break right
                        // after remove is needed, because advancing a for-each after removing from
                        // an ArrayList can throw ConcurrentModificationException.
                        for (GarmeBex garmeBex1 : doorGroups) {
                            if (garmeBex1.getId().equals(garmeBex.getId())) {
                                doorGroups.remove(garmeBex);
                                break;
                            }
                        }
                        view.showDoorGroups(doorGroups);
                        Toast.makeText(GarmeBexListPresenter.this.context, GarmeBexStringIds.uum_delete_success, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loadDoorGroups(boolean shouldShowLoading, final boolean refresh) {
        if (shouldShowLoading) {
            view.onCancel();
        }
        if (refresh) {
            page = 1;
        }
        repository.getDoorGroups(true, CacheStrategy.FirstRemote)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new Consumer<JsonResult<List<GarmeBex>>>() {
                    @Override
                    public void accept(JsonResult<List<GarmeBex>> groupJsonResult) {
                        // A null or empty result shows the empty state without touching
                        // doorGroups, so even a refresh leaves the old entries in the list.
                        if (groupJsonResult.data == null || groupJsonResult.data.isEmpty()) {
                            view.showEmpty();
                        } else {
                            if (refresh) {
                                doorGroups.clear();
                            }
                            doorGroups.addAll(groupJsonResult.data);
                            // "location" groups come first
                            Collections.sort(doorGroups, (o1, o2) -> (TextUtils.equals(o1.getType(), "location") ? 0 : 1) - (TextUtils.equals(o2.getType(), "location") ? 0 : 1));
                            view.showDoorGroups(GarmeBexListPresenter.this.doorGroups);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A full-screen error appears only when nothing is shown yet, and it tells
                        // an offline network apart from other failures. With data on screen, only
                        // a toast appears, and a pull-down's spinner stops.
                        if (doorGroups.isEmpty()) {
                            if (!networkMonitor.isConnected()) {
                                view.showNetworkError();
                            } else {
                                view.showError();
                            }
                        } else {
                            // Every view method that stops the spinner also changes the status
                            // view, so the layout is reached directly here; this needs the
                            // fragment's views to still be bound.
                            fragment.refreshLayout.finishRefresh();
                            Toast.makeText(context, GarmeBexStringIds.uum_loading_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
