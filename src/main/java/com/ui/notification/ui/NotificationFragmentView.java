package com.ui.notification.ui;

import com.privovio.data.models.notification.message.Message;

import java.util.List;

import app.resources.LifecycleMarker;

/**
 * What the message list presenter drives: the loading, empty, error and no-network states and the
 * messages loaded so far.
 */
public interface NotificationFragmentView extends LifecycleMarker {

    void showLoading();

    void showEmpty();

    void showError();

    void showNoNetwork();

    /**
     * All messages loaded so far (newest first); hasMore tells whether another page can be loaded.
     */
    void showMessages(List<Message> messages, boolean hasMore);
}
