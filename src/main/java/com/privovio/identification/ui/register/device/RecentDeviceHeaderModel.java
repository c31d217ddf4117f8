/*
 * Builds the header row of the recent devices list for Epoxy on top of LocationHeaderModel. Its
 * setters record a mutation and then store the title, the expanded flag or a no-argument click
 * callback, and the interface methods forward to them. Bound models are checked before and after
 * binding against the state recorded when they were added. equals and hashCode cover those three
 * fields plus whether each lifecycle listener is set, so a change to any of them counts as a
 * different row.
 */
package com.privovio.identification.ui.register.device;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.identification.LayoutRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Header model for the recent devices list
 */
public class RecentDeviceHeaderModel extends LocationHeaderModel
implements GeneratedModel<LocationHeaderModel.Holder>, RecentDeviceHeaderModelBuilder {
  private OnModelBoundListener<RecentDeviceHeaderModel, LocationHeaderModel.Holder> boundListener;
  private OnModelUnboundListener<RecentDeviceHeaderModel, LocationHeaderModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<RecentDeviceHeaderModel, LocationHeaderModel.Holder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<RecentDeviceHeaderModel, LocationHeaderModel.Holder> visibilityChangedListener;

  @Override
  protected int getDefaultLayout() {
    return LayoutRes.identification_layout_type_in_device_recently_header;
  }

  public RecentDeviceHeaderModel setName7(String name) {
    // onMutation comes before each write so that a change made after the model was added to a
    // controller is caught.
    onMutation();
    this.title = name;
    return this;
  }

    public RecentDeviceHeaderModel setExpand3(boolean expand) {
    onMutation();
    this.expanded = expand;
    return this;
  }

    public RecentDeviceHeaderModel setOnClick4(Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public RecentDeviceHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  public RecentDeviceHeaderModel id(CharSequence id) {
    super.id(id);
    return this;
  }



  @Override
  public RecentDeviceHeaderModelBuilder setExpand(boolean expand) {
    return setExpand3(expand);
  }

  @Override
  public RecentDeviceHeaderModelBuilder setOnClick(Function0<Unit> click) {
    return setOnClick4(click);
  }

  @Override
  public RecentDeviceHeaderModelBuilder setName(String name) {
    return setName7(name);
  }

  @Override
  public RecentDeviceHeaderModelBuilder setText(CharSequence id) {
    // The text becomes the model id, not a displayed value, so it goes through id(CharSequence).
    return id(id);
  }

  @Override
  protected LocationHeaderModel.Holder createNewHolder() {
    return new LocationHeaderModel.Holder();
  }

  @Override
  public void handlePostBind(LocationHeaderModel.Holder holder, int position) {
    if (boundListener != null) {
      // The bound listener runs before the check, so a listener that changes the title or the flag
      // triggers the error about a change during the bind call.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, LocationHeaderModel.Holder holder, int position) {
    // Reports any setter called between adding the model and binding it, along with the bind
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(LocationHeaderModel.Holder holder) {
    // Base unbinding runs first, and only then is the optional unbound listener told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecentDeviceHeaderModel)) return false;
    if (!super.equals(o)) return false;
    RecentDeviceHeaderModel that = (RecentDeviceHeaderModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    // For example, two headers with the same title but one expanded and one collapsed are unequal,
    // so toggling the flag changes the row; the click callback compares by its own equals.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (expanded != that.expanded) return false;
    return (listener != null ? listener.equals(that.listener) : that.listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener counts as 1 and a null one as 0, matching equals, which checks only whether
    // each listener is present.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (expanded ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the title under the label name and the flag under expand, then appends the base
    // description.
    return "TitleModel_{" +
             "name=" + title +
             ", expand=" + expanded +
           "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the state that the bind checks compare against, when the
    // controller has debug validation on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

}
