package com.ui.notification.ui.catalog;

import android.os.Bundle;

/**
 * What the catalog fragment's graph takes from the fragment: the fragment as the presenter's view
 * and the message type of its arguments as the title.
 */
public class NotificationCatalogFragmentModule {

    CatalogView provideCatalogView(NotificationCatalogFragment fragment) {
        return fragment;
    }

    String provideTitle(NotificationCatalogFragment fragment) {
        Bundle args = fragment.getArguments();
        String msgType = args == null ? null : args.getString("EXTRA_NOTIFICATION_MSG_TYPE");
        return msgType == null ? "all" : msgType;
    }
}
