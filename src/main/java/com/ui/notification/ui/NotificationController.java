/*
 * Builds the catalog's message list, with a day heading before each run of messages from the same
 * day and then one row per message. setUp, setStrTimeFormat and the locale holder supply what each
 * row needs, and setMessages replaces the list and triggers a rebuild.
 */
package com.ui.notification.ui;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.basebusiness.preferences.LocaleHolder;
import com.privovio.data.models.notification.message.Message;
import com.ui.notification.ui.model.NotificationDateModel;
import com.ui.notification.ui.model.NotificationListModel;
import com.ui.notification.ui.model.NotificationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of one catalog: a day heading before the first message of each day, then the
 * messages. Its locale holder (the resource domain of the icons) is set by
 * NotificationControllerInjector.
 */
public class NotificationController extends EpoxyController {

    /**
     * If no holder or domain is set, the rows get an empty resource domain.
     */
    LocaleHolder localeHolder;

    private final List<Message> messages = new ArrayList<>();

    private Context context;

    private NotificationModel.ActionListener listener;

    /** "24" for the 24-hour clock; anything else shows the 12-hour one. */
    private String strTimeFormat = "12";

    /**
     * Call before the first build, or the rows get a null context and listener.
     */
    void setUp(Context context, NotificationModel.ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    void setStrTimeFormat(String timeFormat) {
        // A null format falls back to "12", the 12-hour clock.
        strTimeFormat = timeFormat == null ? "12" : timeFormat;
    }

    /**
     * The messages are copied, so later changes to the caller's list do not show until setMessages
     * is called again. A null list throws at addAll.
     */
    void setMessages(List<Message> list) {
        messages.clear();
        messages.addAll(list);
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        String domain = localeHolder == null || localeHolder.getDomain() == null ? "" : localeHolder.getDomain();
        String lastDay = null;
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            String createdAt = message.getCreatedAt() == null ? "" : message.getCreatedAt();
            // The day is the first 10 characters of createdAt. A 19-character timestamp keeps only
            // those 10, a shorter string is used whole, and a null one becomes "".
            String day = createdAt.length() >= 10 ? createdAt.substring(0, 10) : createdAt;
            // A heading is added only when the day differs from the previous message's day, so the
            // grouping relies on the list's order.
            if (!day.equals(lastDay)) {
                new NotificationDateModel().date(day).id("date_" + day).addTo(this);
                lastDay = day;
            }
            // Messages with no unique id use their index, so their ids are unique only within one
            // build.
            String id = message.getUniqueId() != null ? message.getUniqueId() : "message_" + i;
            new NotificationListModel()
                    .setMessage(message)
                    .setResourceDomain(domain)
                    .setStrTimeFormat(strTimeFormat)
                    .setContext2(context)
                    .setCallBack(listener)
                    .setIdText(id)
                    .addTo(this);
        }
    }
}
