/*
 * Binds a clickable option row with a colored label by adding the generated-model contract on top
 * of NfcCardOptionModel. Each setter calls onMutation before it writes. handlePreBind and
 * handlePostBind compare the current state with the state recorded in addTo, so any change after
 * adding fails validation. equals and hashCode cover the label, the color and the click listener,
 * and Epoxy uses them to tell whether a row's content changed between builds.
 */
package com.privovio.identification.ui.nfcmanager.carddetail;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.identification.LayoutRes;

/**
 * Epoxy model for a clickable card option row with a colored label.
 */
public class NfcCardOptionModel2 extends NfcCardOptionModel
    implements GeneratedModel<NfcCardOptionModel.OptionViewHolder>, NfcCardOptionModelBuilder {
  /**
   * The four listeners count in equals and hashCode only as set or unset, never by identity.
   */
  private OnModelBoundListener<NfcCardOptionModel2, OptionViewHolder> boundListener;

  private OnModelUnboundListener<NfcCardOptionModel2, OptionViewHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<NfcCardOptionModel2, OptionViewHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<NfcCardOptionModel2, OptionViewHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    return LayoutRes.identification_card_option_item;
  }

  @Override
  public void unbind(OptionViewHolder holder) {
    // The base class unbinds the holder before the unbound listener hears about it.
    super.unbind(holder);
    OnModelUnboundListener<NfcCardOptionModel2, OptionViewHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(OptionViewHolder holder, int position) {
    OnModelBoundListener<NfcCardOptionModel2, OptionViewHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // Validation follows the bound listener, so a model changed inside that listener fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder parent, OptionViewHolder holder, int position) {
    // Rejects any setter call made after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NfcCardOptionModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NfcCardOptionModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NfcCardOptionModel2 setColor(int textColor) {
    // onMutation runs before the color is written, so a change to a model a controller already
    // holds can be refused.
    onMutation();
    // The color is stored through the base setter and read back with getTextColor in equals,
    // hashCode and toString.
    super.setTextColor(textColor);
    return this;
  }

  @Override
  public NfcCardOptionModel2 setOption(String option) {
    onMutation();
    // The option string is stored as the model's text field, which equals compares null-safely.
    this.text = option;
    return this;
  }

  @Override
  public NfcCardOptionModel2 setListener(View.OnClickListener listener) {
    onMutation();
    // The click listener takes part in equality, so a fresh listener instance marks the row as
    // changed.
    this.onClickListener = listener;
    return this;
  }

  @Override
  public NfcCardOptionModel2 setKey(CharSequence key) {
    // The key becomes the Epoxy id through id(CharSequence) and matches this row across list
    // builds.
    id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the bind checks compare against, after the base class has registered
    // the model.
    addWithDebugValidation(controller);
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NfcCardOptionModel2)) return false;
    if (!super.equals(o)) return false;
    NfcCardOptionModel2 that = (NfcCardOptionModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    // The color is an int, so it is compared by value rather than by equals.
    if (getTextColor() != that.getTextColor()) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    // The int color is added as is. For a running result r and a color of 5, this step yields 31*r
    // + 5.
    result = 31 * result + getTextColor();
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  protected OptionViewHolder createNewHolder() {
    return new OptionViewHolder();
  }

  public String toString() {
    return "NfcCardOptionModel_{" + "listener=" + onClickListener + ", color=" + getTextColor() + ", option=" + text + "}" + super.toString();
  }
}
