/*
 * Keeps every loaded page in one list, with a loading flag so that two page loads never overlap.
 * Pages come from NotificationPrefs, and each outcome is pushed to NotificationFragmentView.
 * Button actions that call the server end the same way: success reloads the first page quietly,
 * and failure toasts the server's msg or the exception text. Every subscription goes into one
 * CompositeDisposable, which onDestroy clears.
 */
package com.ui.notification.ui;

import android.content.Context;
import android.text.TextUtils;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.helpers.MessageButtonUtils;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.notification.MessageCatalog;
import com.privovio.data.models.notification.message.ButtonItem;
import com.privovio.data.models.notification.message.ClickParamsItem;
import com.privovio.data.models.notification.message.Message;
import com.privovio.data.models.notification.message.payload.MessagePayload;
import com.privovio.data.models.notification.message.payload.UpdateUserSitePayload;
import com.privovio.data.models.user.UpdateUserSiteParam;
import com.ui.notification.factory.NotificationPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.rx.SchedulerTransformer;
import app.core.common.config.ConfigStore;
import app.core.router.Router;
import app.mvp.BasePresenter;
import app.user.UserApi;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.OkHttpClient;

/**
 * The messages of one catalog, page by page (newest first), and the actions of their buttons:
 * a location request is approved or denied through the user part's UserApi, a task button posts its
 * request to the path the message names, any other action opens its link through the router.
 */
public class NotificationFragmentPresenter extends BasePresenter<NotificationFragmentView> {

    /**
     * Page size sent with every request; pages are numbered from 1.
     */
    static final int PAGE_SIZE = 20;

    private final OkHttpClient client;
    private final ErrorToaster errorToaster;
    private final Context context;
    private final NotificationFragment fragment;
    private final NotificationPrefs prefs;
    private final ConfigStore configStore;
    private final MessageCatalog catalog;
    private final String msgType;
    private final UserApi userApi;

    /**
     * All pages loaded so far, in the order the service returned them; the list is cleared only
     * when page 1 arrives successfully.
     */
    private final List<Message> messages = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last page loaded successfully; it stays 0 until the first success, so a loadMore before then
     * requests page 1 quietly.
     */
    private int page;
    /**
     * True while a page request is in flight; load drops any call made meanwhile, a refresh
     * included.
     */
    private boolean loading;

    public NotificationFragmentPresenter(NotificationFragmentView view, OkHttpClient client,
            ErrorToaster errorToaster, Context context, NotificationFragment fragment,
            NotificationPrefs prefs, ConfigStore configStore, MessageCatalog catalog,
            String msgType, UserApi userApi) {
        super(view);
        this.client = client;
        this.errorToaster = errorToaster;
        this.context = context;
        this.fragment = fragment;
        this.prefs = prefs;
        this.configStore = configStore;
        this.catalog = catalog;
        this.msgType = msgType;
        this.userApi = userApi;
    }

    public MessageCatalog getCatalog() {
        return catalog;
    }

    /** The first page again (refresh = the list stays shown while it loads). */
    public void loadMessages(boolean refresh) {
        load(1, refresh);
    }

    public void loadMore() {
        load(page + 1, true);
    }

