/*
 * Concrete Epoxy model for the spacer row. It supplies the holder and layout, adds chainable id
 * and height setters, and hooks into Epoxy's bind steps to check that the model was not changed
 * after it was added to a controller. equals and hashCode cover base state, height, and whether
 * each of the four listeners is set, which is what Epoxy's diffing compares.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.rolemanage.RoleManageResources;

public class SpaceModelImpl extends SpaceModel implements GeneratedModel<SpaceModel.Holder>, SpaceModelBuilder {
	private OnModelBoundListener<SpaceModelImpl, SpaceModel.Holder> onBind_epoxyGeneratedModel;

	private OnModelVisibilityChangedListener<SpaceModelImpl, SpaceModel.Holder> onVisibilityChanged_epoxyGeneratedModel;

	private OnModelVisibilityStateChangedListener<SpaceModelImpl, SpaceModel.Holder> onVisibilityStateChanged_epoxyGeneratedModel;

	private OnModelUnboundListener<SpaceModelImpl, SpaceModel.Holder> onUnbind_epoxyGeneratedModel;

	@Override
	protected SpaceModel.Holder createNewHolder() {
		return new SpaceModel.Holder();
	}

	@Override
	public SpaceModelImpl id(long id) {
		// Both id overloads delegate to the base class and return this, so calls can be chained
		// with height.
		super.id(id);
		return this;
	}

	@Override
	public SpaceModelImpl id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public SpaceModelImpl height(int height) {
		// onMutation must run before the field changes, because Epoxy uses it to reject edits to a
		// model that has already been added to a controller.
		onMutation();
		super.height = height;
		return this;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, SpaceModel.Holder object,
			final int position) {
		// Before binding, the state recorded at add time is compared again, and any change in
		// between throws with this message.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	protected int getDefaultLayout() {
		return RoleManageResources.rg_space_item;
	}

	@Override
	public void unbind(SpaceModel.Holder object) {
		// The base unbind runs first; then the optional unbind listener receives this model and
		// the holder.
		super.unbind(object);
		if (onUnbind_epoxyGeneratedModel != null) {
			onUnbind_epoxyGeneratedModel.onModelUnbound(this, object);
		}
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Records the model's state once it is added, so the pre-bind and post-bind checks have
		// something to compare against.
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePostBind(final SpaceModel.Holder object, int position) {
		if (onBind_epoxyGeneratedModel != null) {
			onBind_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		// The check runs after the bound listener, so a listener that changes the model also trips
		// it.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SpaceModelImpl)) return false;
		if (!super.equals(o)) return false;
		SpaceModelImpl that = (SpaceModelImpl) o;
		// Only whether each listener is set is compared, not which instance, so swapping one
		// listener for another keeps two models equal.
		if ((onBind_epoxyGeneratedModel == null) != (that.onBind_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onVisibilityChanged_epoxyGeneratedModel == null) != (that.onVisibilityChanged_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onVisibilityStateChanged_epoxyGeneratedModel == null) != (that.onVisibilityStateChanged_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onUnbind_epoxyGeneratedModel == null) != (that.onUnbind_epoxyGeneratedModel == null)) {
			return false;
		}
		if (height != that.height) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals with 1 or 0 per listener. For example, with base hash h, only onBind set
		// and height 20 the result is ((((h*31+1)*31+0)*31+0)*31+0)*31+20.
		result = 31 * result + (onBind_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onUnbind_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + height;
		return result;
	}

	@Override
	public String toString() {
		// The label reads SpaceModel_, not the class name, followed by the base string.
		return "SpaceModel_{" +
				"height=" + height +
				"}" + super.toString();
	}
}
