/*
 * Epoxy row model for one time zone. addTo registers the model for debug validation, and the hooks
 * before and after each bind then report any change made since it was added. equals and hashCode
 * compare data, isChecked, isEmpty, pos and mListener by value, and the four listeners only by
 * whether they are set, so Epoxy's diffing treats a row as changed when any of these differs. Both
 * id overloads route through the Internal setters, which store the id in EpoxyModel.
 */
package com.ui.location.ui.timezone;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.location.LayoutIds;
import com.privovio.data.models.space.TimeZoneBean;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Epoxy model for one time zone row; each setter calls onMutation() before writing so changes to a model
 * already added to a controller are caught by the validation hooks below.
 */
public class TimeZoneItemModel extends TimeZoneModel implements GeneratedModel<TimeZoneModel.ViewHolder> {

	/**
	 * Optional callback run from handlePostBind. Only whether it is set affects equals and
	 * hashCode.
	 */
	private OnModelBoundListener<TimeZoneItemModel, ViewHolder> boundListener;
	/**
	 * Run from unbind after super.unbind has finished with the holder.
	 */
	private OnModelUnboundListener<TimeZoneItemModel, ViewHolder> unboundListener;
	private OnModelVisibilityChangedListener<TimeZoneItemModel, ViewHolder> visibilityChangedListener;
	private OnModelVisibilityStateChangedListener<TimeZoneItemModel, ViewHolder> visibilityStateChangedListener;

	@Override
	protected ViewHolder createNewHolder() {
		return new ViewHolder();
	}

	public TimeZoneItemModel setData(TimeZoneBean data) {
		onMutation();
		this.data = data;
		return this;
	}

	@Override
	public void handlePostBind(ViewHolder holder, int position) {
		// The listener runs before the validation, so a change the listener makes to the model is
		// also reported as a change during the bind call.
		if (boundListener != null) {
			boundListener.onModelBound(this, holder, position);
		}

		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder epoxyHolder, ViewHolder object, int position) {
		// Fails when a setter has run between addTo and this bind.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	public TimeZoneItemModel setIdInternal(long id) {
		// Calls EpoxyModel's id directly rather than this class's override, so id(long) can
		// delegate here without recursing.
		super.id(id);
		return this;
	}

	public TimeZoneItemModel setTextInternal(CharSequence text) {
		// The text becomes the model's id rather than displayed content. id(CharSequence)
		// delegates here.
		super.id(text);
		return this;
	}

	public TimeZoneItemModel setListener(ModelClickListener<TimeZoneModel> listener) {
		onMutation();
		this.mListener = listener;
		return this;
	}

	@Override
	public void unbind(ViewHolder holder) {
		super.unbind(holder);
		if (unboundListener != null) {
			unboundListener.onModelUnbound(this, holder);
		}
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Registers the model for the pre- and post-bind checks only after super.addTo has added
		// it to the controller.
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof TimeZoneItemModel)) return false;
		if (!super.equals(o)) return false;
		TimeZoneItemModel that = (TimeZoneItemModel) o;
		// Listeners only count by whether they are set.
		if ((boundListener == null) != (that.boundListener == null))
			return false;
		if ((unboundListener == null) != (that.unboundListener == null))
			return false;
		if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
			return false;
		if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
			return false;
		// Compares data with its own equals, and two null values count as equal.
		if (data != null ? !data.equals(that.data) : that.data != null)
			return false;
		if (isChecked != that.isChecked)
			return false;
		if (isEmpty != that.isEmpty)
			return false;
		// pos takes part, so the same zone at a different list position is a different model.
		if (pos != that.pos)
			return false;
		if (mListener != null ? !mListener.equals(that.mListener) : that.mListener != null)
			return false;
		return true;
	}

	@Override
	protected int getDefaultLayout() {
		return LayoutIds.time_zone_item;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals field by field, so models that are equal hash alike. For example, with
		// only boundListener set, this step gives 31 * super.hashCode() + 1.
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (data != null ? data.hashCode() : 0);
		result = 31 * result + (isChecked ? 1 : 0);
		result = 31 * result + (isEmpty ? 1 : 0);
		result = 31 * result + pos;
		result = 31 * result + (mListener != null ? mListener.hashCode() : 0);
		return result;
	}

	@Override
	public EpoxyModel id(long id) {
		setIdInternal(id);
		return this;
	}

	@Override
	public EpoxyModel id(CharSequence text) {
		setTextInternal(text);
		return this;
	}

	@Override
	public String toString() {
		return "TimeZoneModel_{" +
				"data=" + data +
				", isChecked=" + isChecked +
				", isEmpty=" + isEmpty +
				", pos=" + pos +
				", mListener=" + mListener +
				"}" + super.toString();
	}
}
