package com.ui.location.ui.door.settings;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action row of the door settings (remote unlock, feedback, data version, delete): the text and
 * colour resources, whether it is disabled and its click; drawn like {@link ActionItemModel}.
 */
public abstract class DoorActionModel extends EpoxyModelWithHolder<DoorActionModel.Holder> {

    public static class Holder extends ActionItemModel.ActionHolder {
    }

    int actionTextRes;

    int actionColorRes;

    boolean disable;

    Function0<Unit> onActionClick;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.getTvAction().setText(actionTextRes);
        holder.getTvAction().setTextColor(ContextCompat.getColor(holder.getTvAction().getContext(), actionColorRes));
        holder.getItemView().setOnClickListener(v -> onActionClick.invoke());
        if (disable) {
            holder.getItemView().setClickable(false);
        }
    }
}
