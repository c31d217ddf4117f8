/*
 * An Epoxy list-item model for one NFC card row, extending NfcCardModel with chainable setters for
 * the name, the checked state, the icon flag and a checked-change callback. Each setter calls
 * onMutation before it writes, so Epoxy can spot changes made after the model was added to a
 * controller. The pre-bind and post-bind hooks then check that no such change happened. equals and
 * hashCode cover the row data so Epoxy's diffing can tell which rows changed, and the
 * builder-interface methods forward to the matching setters and return this.
 */
package com.privovio.visitor.ui.credential.nfc;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.visitor.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NfcItemModel extends NfcCardModel implements GeneratedModel<NfcCardModel.NfcCardViewHolder>, NfcItemModelBuilder {
  /**
   * These listener fields take part in equals and hashCode only by being null or not null; their
   * contents are never compared.
   */
  private OnModelBoundListener<NfcItemModel, NfcCardViewHolder> boundListener;

  private OnModelUnboundListener<NfcItemModel, NfcCardViewHolder> unboundListener;

  private OnModelVisibilityChangedListener<NfcItemModel, NfcCardViewHolder> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<NfcItemModel, NfcCardViewHolder> visibilityStateChangedListener;

  @Override
  public NfcItemModelBuilder showIcon(boolean showIcon) {
    setShowIcon(showIcon);
    return this;
  }

  public NfcItemModel setOnCheckedChange(
      Function1<? super Boolean, Unit> onCheckedChange) {
    // onMutation runs before the write, so Epoxy is told of the change while the model still holds
    // its old state.
    onMutation();
    super.setCheckedListener(onCheckedChange);
    return this;
  }

  @Override
  protected NfcCardModel.NfcCardViewHolder createNewHolder() {
    // Gives Epoxy a fresh holder each time it needs one for this model's layout.
    return new NfcCardViewHolder();
  }

  @Override
  public void handlePostBind(NfcCardViewHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The check runs after the bound listener, so a listener that changes the model during binding
    // is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, NfcCardModel.NfcCardViewHolder holder, int position) {
    // Fails if any setter ran between addTo and this bind of the row at the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Passes to EpoxyModel.id(long). Epoxy expects ids to be unique among the models of one
   * controller, because its diffing matches rows by id.
   */
  public NfcItemModel idLong(long id) {
    super.id(id);
    return this;
  }

  public NfcItemModel idString(CharSequence id) {
    super.id(id);
    return this;
  }

  public NfcItemModel setChecked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public NfcItemModel setName(CharSequence name) {
    onMutation();
    this.name = name;
    return this;
  }

  public NfcItemModel setShowIcon(boolean showIcon) {
    onMutation();
    this.showIcon = showIcon;
    return this;
  }

  @Override
  public void unbind(NfcCardViewHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public NfcItemModel id(CharSequence id) {
    idString(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller first. addWithDebugValidation then
    // records the model's state at that moment, which the later validate calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object object) {
    // Checks identity, type and base-model equality first. It then compares listener presence,
    // name, checked, showIcon and finally the checked listener by its own equals, so two listener
    // objects that are not equal make the models differ.
    if (object == this) {
      return true;
    }
    if (!(object instanceof NfcItemModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    NfcItemModel that = (NfcItemModel) object;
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
    // name is a CharSequence, so equality depends on its runtime class: a String and a
    // StringBuilder holding the same characters are not equal here.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (showIcon != that.showIcon) {
      return false;
    }
    if (getCheckedListener() != null ? !getCheckedListener().equals(that.getCheckedListener()) : that.getCheckedListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row when no other layout is given.
    return R.layout.visitor_credential_nfc_item;
  }

  @Override
  public int hashCode() {
    // Folds in the same fields as equals, in the same order, each step being result = 31 * result
    // + part. Booleans and listener presence add 1 or 0, a null name adds 0, and int overflow
    // simply wraps.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (showIcon ? 1 : 0);
    result = 31 * result + (getCheckedListener() != null ? getCheckedListener().hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    idLong(id);
    return this;
  }

  @Override
  public NfcItemModelBuilder onCheckedChange(
      Function1<? super Boolean, Unit> onCheckedChange) {
    setOnCheckedChange(onCheckedChange);
    return this;
  }

  @Override
  public String toString() {
    // Shows only name, checked and showIcon, then appends the base model's string; listeners and
    // the callback are left out.
    return "NfcItemModel_{"
        + "name=" + name
        + ", isChecked=" + checked
        + ", showIcon=" + showIcon
        + "}"
        + super.toString();
  }

  @Override
  public NfcItemModelBuilder name(CharSequence name) {
    setName(name);
    return this;
  }

  @Override
  public NfcItemModelBuilder checked(boolean isChecked) {
    setChecked(isChecked);
    return this;
  }
}
