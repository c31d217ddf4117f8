/*
 * Builds the Epoxy model for one key/value line in a log detail list, backed by a LogKeyValueView
 * created in code instead of from a layout. The model holds an indent level, a key, a value, a
 * bottom padding flag and a click listener, and each setter calls onMutation first. key and value
 * must not be null, and setting them marks a bit in requiredFields; addTo then rejects a model
 * that lacks either one. bind pushes every property to the view, or, when given the previous
 * model, only the ones that differ. handlePostBind then calls updateState on the view, and unbind
 * clears the view's click listener.
 */
package com.ui.systemlog.ui.detail;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import java.util.BitSet;

public class LogKeyValueModel extends EpoxyModel<LogKeyValueView>
        implements GeneratedModel<LogKeyValueView>, LogKeyValueModelBuilder {
    private OnModelBoundListener<LogKeyValueModel, LogKeyValueView> boundListener;
    private OnModelUnboundListener<LogKeyValueModel, LogKeyValueView> unbindListener;
    private OnModelVisibilityChangedListener<LogKeyValueModel, LogKeyValueView> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<LogKeyValueModel, LogKeyValueView> visibilityStateListener;
    /**
     * Bit 1 records that key was set and bit 2 that value was set; addTo reads only those two
     * bits.
     */
    private final BitSet requiredFields = new BitSet(5);

    /**
     * The indent level defaults to 0 and is written straight into the view's indent field when
     * bound.
     */
    private int level  = 0;
    private String key;
    private String value;
    private boolean paddingBottom  = false;

    private View.OnClickListener clickListener  = null;
    @Override
    public void bind(LogKeyValueView view) {
        super.bind(view);
        view.setClickListener(clickListener);
        view.indent = level;
        view.setValueBottomPadding(paddingBottom );
        view.setValue(value);
        view.setKey(key);
    }

    @Override
    public void bind(LogKeyValueView view, EpoxyModel previousModel) {
        // When the previous model is missing or of another type, nothing can be compared, so every
        // property is pushed again.
        if (!(previousModel instanceof LogKeyValueModel)) {
            bind(view);
            return;
        }
        LogKeyValueModel that = (LogKeyValueModel) previousModel;
        super.bind(view);
        // Only a change between set and unset reaches the view here, which matches the
        // presence-only comparison in equals.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (level != that.level) {
            view.indent = level;
        }
        if (paddingBottom  != that.paddingBottom ) {
            view.setValueBottomPadding(paddingBottom );
        }
        // Key and value are compared with equals, and null-safely, so the view text is only reset
        // when the string actually differs.
        if (value != null ? !value.equals(that.value) : that.value != null) {
            view.setValue(value);
        }
        if (key != null ? !key.equals(that.key) : that.key != null) {
            view.setKey(key);
        }
    }

    @Override
    protected LogKeyValueView buildView(ViewGroup parent) {
        // The view fills the parent's width and wraps its content in height; MarginLayoutParams
        // leaves room for margins on the row.
        LogKeyValueView v = new LogKeyValueView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes every span, so in a grid it sits alone on its line.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {

        // Every instance reports view type 0.
        return 0;
    }

    public LogKeyValueModel setClickListener13(View.OnClickListener clickListener) {
        // onMutation runs before the write, so a change after adding to a controller fails the
        // bind-time state check.
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void handlePostBind(LogKeyValueView object, int position) {
        OnModelBoundListener<LogKeyValueModel, LogKeyValueView> epoxyListener = this.boundListener;
        if (epoxyListener != null) {
            epoxyListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // updateState is called only after the listener and the state check, once all bound values
        // are on the view.
        object.updateState();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LogKeyValueView object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public LogKeyValueModel setModelId(long modelId) {
        super.id(modelId);
        return this;
    }

    public LogKeyValueModel setDescription(CharSequence description) {
        super.id(description);
        return this;
    }


    public LogKeyValueModel setKey6(String key) {
        // A null key throws before onMutation and before bit 1 is set, so the model is left
        // unchanged.
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null");
        } else {
            this.requiredFields.set(1);
            this.onMutation();
            this.key = key;
            return this;
        }
    }

    @Override
    public LogKeyValueModelBuilder setPaddingBottom(boolean PaddingFlag) {
        return setPaddingFlag(PaddingFlag);
    }

    public LogKeyValueModel setLevel2(int level) {
        this.onMutation();
        this.level = level;
        return this;
    }

    public LogKeyValueModel setPaddingFlag(boolean PaddingFlag) {
        this.onMutation();
        this.paddingBottom  = PaddingFlag;
        return this;
    }

    @Override
    public void unbind(LogKeyValueView object) {
        // The parent unbinds first, and then the optional listener is told, before the view's
        // click listener is cleared.
        super.unbind(object);
        OnModelUnboundListener<LogKeyValueModel, LogKeyValueView> epoxyListener = this.unbindListener;
        if (epoxyListener != null) {
            epoxyListener.onModelUnbound(this, object);
        }

        // Clearing the click listener stops a recycled view from invoking this model's listener
        // for another row.
        object.setClickListener(null);
    }

    public LogKeyValueModel setValue4(String value) {
        // A null value throws before any state changes; otherwise bit 2 records that the required
        // value was given.
        if (value == null) {
            throw new IllegalArgumentException("value cannot be null");
        } else {
            this.requiredFields.set(2);
            this.onMutation();
            this.value = value;
            return this;
        }
    }

    @Override
    public LogKeyValueModelBuilder setLevel(int level) {
        return setLevel2(level);
    }

    @Override
    public LogKeyValueModelBuilder setDescriptionText(CharSequence description) {
        return setDescription(description);
    }

    @Override
    public void addTo(EpoxyController object) {
        // Registration and debug validation happen before the required-field check. The check
        // looks at value first, so a model missing both reports value.
        super.addTo(object);
        this.addWithDebugValidation(object);


        if (!this.requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for value");
        } else if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for key");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof check also makes a null argument return false.
        if (!(o instanceof LogKeyValueModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LogKeyValueModel that = (LogKeyValueModel) o;

        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (level != that.level) {
            return false;
        }
        if (key != null ? !key.equals(that.key) : that.key != null) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }

        if (paddingBottom  != that.paddingBottom ) {
            return false;
        }
        // The click listener counts only by presence, like the four Epoxy listeners above.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public LogKeyValueModelBuilder setClickListener(View.OnClickListener clickListener) {
        return this.setClickListener13(clickListener);
    }

    @Override
    protected int getDefaultLayout() {
        // This model builds its view in buildView, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals with the factor 31; the listeners add only
        // 1 or 0, depending on whether each is set.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + level;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (paddingBottom  ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public LogKeyValueModelBuilder setValue(String value) {
        return this.setValue4(value);
    }

    @Override
    public EpoxyModel id(long modelId) {
        return setModelId(modelId);
    }

    @Override
    public EpoxyModel id(CharSequence description) {
        return setDescription(description);
    }

    @Override
    public LogKeyValueModelBuilder setKey(String key) {
        return setKey6(key);
    }

    @Override
    public String toString() {
        // The label and field names in this string differ from the class and field names, so
        // search logs by this text.
        return "LogKeyValueViewModel_{" +
                "level_Int=" + level +
                ", key_String=" + key +
                ", value_String=" + value +
                ", shouldPaddingBottom_Boolean=" + paddingBottom  +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
