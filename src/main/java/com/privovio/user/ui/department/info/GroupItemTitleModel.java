/*
 * Binds a section heading: the title text, optional title and background colours, and an option
 * icon whose visibility follows showOption. optionCallback is first given this model through
 * setModel. It is then attached to both the icon and the whole row.
 */
package com.privovio.user.ui.department.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.LayoutIds;
import com.privovio.user.ViewIds;

/**
 * Section title row of the team screen (members, sub-teams...): the title, an optional subtitle
 * and an option button that calls optionCallback. DepartmentTitleItemModel is its generated
 * model.
 */
public abstract class GroupItemTitleModel extends EpoxyModelWithHolder<GroupItemTitleModel.Holder> {
  protected String title;
  protected ModelClickListener<GroupItemTitleModel> editCallback;
  protected ModelClickListener<GroupItemTitleModel> optionCallback;
  protected boolean editable;
  protected boolean showOption;
  protected boolean hasRightMargin;
  protected boolean hideSpacer;
  protected String subtitle;
  protected int titleColorRes;
  protected int backgroundColorRes;

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.user_department_title_item;
  }

  @Override
  public void bind(Holder holder) {
    super.bind(holder);
    holder.tvTitle.setText(title);
    // A colour resource of 0 leaves the current title colour or background as it is.
    if (titleColorRes != 0) {
      holder.tvTitle.setTextColor(ContextCompat.getColor(holder.tvTitle.getContext(), titleColorRes));
    }
    if (backgroundColorRes != 0) {
      holder.root.setBackgroundResource(backgroundColorRes);
    }
    holder.ivOption.setVisibility(showOption ? View.VISIBLE : View.GONE);
    // With a callback, the whole row answers clicks even when showOption hides the icon. Without
    // one, both listeners are cleared, so a recycled row keeps no click of an earlier heading.
    if (optionCallback != null) {
      optionCallback.setModel(this);
      holder.ivOption.setOnClickListener(optionCallback);
      holder.root.setOnClickListener(optionCallback);
    } else {
      holder.ivOption.setOnClickListener(null);
      holder.root.setOnClickListener(null);
    }
  }

  public static class Holder extends EpoxyHolder {
    View root;
    TextView tvTitle;
    ImageView ivOption;

    @Override
    protected void bindView(View itemView) {
      root = itemView;
      tvTitle = itemView.findViewById(ViewIds.tvTitle);
      ivOption = itemView.findViewById(ViewIds.ivOption);
    }
  }
}
