/*
 * Binds one door group to a row view: its name, an icon picked by type, and a check box. The
 * checked flag is copied from the group when the model is built, and equals and hashCode include
 * it, so Epoxy sees a toggled group as a changed row and rebinds it.
 */
package com.privovio.garmebex.ui.choose;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.DrawableIds;
import com.privovio.garmebex.LayoutIds;
import com.privovio.garmebex.ViewIds;

/**
 * One door group row of the chooser: icon, name and a check box that shows whether it is chosen.
 */
public class GarmeBexChooseModel extends EpoxyModel<View> {
  private final GarmeBex garmeBex;
  private final View.OnClickListener clickListener;
  private final boolean checked;

  public GarmeBexChooseModel(GarmeBex garmeBex, View.OnClickListener clickListener) {
    this.garmeBex = garmeBex;
    this.clickListener = clickListener;
    this.checked = garmeBex.isChecked();
    // The group id becomes the Epoxy model id, so ids must be unique within one build.
    id(garmeBex.getId());
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.dg_door_group_choose_item;
  }

  @Override
  public void bind(View view) {
    super.bind(view);
    ((TextView) view.findViewById(ViewIds.tvName)).setText(garmeBex.getName());
    ((ImageView) view.findViewById(ViewIds.ivIcon)).setImageResource("location".equals(garmeBex.getType()) ? DrawableIds.ic_door_group_system_42dp : DrawableIds.ic_door_group_42dp);
    ((CheckBox) view.findViewById(ViewIds.cbCheck)).setChecked(checked);
    view.setOnClickListener(clickListener);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GarmeBexChooseModel) || !super.equals(o)) return false;
    GarmeBexChooseModel that = (GarmeBexChooseModel) o;
    return garmeBex.equals(that.garmeBex) && checked == that.checked;
  }

  @Override
  public int hashCode() {
    return 31 * (31 * super.hashCode() + garmeBex.hashCode()) + (checked ? 1 : 0);
  }
}
