package com.ui.notification.ui;

import android.content.Context;
import android.os.Bundle;

import com.privovio.data.models.notification.MessageCatalog;

import app.core.router.Router;
import app.user.UserApi;

/**
 * What the message list's graph takes from its fragment (the view, and from its arguments the
 * catalog and the message type) and, through the router, the user part's UserApi (null while that
 * part is not registered).
 */
public class NotificationFragmentModule {

    NotificationFragmentView provideView(NotificationFragment fragment) {
        return fragment;
    }

    MessageCatalog provideMessageCatalog(NotificationFragment fragment) {
        Bundle args = fragment.getArguments();
        MessageCatalog catalog = args == null ? null : args.getParcelable(NotificationFragment.EXTRA_CATALOG);
        return catalog == null ? new MessageCatalog("", null, 0) : catalog;
    }

    String provideTitle(NotificationFragment fragment) {
        Bundle args = fragment.getArguments();
        String msgType = args == null ? null : args.getString(NotificationFragment.EXTRA_MSG_TYPE);
        return msgType == null ? "all" : msgType;
    }

    UserApi provideUserApi(Context context) {
        return Router.getService(UserApi.class, "/singleton", context);
    }
}
