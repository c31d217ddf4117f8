package com.privovio.user.ui.chooselocation;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.user.LayoutIds;

/**
 * epoxy auto generated model
 */
public class ChooseLocationFloorItemModel extends ChooseLocationFloorModel implements GeneratedModel<ChooseLocationFloorModel.Holder> {
  /**
   * As in the building model, only whether each listener is null is compared, not which instance
   * it is.
   */
  private OnModelBoundListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> bindListener;
  private OnModelUnboundListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> unbindListener;
  private r0<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> visibilityChangedListener;
  private q0<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> visibilityStateChangedListener;

  public ChooseLocationFloorItemModel setCallback(ChooseLocationFloorModel.Callback callback) {
    // Every setter calls u6 first, so a write made after the model is added to a controller is
    // caught by the B6 checks.
    u6();
    this.callback = callback;
    return this;
  }

  public ChooseLocationFloorItemModel setCheckedChangeListener(
      ChooseLocationFloorModel.CheckedChangeListener checkedChangeListener) {
    u6();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  @Override
  protected ChooseLocationFloorModel.Holder F6() {
    return new ChooseLocationFloorModel.Holder();
  }

  public ChooseLocationFloorItemModel setFloor(BuildingNode floor) {
    u6();
    this.floor = floor;
    return this;
  }

  @Override
  public void D1(ChooseLocationFloorModel.Holder holder, int position) {
    OnModelBoundListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> listener = bindListener;
    if (listener != null) {
      listener.a(this, holder, position);
    }
    // This check runs after the bind listener has been called, so the listener must not change the
    // model.
    B6("The model was changed during the bind call.", position);
  }

  @Override
  public void N5(EpoxyViewHolder previouslyBoundModel, ChooseLocationFloorModel.Holder holder, int position) {
    // This checks that the model did not change between being added to the controller and being
    // bound.
    B6("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel o6(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel p6(CharSequence key) {
    setIdText(key);
    return this;
  }

  public ChooseLocationFloorItemModel setIdLong(long id) {
    super.o6(id);
    return this;
  }

  public ChooseLocationFloorItemModel setIdText(CharSequence key) {
    super.p6(key);
    return this;
  }

  public ChooseLocationFloorItemModel setIsCheck(boolean isCheck) {
    u6();
    this.isCheck = isCheck;
    return this;
  }

  @Override
  public void A6(ChooseLocationFloorModel.Holder holder) {
    super.A6(holder);
    OnModelUnboundListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> listener = unbindListener;
    if (listener != null) {
      listener.a(this, holder);
    }
  }

  @Override
  public void b6(EpoxyController controller) {
    super.b6(controller);
    c6(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChooseLocationFloorItemModel)) return false;
    if (!super.equals(o)) return false;
    ChooseLocationFloorItemModel that = (ChooseLocationFloorItemModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    // Callback and checked-change listeners are compared by equals, so new lambda instances count
    // as a change.
    if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) return false;
    if (callback != null ? !callback.equals(that.callback) : that.callback != null) return false;
    if (isCheck != that.isCheck) return false;
    if (floor != null ? !floor.equals(that.floor) : that.floor != null) return false;
    return true;
  }

  @Override
  protected int h6() {
    return LayoutIds.user_choose_location_floor_item;
  }

  @Override
  public int hashCode() {
    // The field terms follow the same order as equals; a new field must be added to both.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
    result = 31 * result + (callback != null ? callback.hashCode() : 0);
    result = 31 * result + (isCheck ? 1 : 0);
    result = 31 * result + (floor != null ? floor.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChooseLocationFloorModel_{checkedChangeListener=" + checkedChangeListener + ", callback=" + callback
        + ", isCheck=" + isCheck + ", floor=" + floor + "}" + super.toString();
  }
}
