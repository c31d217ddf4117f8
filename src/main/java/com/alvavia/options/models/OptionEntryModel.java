/*
 * Concrete Epoxy model for an option entry row: its fluent setters fill the fields declared in
 * OptionEntryModelBase, which does the actual view binding. Each setter calls onMutation before
 * writing, so Epoxy's immutability check sees the change. Ids given through id(long) or
 * id(CharSequence) are forwarded to the base class through setIdLong and setIdText. Before and
 * after each bind, the model checks that its state hash has not changed since it was added to a
 * controller, so all setup must be done before addTo. equals and hashCode cover every displayed
 * field and the click listener, and Epoxy's diffing uses them to decide whether a row is rebound.
 */
package com.alvavia.options.models;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.epoxy.models.LayoutIds;

public class OptionEntryModel extends OptionEntryModelBase implements GeneratedModel<OptionEntryModelBase.OptionEntryHolder> {
	/**
	 * Because equals compares the listener with equals, passing a fresh anonymous listener on each
	 * build makes the model differ from the previous one, and the row is rebound.
	 */
	public OptionEntryModel setClickListener(View.OnClickListener listener) {
		onMutation();
		this.clickListener = listener;
		return this;
	}

	@Override
	protected OptionEntryHolder createNewHolder() {
		return new OptionEntryHolder();
	}

	@Override
	protected int getDefaultLayout() {
		return LayoutIds.da_options_entry;
	}

	private OnModelBoundListener<OptionEntryModel, OptionEntryHolder> boundListener;

	private OnModelUnboundListener<OptionEntryModel, OptionEntryHolder> unboundListener;

	private OnModelVisibilityChangedListener<OptionEntryModel, OptionEntryHolder> visibilityChangedListener;

	private OnModelVisibilityStateChangedListener<OptionEntryModel, OptionEntryHolder> visibilityStateListener;

	@Override
	public void handlePostBind(OptionEntryHolder object, int position) {
		// The bound listener runs before the state check below, so any change it makes to the
		// model is caught as a change during bind.
		if (boundListener != null) {
			boundListener.onModelBound(this, object, position);
		}

		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder controller, OptionEntryHolder holder,
			int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	public OptionEntryModel setIdLong(long id) {
		// This calls super.id and not id, because the id overrides below route back here and
		// calling this class's id would recurse without end.
		super.id(id);
		return this;
	}

	public OptionEntryModel setIdText(CharSequence id) {
		super.id(id);
		return this;
	}

	public OptionEntryModel setSummary(String summary) {
		onMutation();
		this.summary = summary;
		return this;
	}

	public OptionEntryModel setText(String text) {
		onMutation();
		this.text = text;
		return this;
	}

	@Override
	public void unbind(OptionEntryHolder object) {
		super.unbind(object);
		if (unboundListener != null) {
			unboundListener.onModelUnbound(this, object);
		}
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof OptionEntryModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		OptionEntryModel that = (OptionEntryModel) o;
		// Listeners are compared only by whether they are set, not by identity, so two models with
		// different bound listeners still count as equal.
		if ((boundListener == null) != (that.boundListener == null)) {
			return false;
		}
		if ((unboundListener == null) != (that.unboundListener == null)) {
			return false;
		}
		if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
			return false;
		}
		if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
			return false;
		}
		if (textRes != that.textRes) {
			return false;
		}
		if (iconRes != null ? !iconRes.equals(that.iconRes) : that.iconRes != null) {
			return false;
		}
		if (text != null ? !text.equals(that.text) : that.text != null) {
			return false;
		}
		if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
			return false;
		}
		if (showBadge != that.showBadge) {
			return false;
		}
		if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each field is folded in as result = 31 * result + value, in the same order as equals, so
		// the hash stays consistent with equals. For example, a set listener adds 1 and a missing
		// one adds 0, and showBadge true adds 1.
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (visibilityStateListener != null ? 1 : 0);
		result = 31 * result + textRes;
		result = 31 * result + (iconRes != null ? iconRes.hashCode() : 0);
		result = 31 * result + (text != null ? text.hashCode() : 0);
		result = 31 * result + (summary != null ? summary.hashCode() : 0);
		result = 31 * result + (showBadge ? 1 : 0);
		result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
		return result;
	}

	@Override
	public EpoxyModel id(long id) {
		setIdLong(id);
		return this;
	}

	@Override
	public EpoxyModel id(CharSequence id) {
		setIdText(id);
		return this;
	}

	@Override
	public String toString() {
		return "OptionEntryModel_{" +
				"textRes=" + textRes +
				", iconRes=" + iconRes +
				", text=" + text +
				", summary=" + summary +
				", show_badge=" + showBadge +
				", click_listener=" + clickListener +
				"}" + super.toString();
	}
}
