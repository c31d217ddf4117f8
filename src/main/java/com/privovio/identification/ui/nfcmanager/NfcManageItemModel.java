/*
 * Epoxy model for one row of the NFC list. Fluent setters fill the fields inherited from
 * NfcManageModel: result, position, the two click listeners, keyword, card number, letter and
 * search mode. The bind hooks check that none of these changed after the model was added to a
 * controller. equals and hashCode compare data fields by value but listeners only by whether they
 * are present, so Epoxy's diffing treats two rows with the same data as equal even when their
 * listener instances differ.
 */
package com.privovio.identification.ui.nfcmanager;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.nfc.NfcManageResult;
import com.privovio.identification.LayoutRes;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Epoxy model for one NFC list row; every setter calls onMutation() first, so changing the model after it
 * has been added to a controller is caught.
 */
public class NfcManageItemModel extends NfcManageModel
    implements GeneratedModel<NfcManageModel.Holder> {
  private OnModelBoundListener<NfcManageItemModel, NfcManageModel.Holder> bindListener;

  private OnModelUnboundListener<NfcManageItemModel, NfcManageModel.Holder> unbindListener;

  private OnModelVisibilityChangedListener<NfcManageItemModel, NfcManageModel.Holder> visibilityStateListener;

  private OnModelVisibilityStateChangedListener<NfcManageItemModel, NfcManageModel.Holder> visibilityChangedListener;

  /**
   * Sets the listener kept in the parent's addNfcClickListener field, which is separate from the
   * per-row listener set by setItemListener.
   */
  public NfcManageItemModel addListener(
      ModelClickListener<NfcManageModel> addNfcClickListener) {
    onMutation();
    this.addNfcClickListener = addNfcClickListener;
    return this;
  }

  @Override
  protected NfcManageModel.Holder createNewHolder() {
    return new NfcManageModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout resource inflated when this row's view is created.
    return LayoutRes.uum_nfc_manage_item;
  }

  @Override
  public void handlePostBind(NfcManageModel.Holder holder, int position) {
    // The bound listener runs before the check, so a listener that changes the model makes
    // validation fail for this position.
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, NfcManageModel.Holder holder, int position) {
    // Checked before binding, so a model altered after addTo is reported together with its adapter
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The id setters delegate to EpoxyModel.id without calling onMutation. The overridden id methods
   * route back here, so both entry points share one path.
   */
  public NfcManageItemModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public NfcManageItemModel setIdCharSequence(CharSequence id) {
    super.id(id);
    return this;
  }

  public NfcManageItemModel setCardChooseUser(boolean isCardChooseUser) {
    onMutation();
    // The flag is stored in the parent's searchMode field.
    this.searchMode = isCardChooseUser;
    return this;
  }

  public NfcManageItemModel setItem(NfcManageResult item) {
    onMutation();
    this.result = item;
    return this;
  }

  public NfcManageItemModel setItemListener(
      ModelClickListener<NfcManageModel> nfcClickListener) {
    onMutation();
    this.nfcClickListener = nfcClickListener;
    return this;
  }

  public NfcManageItemModel setKey(String highlightKeyword) {
    onMutation();
    this.highlightKeyword = highlightKeyword;
    return this;
  }

  public NfcManageItemModel setLetter(String letter) {
    onMutation();
    this.letter = letter;
    return this;
  }

  /**
   * Stores the value in the parent's position field, which both equals and hashCode compare.
   */
  public NfcManageItemModel setNfcStatus(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public NfcManageItemModel setShowLetter(boolean showLetter) {
    onMutation();
    this.showLetter = showLetter;
    return this;
  }

  public NfcManageItemModel setToken(String token) {
    onMutation();
    // The token is stored as cardNumber and compared by value in equals.
    this.cardNumber = token;
    return this;
  }

  @Override
  public void unbind(NfcManageModel.Holder holder) {
    // The parent's unbind runs first, then the optional unbind listener.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent adds the model, this registers it for the checks that
    // validateStateHasNotChangedSinceAdded runs at bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NfcManageItemModel)) return false;
    // super.equals first covers the fields held by EpoxyModel, such as the id.
    if (!super.equals(o)) return false;
    NfcManageItemModel that = (NfcManageItemModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Nullable fields match when both are null or equal by value. For example, two rows whose
    // result is null and whose cardNumber strings are equal compare equal if every other field
    // also agrees.
    if (result != null ? !result.equals(that.result) : that.result != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    // Only presence is compared, so supplying a new click-listener lambda alone does not make two
    // models differ.
    if ((nfcClickListener == null) != (that.nfcClickListener == null)) {
      return false;
    }
    if ((addNfcClickListener == null) != (that.addNfcClickListener == null)) {
      return false;
    }
    if (highlightKeyword != null ? !highlightKeyword.equals(that.highlightKeyword) : that.highlightKeyword != null) {
      return false;
    }
    if (cardNumber != null ? !cardNumber.equals(that.cardNumber) : that.cardNumber != null) {
      return false;
    }
    if (showLetter != that.showLetter) {
      return false;
    }
    if (letter != null ? !letter.equals(that.letter) : that.letter != null) {
      return false;
    }
    return searchMode == that.searchMode;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field with the multiplier 31, and listeners add 1 or 0, so equal
    // models always get equal hashes. Int overflow simply wraps.
    int result1 = super.hashCode();
    result1 = 31 * result1 + (bindListener != null ? 1 : 0);
    result1 = 31 * result1 + (unbindListener != null ? 1 : 0);
    result1 = 31 * result1 + (visibilityStateListener != null ? 1 : 0);
    result1 = 31 * result1 + (visibilityChangedListener != null ? 1 : 0);
    result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
    result1 = 31 * result1 + position;
    result1 = 31 * result1 + (nfcClickListener != null ? 1 : 0);
    result1 = 31 * result1 + (addNfcClickListener != null ? 1 : 0);
    result1 = 31 * result1 + (highlightKeyword != null ? highlightKeyword.hashCode() : 0);
    result1 = 31 * result1 + (cardNumber != null ? cardNumber.hashCode() : 0);
    result1 = 31 * result1 + (showLetter ? 1 : 0);
    result1 = 31 * result1 + (letter != null ? letter.hashCode() : 0);
    result1 = 31 * result1 + (searchMode ? 1 : 0);
    return result1;
  }

  @Override
  public EpoxyModel id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    setIdCharSequence(id);
    return this;
  }

  @Override
  public String toString() {
    // The labels follow the setter names rather than the field names: item is result, nfcStatus is
    // position, key is highlightKeyword, token is cardNumber and isCardChooseUser is searchMode.
    return "NfcManageModel_{" +
        "item=" + result +
        ", nfcStatus=" + position +
        ", itemListener=" + nfcClickListener +
        ", addListener=" + addNfcClickListener +
        ", key=" + highlightKeyword +
        ", token=" + cardNumber +
        ", showLetter=" + showLetter +
        ", letter=" + letter +
        ", isCardChooseUser=" + searchMode +
        "}" + super.toString();
  }
}
