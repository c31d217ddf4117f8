/*
 * Draws one department row of a tree list for Epoxy. bind() indents the row by the node's level,
 * shows an arrow when asked, and sets the checkbox, name and group icon. The owner sets the fields
 * before binding. Checkbox changes go to listener and row taps go to clickListener, and disabled
 * nodes are dimmed with a checkbox that cannot be toggled.
 */
package com.privovio.user.ui.department.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.util.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.GroupIcons;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.user.Dimens;
import com.privovio.user.Drawables;
import com.privovio.user.ViewIds;

public abstract class DepartmentModel extends EpoxyModelWithHolder<DepartmentModel.Holder> {

    /**
     * showArrow decides whether the arrow is visible, expanded picks its image, and checked sets
     * the checkbox state.
     */
    boolean expanded, showArrow, checked,selectable;

    Department department;

    DepartmentNode node;

    CheckedListener listener;

    View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        Context context = holder.getView().getContext();
        // Indent the row according to its depth in the department tree
        int padding = context.getResources().getDimensionPixelOffset(Dimens.department_tree_padding);
        // For example, if the padding dimension resolves to 16px, a node at level 2 starts 32px
        // from the left, while level 0 gets no indent.
        holder.getView().setPadding(node.getLevel() * padding, 0, 0, 0);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.divider.getLayoutParams();
        // Top-level rows keep the divider flush; deeper rows inset it by
        // AppUtils.dimenToPixels(context, 20).
        params.leftMargin = node.getLevel() == 0 ? 0 : AppUtils.dimenToPixels(context, 20);
        if (showArrow) {
            holder.ivArrow.setVisibility(View.VISIBLE);
            if (expanded) {
                holder.ivArrow.setImageResource(Drawables.uum_arrow_expand);
            } else {
                holder.ivArrow.setImageResource(Drawables.uum_arrow);
            }
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so the row's layout does not
            // shift.
            holder.ivArrow.setVisibility(View.INVISIBLE);
        }
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire listener.onChecked for a change the user never made.
        holder.cbCheck.setOnCheckedChangeListener(null);
        if (node.isEnable()) {
            holder.getView().setAlpha(1f);
            holder.cbCheck.setEnabled(true);
            holder.cbCheck.setChecked(checked);
            Drawable drawable;
            if (checked) {
                drawable = context.getResources()
                        .getDrawable(Drawables.uum_all_checked);
                // Both drawables get 18dp bounds because setCompoundDrawables draws with the given
                // bounds instead of the intrinsic size.
                drawable.setBounds(0, 0, AppUtils.dpToPixels(context, 18f), AppUtils.dpToPixels(context, 18f));

            } else {
                drawable = context.getResources()
                        .getDrawable(Drawables.uum_all_unchecked);
                drawable.setBounds(0, 0, AppUtils.dpToPixels(context, 18f), AppUtils.dpToPixels(context, 18f));

            }
            holder.cbCheck.setCompoundDrawables(drawable, null, null, null);
            holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onChecked(isChecked);
                }
            });
        } else {
            // Disabled nodes are half transparent and still show their checked state, but they get
            // no change listener after the removal above.
            holder.getView().setAlpha(0.5f);
            holder.cbCheck.setEnabled(false);
            holder.cbCheck.setChecked(checked);
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(Drawables.uum_check_bg, 0, 0, 0);
        }


        // Tapping the row runs clickListener, while onChecked fires only from the checkbox itself.
        holder.getView().setOnClickListener(clickListener);
        holder.tvDepartment.setText(department.getName());
        holder.ivDepart.setImageResource(GroupIcons.getGroupIcon(department));
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.ivArrow)
        ImageView ivArrow;
        @BindView(ViewIds.tvDepartment)
        TextView tvDepartment;
        @BindView(ViewIds.cbCheck)
        CheckBox cbCheck;

        @BindView(ViewIds.divider)
        View divider;

        @BindView(ViewIds.ivDepart)
        ImageView ivDepart;
    }

    /**
     * Receives the checkbox's new state each time an enabled row's checkbox changes.
     */
    public interface CheckedListener {
        void onChecked(boolean checked);
    }


}
