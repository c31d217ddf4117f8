/*
 * Epoxy model for the header of a visitor detail list. It holds two schedule flags, a status code,
 * a name, a mobile phone, a company and an optional call-click callback, and copies them into a
 * VisitorDetailHeaderView on bind. Text values are kept as StringAttributeData and turned into
 * strings with the view's context at bind time. Name, mobile phone and company are required: their
 * setters set bits 3, 4 and 5 of assignedFields, and addTo throws for any bit left unset. On a
 * rebind over an earlier model of the same type only changed values are pushed, and unbind clears
 * the callback from the view.
 */
package com.privovio.visitor.ui.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.privovio.visitor.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.BitSet;

public class VisitorDetailHeaderModel extends EpoxyModel<VisitorDetailHeaderView> implements GeneratedModel<VisitorDetailHeaderView>, VisitorDetailHeaderModelBuilder {
  /**
   * Only bits 3, 4 and 5 are ever read, by addTo. The flags, status and callback have defaults and
   * are not required.
   */
  private final BitSet assignedFields = new BitSet(7);

  private OnModelBoundListener<VisitorDetailHeaderModel, VisitorDetailHeaderView> boundListener;

  private OnModelUnboundListener<VisitorDetailHeaderModel, VisitorDetailHeaderView> unboundListener;

  private OnModelVisibilityChangedListener<VisitorDetailHeaderModel, VisitorDetailHeaderView> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<VisitorDetailHeaderModel, VisitorDetailHeaderView> visibilityStateChangedListener;

  private boolean isSchedule = false;

  private boolean isScheduleBeDate = false;

  /**
   * Passed to the view as a plain int; the setter accepts any value.
   */
  private int status = 0;

  /**
   * Text that is resolved against the view's context at bind time. The setters write into these
   * objects and never store null text.
   */
  private StringAttributeData name = new StringAttributeData();

  private StringAttributeData mobilePhone = new StringAttributeData();

  private StringAttributeData company = new StringAttributeData();

  /**
   * Optional; while it is null the view receives null at bind.
   */
  private Function0<Unit> callClicked = null;

  public VisitorDetailHeaderModel() {
  }

  @Override
  public VisitorDetailHeaderModelBuilder mobilePhone(CharSequence mobilePhone) {
    setMobilePhone(mobilePhone);
    return this;
  }

  @Override
  public void bind(VisitorDetailHeaderView object) {
    super.bind(object);
    object.setIsSchedule(isSchedule);
    object.setName(name.toString(object.getContext()));
    object.setCallClicked(callClicked);
    object.setIsScheduleBeDate(isScheduleBeDate);
    object.setStatus(status);
    object.setMobilePhone(mobilePhone.toString(object.getContext()));
    object.setCompany(company.toString(object.getContext()));
  }

