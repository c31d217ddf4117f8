/*
 * Epoxy row with two buttons, whose click handlers the caller supplies before binding.
 */
package com.ui.location.ui.door.settings;

import android.view.View;
import android.widget.Button;

import app.util.BaseEpoxyHolder;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class DoorDoubleButtonModel extends EpoxyModelWithHolder<DoorDoubleButtonModel.Holder> {

    View.OnClickListener feedbackClickListener;
    View.OnClickListener updateClickListener;


    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Each bind assigns both listeners again, so a reused holder drops the handlers of the
        // model it showed before.
        holder.btFeedback.setOnClickListener(feedbackClickListener);
        holder.btUpdate.setOnClickListener(updateClickListener);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(com.ui.location.ViewIds.btFeedback)
        Button btFeedback;
        @BindView(com.ui.location.ViewIds.btUpdate)
        Button btUpdate;
    }
}
