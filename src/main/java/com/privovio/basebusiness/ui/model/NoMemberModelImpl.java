package com.privovio.basebusiness.ui.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.basebusiness.R;

/**
 * The "no members" row under a department of a tree: indented by the department's level;
 * setSequence gives the model its id.
 */
public class NoMemberModelImpl extends EpoxyModel<View> {

    /** Indent of one tree level, in dp. */
    private static final int LEVEL_INDENT_DP = 16;

    private int level;

    @Override
    protected int getDefaultLayout() {
        return R.layout.uum_no_member_item;
    }

    public NoMemberModelImpl setSequence(CharSequence sequence) {
        id(sequence);
        return this;
    }

    public NoMemberModelImpl setLevel(int level) {
        onMutation();
        this.level = level;
        return this;
    }

    @Override
    public void bind(View view) {
        super.bind(view);
        float density = view.getResources().getDisplayMetrics().density;
        int base = (int) (LEVEL_INDENT_DP * density);
        view.setPaddingRelative(base + (int) (level * LEVEL_INDENT_DP * density), view.getPaddingTop(),
                view.getPaddingEnd(), view.getPaddingBottom());
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o) || !(o instanceof NoMemberModelImpl)) {
            return false;
        }
        return level == ((NoMemberModelImpl) o).level;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + level;
    }
}
