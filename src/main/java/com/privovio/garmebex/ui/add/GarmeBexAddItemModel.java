package com.privovio.garmebex.ui.add;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.LayoutIds;

/**
 * Setters call u6() before changing state, so a change made after the model is added or bound is
 * caught. D1 and N5 check the same thing with B6.
 */
public class GarmeBexAddItemModel extends GarmeBexAddModel implements GeneratedModel<GarmeBexAddModel.Holder> {
  private OnModelBoundListener<GarmeBexAddItemModel, Holder> onBindListener;
  private OnModelUnboundListener<GarmeBexAddItemModel, Holder> onUnbindListener;
  private r0<GarmeBexAddItemModel, Holder> onVisibilityChangedListener;
  private q0<GarmeBexAddItemModel, Holder> onVisibilityStateChangedListener;

  public GarmeBexAddItemModel setClickListener(View.OnClickListener clickListener) {
    u6();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected Holder F6() {
    return new Holder();
  }

  public GarmeBexAddItemModel setGarmeBex(GarmeBex garmeBex) {
    u6();
    this.garmeBex = garmeBex;
    return this;
  }

  @Override
  public void D1(Holder holder, int position) {
    OnModelBoundListener<GarmeBexAddItemModel, Holder> listener = onBindListener;
    if (listener != null) {
      listener.a(this, holder, position);
    }
    B6("The model was changed during the bind call.", position);
  }

  @Override
  public void N5(EpoxyViewHolder holder, Holder object,
      int position) {
    B6("The model was changed between being added to the controller and being bound.", position);
  }

  public GarmeBexAddItemModel setIdValue(long id) {
    super.o6(id);
    return this;
  }

  public GarmeBexAddItemModel setKey(CharSequence key) {
    super.p6(key);
    return this;
  }

  @Override
  public void A6(Holder held) {
    super.A6(held);
    OnModelUnboundListener<GarmeBexAddItemModel, Holder> listener = onUnbindListener;
    if (listener != null) {
      listener.a(this, held);
    }
  }

  @Override
  public void b6(EpoxyController controller) {
    super.b6(controller);
    c6(controller);
  }

  /**
   * Listeners are compared only by whether they are present. garmeBex and clickListener are
   * compared by equals, which drives diffing.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GarmeBexAddItemModel)) return false;
    if (!super.equals(o)) return false;
    GarmeBexAddItemModel that = (GarmeBexAddItemModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (garmeBex != null ? !garmeBex.equals(that.garmeBex) : that.garmeBex != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int h6() {
    return LayoutIds.dg_door_group_add_item;
  }

  /**
   * This hashCode uses the same fields as equals, so equal models hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (garmeBex != null ? garmeBex.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel o6(long id) {
    setIdValue(id);
    return this;
  }

  @Override
  public EpoxyModel p6(CharSequence key) {
    setKey(key);
    return this;
  }

  @Override
  public String toString() {
    return "GarmeBexAddModel_{"
        + "garmeBex=" + garmeBex
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