    private void load(int pageToLoad, boolean quiet) {
        // A call made while detached or while another load runs is dropped, not queued.
        if (isViewDetached() || loading) {
            return;
        }
        // Offline, nothing is requested and loading stays false, so a later call can try again.
        if (!configStore.isConnected()) {
            view.showNoNetwork();
            return;
        }
        loading = true;
        if (!quiet) {
            view.showLoading();
        }
        disposables.add(prefs.getMessages(catalog.getCategory(), msgType, pageToLoad, PAGE_SIZE)
                .compose(new SchedulerTransformer<>())
                .subscribe(result -> {
                    // Reset before the detached check, so a later attach can still load.
                    loading = false;
                    if (isViewDetached()) {
                        return;
                    }
                    // A failed result leaves the old list and page unchanged.
                    if (!result.isSuccess()) {
                        view.showError();
                        return;
                    }
                    // Page 1 (refresh or retry) replaces the list and later pages append to it.
                    // Because the list is cleared only here, after success, a failed refresh keeps
                    // the old items.
                    if (pageToLoad == 1) {
                        messages.clear();
                    }
                    if (result.data != null) {
                        messages.addAll(result.data);
                    }
                    // page advances only on success, so a failed load-more retries the same page
                    // next time.
                    page = pageToLoad;
                    if (messages.isEmpty()) {
                        view.showEmpty();
                    } else {
                        // hasMore compares everything loaded with result.total: page 1 of 20
                        // against a total of 45 gives true, and after page 3 brings 45 it gives
                        // false. The view gets a copy, never the presenter's own list.
                        view.showMessages(new ArrayList<>(messages), messages.size() < result.total);
                    }
                }, error -> {
                    loading = false;
                    if (!isViewDetached()) {
                        view.showError();
                    }
                }));
    }

    /** A button of a message with a display version. */
    public void onButtonClick(ButtonItem item) {
        String name = MessageButtonUtils.getOnClickName(item);
        MessagePayload payload = MessageButtonUtils.getOnClickPayload(item);
        // Three names are handled here; any other name is treated as a router link.
        switch (name) {
            case "uum://user_location/approve":
            case "uum://user_location/deny":
                // A null UserApi, or a payload of any other type, ends the click silently.
                if (userApi == null || !(payload instanceof UpdateUserSitePayload)) {
                    return;
                }
                UpdateUserSitePayload site = (UpdateUserSitePayload) payload;
                // Approve and deny differ only in the payload's action; the same update call
                // serves both.
                run(userApi.updateUserSite(new UpdateUserSiteParam(site.getUser_id(), site.getAction(), site.getWorkflow_id())));
                break;
            case "uum://http/request/post":
                ClickParamsItem params = item.getOnClick().getParams();
                // A task without a path is ignored.
                if (params == null || TextUtils.isEmpty(params.getPath())) {
                    return;
                }
                // Only user_id in the query and custom_id in the headers are forwarded, and each
                // only when present; otherwise the maps stay empty.
                Map<String, String> query = new HashMap<>();
                if (params.getQuery() != null && params.getQuery().getUser_id() != null) {
                    query.put("user_id", params.getQuery().getUser_id());
                }
                Map<String, String> headers = new HashMap<>();
                if (params.getHeader() != null && params.getHeader().getCustom_id() != null) {
                    headers.put("custom_id", params.getHeader().getCustom_id());
                }
                // A missing payload is sent as an empty map.
                run(prefs.runTask(params.getPath(), query, headers, payload != null ? payload : new HashMap<String, Object>()));
                break;
            default:
                onAction(name);
                break;
        }
    }

    /** A button of an older message: its action is a link the router opens. */
    public void onAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            // Prefers the activity; when the fragment has none, it falls back to the injected
            // context.
            Router.build(action).navigate(fragment.getActivity() != null ? fragment.getActivity() : context);
        }
    }

    /**
     * Shared ending for buttons that change server state: success reloads page 1 quietly so the
     * list shows the change, and failure toasts result.msg or the error's message. If a page load
     * is already running, that reload is dropped.
     */
    private <T extends JsonResult<?>> void run(Observable<T> call) {
        disposables.add(call
                .compose(new SchedulerTransformer<>())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        loadMessages(true);
                    } else {
                        errorToaster.showToast(result.msg);
                    }
                }, error -> errorToaster.showToast(error.getMessage())));
    }

    @Override
    public void onDestroy() {
        // clear disposes every pending call; loading is reset because a disposed load's callback
        // never runs to reset it.
        disposables.clear();
        loading = false;
        super.onDestroy();
    }
}
