package com.privovio.basebusiness.ui.model;

import android.text.TextUtils;
import android.view.View;

/**
 * A key/value row of a form: shows the hint in the value's place while the value is empty; a row
 * that is not clickable shows no arrow.
 */
public class InfoItemModel extends ItemEpoxyModel {
    int hintRes;
    boolean clickable = true;

    public InfoItemModel setHintRes(int hintRes) {
        onMutation();
        this.hintRes = hintRes;
        return this;
    }

    public InfoItemModel setClickable(boolean clickable) {
        onMutation();
        this.clickable = clickable;
        return this;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        if (TextUtils.isEmpty(holder.tvValue.getText()) && hintRes != 0) {
            holder.tvValue.setHint(hintRes);
        } else {
            holder.tvValue.setHint(null);
        }
        if (!clickable) {
            holder.ivArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InfoItemModel) || !super.equals(o)) {
            return false;
        }
        InfoItemModel that = (InfoItemModel) o;
        return hintRes == that.hintRes && clickable == that.clickable;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + hintRes;
        result = 31 * result + (clickable ? 1 : 0);
        return result;
    }
}