  @Override
  public void bind(VisitorDetailHeaderView object, EpoxyModel model) {
    if (!(model instanceof VisitorDetailHeaderModel)) {
      bind(object);
      return;
    }
    VisitorDetailHeaderModel that = (VisitorDetailHeaderModel) model;
    super.bind(object);
    if (isSchedule != that.isSchedule) {
      object.setIsSchedule(isSchedule);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name.toString(object.getContext()));
    }
    // The callback is sent again only when it changes between null and non-null. Swapping one
    // non-null callback for another does not call setCallClicked here.
    if ((callClicked == null) != (that.callClicked == null)) {
      object.setCallClicked(callClicked);
    }
    if (isScheduleBeDate != that.isScheduleBeDate) {
      object.setIsScheduleBeDate(isScheduleBeDate);
    }
    if (status != that.status) {
      object.setStatus(status);
    }
    if (mobilePhone != null ? !mobilePhone.equals(that.mobilePhone) : that.mobilePhone != null) {
      object.setMobilePhone(mobilePhone.toString(object.getContext()));
    }
    if (company != null ? !company.equals(that.company) : that.company != null) {
      object.setCompany(company.toString(object.getContext()));
    }
  }

  /**
   * Null is allowed, and the callback is not tracked in assignedFields, unlike the three text
   * setters.
   */
  public VisitorDetailHeaderModel onCallClicked(Function0<Unit> callClicked) {
    onMutation();
    this.callClicked = callClicked;
    return this;
  }

  /**
   * Rejects null with IllegalArgumentException. A valid value is stored into the existing
   * StringAttributeData rather than replacing it, and that object is what equals and hashCode
   * compare.
   */
  public VisitorDetailHeaderModel setCompany(CharSequence company) {
    onMutation();
    this.assignedFields.set(5);
    if (company == null) {
      throw new IllegalArgumentException("company cannot be null");
    }
    this.company.setValue(company);
    return this;
  }

  @Override
  public void handlePostBind(VisitorDetailHeaderView holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VisitorDetailHeaderModelBuilder callClicked(Function0<Unit> callClicked) {
    onCallClicked(callClicked);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, VisitorDetailHeaderView holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public VisitorDetailHeaderModel idLong(long id) {
    super.id(id);
    return this;
  }

  public VisitorDetailHeaderModel idString(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Not required; it stays false unless set.
   */
  public VisitorDetailHeaderModel setIsSchedule(boolean isSchedule) {
    onMutation();
    this.isSchedule = isSchedule;
    return this;
  }

  public VisitorDetailHeaderModel setIsScheduleBeDate(boolean isScheduleBeDate) {
    onMutation();
    this.isScheduleBeDate = isScheduleBeDate;
    return this;
  }

  @Override
  public VisitorDetailHeaderModelBuilder isScheduleBeDate(boolean isScheduleBeDate) {
    setIsScheduleBeDate(isScheduleBeDate);
    return this;
  }

  /**
   * Sets bit 4, the flag addTo checks for this value, and rejects null.
   */
  public VisitorDetailHeaderModel setMobilePhone(CharSequence mobilePhone) {
    onMutation();
    this.assignedFields.set(4);
    if (mobilePhone == null) {
      throw new IllegalArgumentException("mobilePhone cannot be null");
    }
    this.mobilePhone.setValue(mobilePhone);
    return this;
  }

  /**
   * Sets bit 3, the flag addTo checks for this value, and rejects null.
   */
  public VisitorDetailHeaderModel setName(CharSequence name) {
    onMutation();
    this.assignedFields.set(3);
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    this.name.setValue(name);
    return this;
  }

  /**
   * Not required; it stays 0 unless set.
   */
  public VisitorDetailHeaderModel setStatus(int status) {
    onMutation();
    this.status = status;
    return this;
  }

  @Override
  public void unbind(VisitorDetailHeaderView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setCallClicked(null);
  }

  @Override
  public VisitorDetailHeaderModelBuilder company(CharSequence company) {
    setCompany(company);
    return this;
  }

  @Override
  public VisitorDetailHeaderModel id(CharSequence id) {
    idString(id);
    return this;
  }

  @Override
  public VisitorDetailHeaderModelBuilder isSchedule(boolean isSchedule) {
    setIsSchedule(isSchedule);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(3)) {
      throw new IllegalStateException("A value is required for setName");
    }
    if (!assignedFields.get(4)) {
      throw new IllegalStateException("A value is required for setMobilePhone");
    }
    if (!assignedFields.get(5)) {
      throw new IllegalStateException("A value is required for setCompany");
    }
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof VisitorDetailHeaderModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    VisitorDetailHeaderModel that = (VisitorDetailHeaderModel) object;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (isSchedule != that.isSchedule) {
      return false;
    }
    if (isScheduleBeDate != that.isScheduleBeDate) {
      return false;
    }
    if (status != that.status) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (mobilePhone != null ? !mobilePhone.equals(that.mobilePhone) : that.mobilePhone != null) {
      return false;
    }
    if (company != null ? !company.equals(that.company) : that.company != null) {
      return false;
    }
    if ((callClicked == null) != (that.callClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.visitor_detail_header_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (isSchedule ? 1 : 0);
    result = 31 * result + (isScheduleBeDate ? 1 : 0);
    result = 31 * result + status;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (mobilePhone != null ? mobilePhone.hashCode() : 0);
    result = 31 * result + (company != null ? company.hashCode() : 0);
    result = 31 * result + (callClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public VisitorDetailHeaderModelBuilder status(int status) {
    setStatus(status);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    idLong(id);
    return this;
  }

  @Override
  public String toString() {
    return "VisitorDetailHeaderViewModel_{"
        + "isSchedule_Boolean=" + isSchedule
        + ", isScheduleBeDate_Boolean=" + isScheduleBeDate
        + ", status_Int=" + status
        + ", name_StringAttributeData=" + name
        + ", mobilePhone_StringAttributeData=" + mobilePhone
        + ", company_StringAttributeData=" + company
        + "}"
        + super.toString();
  }

  @Override
  public VisitorDetailHeaderModelBuilder name(CharSequence name) {
    setName(name);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
