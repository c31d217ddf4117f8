/*
 * Describes one staff row in an Epoxy list of search results. It holds the staff info, the search
 * key, a search-result flag and a click callback, which the base class binds into a
 * SearchStaffModel.Holder. Setters return this for chaining and report each change through
 * onMutation. The pre-bind and post-bind hooks check that the model's state has not changed since
 * it was added to a controller. equals and hashCode compare data fields by value, but compare
 * listeners and the callback only by whether they are set, so a rebuilt model with a new lambda
 * still counts as unchanged when lists are diffed.
 */
package com.privovio.user.ui.search;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.data.models.user.StaffNode;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.LayoutIds;

public class SearchStaffModel_ extends SearchStaffModel implements GeneratedModel<SearchStaffModel.Holder> {
  private OnModelBoundListener<SearchStaffModel_, SearchStaffModel.Holder> onBindListener;

  private OnModelUnboundListener<SearchStaffModel_, SearchStaffModel.Holder> onModelUnboundListener;

  private OnModelVisibilityChangedListener<SearchStaffModel_, SearchStaffModel.Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityStateChangedListener<SearchStaffModel_, SearchStaffModel.Holder> onModelVisibilityChangedListener;

  @Override
  protected SearchStaffModel.Holder createNewHolder() {
    return new SearchStaffModel.Holder();
  }

  @Override
  public void handlePostBind(SearchStaffModel.Holder object, int position) {
    // The bound listener runs before the check, so a listener that alters this model makes the
    // check report a change during bind.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SearchStaffModel.Holder object, int position) {
    // Runs before binding, so it catches changes made after the model was added but before its
    // view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Sets the Epoxy id. Both id overrides below route here or to staffIdText, and these call
   * super.id directly, so the overrides do not call themselves.
   */
  public SearchStaffModel_ staffId(long staffId) {
    super.id(staffId);
    return this;
  }

  public SearchStaffModel_ staffIdText(CharSequence staffIdText) {
    super.id(staffIdText);
    return this;
  }

  public SearchStaffModel_ isSearchResult(boolean isSearchResult) {
    // Each setter calls onMutation before it mutates a field.
    onMutation();
    this.searchResult = isSearchResult;
    return this;
  }

  public SearchStaffModel_ key(String key) {
    onMutation();
    this.searchKey = key;
    return this;
  }

  public SearchStaffModel_ staffItem(StaffInfo staffItem) {
    onMutation();
    this.staffInfo = staffItem;
    return this;
  }

  /**
   * Only whether a callback is set matters to equals and hashCode, so swapping one non-null
   * callback for another leaves the model equal.
   */
  public SearchStaffModel_ clickListener(
      ModelClickListener<SearchStaffModel> callback) {
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public void unbind(SearchStaffModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller first, then registers it for the checks done in
    // handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchStaffModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchStaffModel_ that = (SearchStaffModel_) o;
    // Listeners compare only by presence: two models that each have some bind listener are equal
    // here even if the listeners differ.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Staff info, staff node and search key compare by value, and null matches only null.
    if (staffInfo != null ? !staffInfo.equals(that.staffInfo) : that.staffInfo != null) {
      return false;
    }
    if (staffNode != null ? !staffNode.equals(that.staffNode) : that.staffNode != null) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    if (searchResult != that.searchResult) {
      return false;
    }
    if (searchKey != null ? !searchKey.equals(that.searchKey) : that.searchKey != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback add 1 when set and 0 when not, so models that
    // are equal get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (staffInfo != null ? staffInfo.hashCode() : 0);
    result = 31 * result + (staffNode != null ? staffNode.hashCode() : 0);
    result = 31 * result + (callback != null ? 1 : 0);
    result = 31 * result + (searchResult ? 1 : 0);
    result = 31 * result + (searchKey != null ? searchKey.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchStaffModel_{"
        + "staffItem=" + staffInfo
        + ", staffNode=" + staffNode
        + ", click_listener=" + callback
        + ", isSearchResult=" + searchResult
        + ", key=" + searchKey
        + "}"
        + super.toString();
  }

  @Override
  public EpoxyModel id(long staffId) {
    staffId( staffId);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence sequence) {
    staffIdText( sequence);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.user_search_staff_item;
  }
}
