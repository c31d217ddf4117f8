/*
 * Epoxy model for an empty spacer row whose height and background can be set per model. bind
 * resizes the space view and remembers the layout's own height in the holder, so that height can
 * be restored later.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.privovio.basebusiness.BaseBusinessIds;
import app.util.BaseEpoxyHolder;

public abstract class SpaceModel extends com.airbnb.epoxy.EpoxyModelWithHolder<SpaceModel.Holder> {

    int height = -1;
    int backgroundResId = 0;
    int backgroundColorResId = 0;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        ViewGroup.LayoutParams layoutParams = holder.space.getLayoutParams();
        // The height is cached on the first bind, before any override. If the layout gives 48 px
        // and one model sets height 100, a later model with height -1 gets 48 back.
        if (holder.layoutHeight == null) {
            holder.layoutHeight = layoutParams.height;
        }
        int targetHeight = height != -1 ? height : holder.layoutHeight;
        // setLayoutParams is called only when the height actually changes.
        if (layoutParams.height != targetHeight) {
            layoutParams.height = targetHeight;
            holder.space.setLayoutParams(layoutParams);
        }

        // backgroundResId wins over backgroundColorResId. When both are 0, the current background
        // is left as it is.
        if (backgroundResId != 0) {
            holder.getView().setBackgroundResource(backgroundResId);
        } else if (backgroundColorResId != 0) {
            holder.getView().setBackgroundColor(ContextCompat.getColor(holder.space.getContext(), backgroundColorResId));
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(BaseBusinessIds.space)
        View space;

        Integer layoutHeight;
    }
}
