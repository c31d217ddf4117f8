/*
 * Epoxy row model that shows one date heading. The date setter records a mutation before it stores
 * the text, and bind copies that text into the holder's view. Equality and hashing look at the
 * date's string form, so only its characters matter.
 */
package com.ui.notification.ui.model;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.notification.NotificationLayout;

/**
 * The day heading above the messages of that day.
 */
public class NotificationDateModel extends EpoxyModelWithHolder<NotificationDateModel$Holder> {

    private CharSequence date;

    public NotificationDateModel date(CharSequence date) {
        // onMutation runs before the write so Epoxy can flag a change made to a model already
        // added to a controller.
        onMutation();
        this.date = date;
        return this;
    }

    @Override
    protected NotificationDateModel$Holder createNewHolder() {
        return new NotificationDateModel$Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return NotificationLayout.notification_date_item;
    }

    @Override
    public void bind(NotificationDateModel$Holder holder) {
        super.bind(holder);
        holder.tvDate.setText(date);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NotificationDateModel) || !super.equals(o)) {
            return false;
        }
        NotificationDateModel that = (NotificationDateModel) o;
        // Comparing toString forms makes a String and a styled CharSequence with the same
        // characters equal; a null date equals only another null date.
        return date != null ? date.toString().equals(String.valueOf(that.date)) : that.date == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same string form that equals compares, so equal models hash alike.
        return 31 * super.hashCode() + (date != null ? date.toString().hashCode() : 0);
    }
}
