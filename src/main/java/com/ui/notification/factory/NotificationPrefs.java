/*
 * Passes each notification request straight to NotificationRepository with unchanged arguments,
 * adding only subscribeOn the io scheduler. The network work therefore starts off the calling
 * thread, and callers choose where to observe. repository must be set before any call.
 */
package com.ui.notification.factory;

import com.google.gson.Gson;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.notification.MessageCatalogWithCount;
import com.privovio.data.models.notification.NotificationSubscriptionsParam;
import com.privovio.data.models.notification.SubscriptionDetailWithTag;
import com.privovio.data.models.notification.SubscriptionTag;
import com.privovio.data.models.notification.message.Message;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The notification data the screens ask for, over NotificationRepository; the calls run on the io
 * scheduler. Its fields are set by PresenterInjector (PresenterFactory).
 */
public class NotificationPrefs {

    Gson gson;

    NotificationRepository repository;

    /**
     * msgType goes unchanged to the catalog query. subscribeOn decides only where the request is
     * made, not where results are delivered.
     */
    public Observable<JsonResult<MessageCatalogWithCount>> getCatalogs(String msgType) {
        return repository.getCatalogs(msgType).subscribeOn(Schedulers.io());
    }

    /**
     * page and size go through unchanged, so the paging rule (pages counted from 1) is the
     * repository's.
     */
    public Observable<JsonPageResult<List<Message>>> getMessages(String category, String msgType, int page, int size) {
        return repository.getMessages(category, msgType, page, size).subscribeOn(Schedulers.io());
    }

    public Observable<JsonResult<Object>> markRead(String uniqueId) {
        return repository.markRead(uniqueId).subscribeOn(Schedulers.io());
    }

    /**
     * path, query, headers and body all come from the caller and go through unchanged, so a
     * malformed path fails in the repository call.
     */
    public Observable<JsonResult<Object>> runTask(String path, Map<String, String> query, Map<String, String> headers, Object body) {
        return repository.runTask(path, query, headers, body).subscribeOn(Schedulers.io());
    }

    public Observable<JsonResult<List<SubscriptionDetailWithTag>>> getSubscriptionTags() {
        return repository.getSubscriptionTags().subscribeOn(Schedulers.io());
    }

    public Observable<JsonResult<List<SubscriptionTag>>> getSubscriptions() {
        return repository.getSubscriptions().subscribeOn(Schedulers.io());
    }

    /**
     * The param replaces the account's subscriptions on the server, so it has to carry every tag
     * to keep.
     */
    public Observable<JsonResult<Object>> modifySubscriptions(NotificationSubscriptionsParam param) {
        return repository.modifySubscriptions(param).subscribeOn(Schedulers.io());
    }
}
