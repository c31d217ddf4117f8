package com.privovio.user.ui.search;

import android.text.TextUtils;
import android.util.Pair;

import com.privovio.basebusiness.model.Version;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.api.UserRepository;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Drives the staff and department search screen and reruns the last search whenever a Version
 * event arrives while started.
 */
public class SearchPresenter extends BasePresenter<StaffSearchView> {
    UserRepository repository;
    private String keyword;
    private boolean firstSearch = true;

    public SearchPresenter(StaffSearchView view) {
        super(view);
    }

    /**
     * searchText must be non-null because it is trimmed. The trimmed value is stored for
     * refreshes, but the untrimmed text is what gets shown as the keyword.
     */
    public void search(final String searchText) {
        this.keyword  = searchText.trim();
        // Only the first search shows the loading state
        if (firstSearch) {
            view.showLoading();
        }
        // Both lists in the pair are read without null checks, so the repository must always emit
        // non-null lists.
        repository.searchStaffAndDepartments(keyword).compose(new SchedulerTransformer<>()).subscribe(new Consumer<Pair<List<Department>, List<StaffInfo>>>() {
            @Override
            public void accept(Pair<List<Department>, List<StaffInfo>> pair) {
                // A response to an older query than the last one typed is dropped.
                if (!keyword.equals(searchText.trim())) {
                    return;
                }
                // A result counts as empty only when both departments and staff are empty.
                // firstSearch stays true then, so the next search shows loading again.
                if (pair.first.isEmpty() && pair.second.isEmpty()) {
                    view.showEmpty();
                }else {
                    firstSearch = false;
                    view.showKeyword(searchText);
                    view.showResults(pair);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.showError();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters when the screen is destroyed; a refresh posted while it is stopped still
        // reruns the search.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers when the screen is created, which pairs with the unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onRefresh(Version version) {
        // Skips the refresh until a search has stored a non-empty trimmed keyword.
        if (!TextUtils.isEmpty(this.keyword))
            search(keyword);
    }
}
