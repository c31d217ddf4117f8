/*
 * Drives the door group chooser. onCreate loads groups from the repository, remote first, marks
 * each one checked when its id is in checkedIds, and shows the list or an empty, no-network or
 * error state. toggle flips one group's flag, keeps checkedIds in step and redraws; confirm hands
 * back the checked groups. doorGroups and checkedIds are mutable state shared across these steps.
 */
package com.privovio.garmebex.ui.choose;

import app.cache.strategy.CacheStrategy;
import app.core.base.rx.RxLifecycleUtils;
import app.core.common.config.ConfigStore;
import app.mvp.BasePresenter;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.api.GarmeBexRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Loads the door groups, marks the ones whose ids came in as chosen, toggles a group on each tap
 * and hands the chosen groups back on confirm.
 */
public class GarmeBexChoosePresenter extends BasePresenter<GarmeBexChooseView> {
    private final GarmeBexRepository repository;
    /**
     * toggle edits this list in place; it is never copied.
     */
    private final ArrayList<String> checkedIds;
    private final boolean includeBuilding;
    private final ErrorToaster errorToaster;
    private final ConfigStore configStore;
    private final List<GarmeBex> doorGroups = new ArrayList<>();

    public GarmeBexChoosePresenter(GarmeBexChooseView view, GarmeBexRepository repository,
                                   ArrayList<String> checkedIds, Boolean includeBuilding,
                                   ErrorToaster errorToaster, ConfigStore configStore) {
        super(view);
        this.repository = repository;
        this.checkedIds = checkedIds;
        this.includeBuilding = includeBuilding;
        this.errorToaster = errorToaster;
        this.configStore = configStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadDoorGroups();
    }

    void loadDoorGroups() {
        view.showStatusLoading();
        repository.getDoorGroups(includeBuilding, CacheStrategy.FirstRemote)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new Consumer<JsonResult<List<GarmeBex>>>() {
                    @Override
                    public void accept(JsonResult<List<GarmeBex>> result) {
                        // Cleared before the empty check, so an empty or null result also drops
                        // groups left from an earlier load.
                        doorGroups.clear();
                        if (result.data == null || result.data.isEmpty()) {
                            view.showEmpty();
                            return;
                        }
                        for (GarmeBex garmeBex : result.data) {
                            // Example: incoming ids [a, c] and groups a, b, c give a and c checked
                            // and b unchecked.
                            garmeBex.setChecked(checkedIds.contains(garmeBex.getId()));
                            doorGroups.add(garmeBex);
                        }
                        view.showDoorGroups(doorGroups);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Being offline takes precedence, so no toast is shown then, only the
                        // no-network state.
                        if (!configStore.isConnected()) {
                            view.showNoNetwork();
                        } else {
                            errorToaster.handleError(throwable);
                            view.showError();
                        }
                    }
                });
    }

    void toggle(GarmeBex garmeBex) {
        garmeBex.setChecked(!garmeBex.isChecked());
        if (garmeBex.isChecked()) {
            checkedIds.add(garmeBex.getId());
        } else {
            // remove drops only the first occurrence of the id.
            checkedIds.remove(garmeBex.getId());
        }
        // Passes the same list object again; the controller copies it, and the rebuilt models pick
        // up the new flag.
        view.showDoorGroups(doorGroups);
    }

    void confirm() {
        // Keeps list order; the result is empty when nothing is checked, including before any load
        // has finished.
        ArrayList<GarmeBex> chosen = new ArrayList<>();
        for (GarmeBex garmeBex : doorGroups) {
            if (garmeBex.isChecked()) {
                chosen.add(garmeBex);
            }
        }
        view.finishWithResult(chosen);
    }
}
