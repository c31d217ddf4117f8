/*
 * Wraps the door-group repository for callers outside this module and holds one lazily built list
 * fragment. The two data methods unwrap repository results: door groups come back as their bare
 * list, and an add request comes back as its success flag. The list fragment is created on first
 * request and reused until release() clears it. addGarmeBex reaches that fragment only once it
 * exists.
 */
package com.privovio.garmebex.service;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.garmebex.view.GarmeBexView;
import app.resources.BaseFragment;
import app.cache.strategy.CacheStrategy;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.building.AddOrUpdateMultiGarmeBexParams;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.api.GarmeBexRepository;
import com.privovio.garmebex.di.GarmeBexComponentProvider;
import com.privovio.garmebex.ui.list.GarmeBexListFragment;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class GarmeBexManager implements GarmeBexView {
    private GarmeBexRepository mGarmeBexRepository;
    private GarmeBexListFragment mGarmeBexListFragment;
    private PermissionChecker mPrivilegeValidator;

    public GarmeBexManager(Context ctx) {
        // The repository comes from the component that the provider resolves for the given
        // context.
        mGarmeBexRepository = GarmeBexComponentProvider.INSTANCE.getComponent(ctx).getRepository();
    }

    public Observable<List<GarmeBex>> getDoorGroups(boolean forceRefresh, String query, String filterType, boolean hideDisable) {
        // FirstRemote is passed as the cache strategy. After ResultTransformer, only the data
        // field of each result is emitted. Because RxJava 2 map rejects null, a result whose data
        // is null ends the stream with an error rather than emitting a null list.
        return mGarmeBexRepository.getDoorGroupsCached(forceRefresh, query, filterType, hideDisable, CacheStrategy.FirstRemote).compose(new ResultTransformer<>()).map(new Function<JsonResult<List<GarmeBex>>, List<GarmeBex>>() {
            @Override
            public List<GarmeBex> apply(JsonResult<List<GarmeBex>> result) {
                return result.data;
            }
        });
    }

    public Observable<Boolean> addDoorToGarmeBex(AddOrUpdateMultiGarmeBexParams params) {
        return mGarmeBexRepository.addDoorToGarmeBex(params).compose(new ResultTransformer<>()).map(new Function<JsonResult<Void>, Boolean>() {
            @Override
            public Boolean apply(JsonResult<Void> jsonResult) {
                // The void payload is dropped, and only the result's own success flag reaches the
                // caller.
                return jsonResult.isSuccess();
            }
        });
    }

    @Override
    public BaseFragment getGarmeBexListFragment() {
        if (mGarmeBexListFragment == null) {
            mGarmeBexListFragment = new GarmeBexListFragment();
        }
        return mGarmeBexListFragment;
    }

    @Override
    public void addGarmeBex() {
        // Before getGarmeBexListFragment has run, or after release(), this call does nothing.
        if (mGarmeBexListFragment != null) {
            mGarmeBexListFragment.onAddClick();
        }
    }

    public void showCreateGarmeBex(FragmentManager fm) {

    }

    /**
     * This drops the cached fragment, so the next getGarmeBexListFragment() call builds a new
     * one.
     */
    @Override
    public void release() {
        mGarmeBexListFragment = null;
    }
}
