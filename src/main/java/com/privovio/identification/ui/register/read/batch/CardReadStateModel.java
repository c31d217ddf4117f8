/*
 * Epoxy list model for one card-read row on the batch screen. Setters write time, image resource,
 * retry flag and click callback into inherited fields, each after an onMutation check. Epoxy then
 * creates a Holder, checks the model before binding, binds, notifies any bound listener and checks
 * the model again. Because addTo registers the model with debug validation, equals and hashCode
 * cover every field that affects the row, so a change made after adding shows up as a hash
 * mismatch.
 */
package com.privovio.identification.ui.register.read.batch;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.identification.LayoutRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements both Epoxy's GeneratedModel hooks and the project builder interface, so either set of
 * setters configures the same object.
 */
public class CardReadStateModel extends ReadCardStateModel
    implements GeneratedModel<ReadCardStateModel.Holder>, ReadCardBatchModelBuilder {
  /**
   * This and the three listeners below count in equals and hashCode only by whether they are set,
   * not by which object they are.
   */
  private OnModelBoundListener<CardReadStateModel, Holder> boundListener;

  private OnModelUnboundListener<CardReadStateModel, Holder> unboundListener;

  private OnModelVisibilityChangedListener<CardReadStateModel, Holder> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<CardReadStateModel, Holder> visibilityStateListener;

  /**
   * Both id overloads and setKey go through setIdLong or setIdText, which call the Epoxy base id,
   * so the diffing key is set in one place.
   */
  @Override
  public EpoxyModel id(
      long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setIdText(key);
    return this;
  }

  @Override
  public ReadCardBatchModelBuilder setKey(CharSequence key) {
    setIdText(key);
    return this;
  }

  public CardReadStateModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public CardReadStateModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReadCardBatchModelBuilder setTime(long time) {
    setTimeValue(time);
    return this;
  }

  /**
   * onMutation runs before the write so Epoxy's mutation check sees the model before the field
   * changes; the other Value setters keep the same order.
   */
  public CardReadStateModel setTimeValue(long time) {
    onMutation();
    this.time = time;
    return this;
  }

  @Override
  public ReadCardBatchModelBuilder setImgRes(int res) {
    setImgResValue(res);
    return this;
  }

  public CardReadStateModel setImgResValue(int res) {
    onMutation();
    this.imageRes = res;
    return this;
  }

  @Override
  public ReadCardBatchModelBuilder setShowRetry(boolean showRetry) {
    setShowRetryValue(showRetry);
    return this;
  }

  /**
   * showRetry is stored into showRetry, which is also what equals, hashCode and toString compare and
   * print.
   */
  public CardReadStateModel setShowRetryValue(boolean showRetry) {
    onMutation();
    this.showRetry = showRetry;
    return this;
  }

  @Override
  public ReadCardBatchModelBuilder setCallback(Function0<Unit> clickListener) {
    setCallbackValue(clickListener);
    return this;
  }

  public CardReadStateModel setCallbackValue(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  /**
   * The bound listener runs before the check, so the validation that follows reports a listener
   * that changes the model during bind.
   */
  @Override
  public void handlePostBind(final Holder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyModel, final Holder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Registers the model for debug validation after the base add; later
    // validateStateHasNotChangedSinceAdded calls compare against what is recorded here.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardReadStateModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardReadStateModel that = (CardReadStateModel) o;
    if ((boundListener == null) != (that.boundListener == null))  {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))  {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null))  {
      return false;
    }
    if (imageRes != that.imageRes) {
      return false;
    }
    if (time != that.time) {
      return false;
    }
    if (showRetry != that.showRetry) {
      return false;
    }
    if (showRedTip != that.showRedTip) {
      return false;
    }
    // The click callback is compared with its own equals, so models holding different callback
    // objects are unequal unless that equals treats them alike.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (int) imageRes;
    // Folds the 64-bit time into 32 bits: for time 0x100000002, the high word 1 XOR the low word 2
    // gives 3.
    result = 31 * result + (int) (time ^ (time >>> 32));
    result = 31 * result + (showRetry ? 1 : 0);
    result = 31 * result + (showRedTip ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model's own fields come first, and the base class text is appended after the closing
    // brace.
    return "CardReadStateModel_{"
        + "imgRes=" + imageRes
        + ", time=" + time
        + ", showRetry=" + showRetry
        + ", showRedTip=" + showRedTip
        + "}"
        + super.toString();
  }

    /**
     * Layout used for this row when no other layout is given to the model.
     */
    @Override
    protected int getDefaultLayout() {
        return LayoutRes.identification_read_card_state_item;
    }
}
