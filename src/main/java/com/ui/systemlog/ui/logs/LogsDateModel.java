/*
 * A list row that shows a date heading; bind writes date into the text view and shows or removes
 * the divider according to showDivider.
 */
package com.ui.systemlog.ui.logs;

import android.view.View;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.systemlog.ViewIds;

public abstract class LogsDateModel extends EpoxyModelWithHolder<LogsDateModel.Holder> {

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvDate.setText(date);
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    String date;
    boolean showDivider;

    static class Holder extends BaseEpoxyHolder {

        @BindView(ViewIds.tvDate)
        TextView tvDate;

        @BindView(ViewIds.divider)
        View divider;
    }
}
