/*
 * When bound, an Epoxy row shows a member's name and gives its click listener a reference to this
 * model, so one listener can tell which row was tapped.
 */
package com.privovio.user.ui.search;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.data.models.user.StaffNode;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.ViewIds;

/**
 * One staff row of the search results (user_search_staff_item): the staff's name, the row taps go to
 * the click listener. SearchStaffModel_ holds the setters.
 */
public abstract class SearchStaffModel extends EpoxyModelWithHolder<SearchStaffModel.Holder> {
    StaffInfo staffInfo;
    StaffNode staffNode;
    ModelClickListener<SearchStaffModel> callback;
    boolean searchResult;
    String searchKey;

    @Override
    public void bind(Holder holder) {
        // A model without staffInfo shows an empty name instead of failing.
        holder.tvName.setText(staffInfo != null ? staffInfo.getShowName() : "");
        if (callback != null) {
            // The model is attached to the listener before the listener is set on the view, so a
            // tap reports this row and not one bound earlier.
            callback.setModel(this);
        }
        // A null callback also removes any listener left on a recycled view.
        holder.itemView.setOnClickListener(callback);
    }

    public StaffInfo getStaffInfo() {
        return staffInfo;
    }

    /**
     * Looks up the name view once per view in bindView, and bind reuses it after that.
     */
    static class Holder extends EpoxyHolder {
        View itemView;
        TextView tvName;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            this.tvName = itemView.findViewById(ViewIds.tvName);
        }
    }
}
