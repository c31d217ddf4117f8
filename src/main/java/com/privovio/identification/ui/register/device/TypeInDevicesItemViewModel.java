/*
 * Epoxy model that carries one device row's strings, a Device object and two callbacks to a
 * TypeInDevicesItemView built in code. Values arrive through its own chained setters or through
 * DeviceItemModelBuilder methods, each of which forwards to one of those setters. The string and
 * Device setters also mark a bit in assignedFields, and addTo rejects the model until all six of
 * those bits are set. On bind the whole state is pushed to the view; given a previous model of
 * this class, only what differs is pushed, with listeners and deviceInfo compared by presence
 * alone, as in equals and hashCode.
 */
package com.privovio.identification.ui.register.device;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.device.Device;

import java.util.BitSet;

public class TypeInDevicesItemViewModel extends EpoxyModel<TypeInDevicesItemView> implements GeneratedModel<TypeInDevicesItemView>, DeviceItemModelBuilder {
    private String location;

    private int locationVisibility = 0;

    private String device;

    private String uniId;

    private String type;

    private String agent;

    private Device deviceInfo;

    /**
     * Optional: unlike the string fields it has no assignedFields bit, so leaving it unset keeps
     * false.
     */
    private boolean stopAnim = false;

    /**
     * Both callbacks default to null, and unbind also resets the view's copies to null.
     */
    private kotlin.jvm.functions.Function1<? super Device, kotlin.Unit> listener = null;

    private kotlin.jvm.functions.Function1<? super Device, kotlin.Unit> locationListener = null;

    /**
     * Full bind, used for a fresh view or when the previous model is of another class: every
     * property is pushed unconditionally, and once addTo has passed, the six required fields are
     * non-null because their setters reject null.
     */
    @Override
    public void bind(TypeInDevicesItemView view) {
        super.bind(view);
        view.setAgent(this.agent);
        view.setLocationListener(this.locationListener);
        view.setLocation(this.location);
        view.setStopAnim(this.stopAnim);
        view.setUniId(this.uniId);
        view.setDeviceInfo(this.deviceInfo);
        view.setListener(this.listener);
        view.setType(this.type);
        view.setLocationVisibility(this.locationVisibility);
        view.setDevice(this.device);
    }

    @Override
    public DeviceItemModelBuilder setSubtitle(String s) {
        return setDevice(s);
    }

    /**
     * Diff bind: when Epoxy rebinds a view that last showed previousModel, only properties that
     * differ are pushed. Strings use null-safe equals, primitives compare by value, and listeners
     * and deviceInfo compare only by whether they are null.
     */
    @Override
    public void bind(TypeInDevicesItemView view, EpoxyModel previousModel) {
        // A model of any other class has no comparable state, so fall back to the full bind.
        if (!(previousModel instanceof TypeInDevicesItemViewModel)) {
            bind(view);
            return;
        }

        TypeInDevicesItemViewModel that = (TypeInDevicesItemViewModel) previousModel;
        // super.bind rather than this.bind, so the unconditional push is skipped and only the
        // checks below apply.
        super.bind(view);
        if ((this.agent != null ? !this.agent.equals(that.agent) :
                that.agent != null)) {
            view.setAgent(this.agent);
        }

        if (((this.locationListener == null) != (that.locationListener == null))) {
            view.setLocationListener(this.locationListener);
        }
        if ((this.location != null ? !this.location.equals(that.location) :
                that.location != null)) {
            view.setLocation(this.location);
        }
        if (this.stopAnim != that.stopAnim) {
            view.setStopAnim(this.stopAnim);
        }
        if ((this.uniId != null ? !this.uniId.equals(that.uniId) :
                that.uniId != null)) {
            view.setUniId(this.uniId);
        }
        if (((this.deviceInfo == null) != (that.deviceInfo == null))) {
            view.setDeviceInfo(this.deviceInfo);
        }
        if (((this.listener == null) != (that.listener == null))) {
            view.setListener(this.listener);
        }
        if ((this.type != null ? !this.type.equals(that.type) :
                that.type != null)) {
            view.setType(this.type);
        }
        if (this.locationVisibility != that.locationVisibility) {
            view.setLocationVisibility(this.locationVisibility);
        }
        if ((this.device != null ? !this.device.equals(that.device) :
                that.device != null)) {
            view.setDevice(this.device);
        }
    }

    /**
     * Epoxy calls this instead of inflating a layout; the view fills the parent's width and takes
     * its own height.
     */
    @Override
    protected TypeInDevicesItemView buildView(ViewGroup parent) {
        TypeInDevicesItemView view = new TypeInDevicesItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public DeviceItemModelBuilder setStatus(String s) {
        return setAgent(s);
    }

    @Override
    public DeviceItemModelBuilder setSelected(boolean b) {
        return setStopAnim(b);
    }

    /**
     * Calls super.id directly because the overridden id(CharSequence) below forwards here, and
     * calling it would recurse; setText also routes here.
     */
    public TypeInDevicesItemViewModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The builder's string id is stored in the type field, not as the Epoxy id, which only
     * setId(long) and setKey set.
     */
    @Override
    public DeviceItemModelBuilder setId(String s) {
        return setType(s);
    }

    @Override
    public DeviceItemModelBuilder setText(CharSequence key) {
        return setKey(key);
    }


    private OnModelBoundListener<TypeInDevicesItemViewModel, TypeInDevicesItemView> onModelBoundListener;

    private OnModelUnboundListener<TypeInDevicesItemViewModel, TypeInDevicesItemView> onModelUnboundListener;


    /**
     * Runs after bind. It notifies an optional bound listener, then throws if the model's hashCode
     * no longer matches the one recorded when it was added. Only then does it let the view wire
     * its click handlers from the listeners it was given.
     */
    @Override
    public void handlePostBind(TypeInDevicesItemView object, int adapterPosition) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, adapterPosition);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
        object.setupClickListeners();
    }

    /**
     * Same check before binding, catching edits made between addTo and the bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, TypeInDevicesItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }



    public TypeInDevicesItemViewModel setId(long id) {
        super.id(id);
        return this;
    }


    private OnModelVisibilityStateChangedListener<TypeInDevicesItemViewModel, TypeInDevicesItemView> onVisibilityChangedListener;

    private OnModelVisibilityChangedListener<TypeInDevicesItemViewModel, TypeInDevicesItemView> onVisibilityStateChangedListener;

    // tracks which required attributes have been set
    private final BitSet assignedFields = new BitSet(10);

    /**
     * No layout resource exists because buildView creates the view in code, so any path asking for
     * a layout id fails loudly.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Pattern shared by the required setters: reject null, record the field's bit (0 here; 2
     * device, 3 uniId, 4 type, 5 agent, 6 deviceInfo), then call onMutation before writing so
     * Epoxy can refuse edits to a model already added to a controller.
     */
    public TypeInDevicesItemViewModel setLocation(String location) {
        if (location == null) {
            throw new IllegalArgumentException("location cannot be null");
        }
        this.assignedFields.set(0);
        this.onMutation();
        this.location = location;
        return this;
    }

    public TypeInDevicesItemViewModel setDevice(String device) {
        if (device == null) {
            throw new IllegalArgumentException("device cannot be null");
        }
        this.assignedFields.set(2);
        this.onMutation();
        this.device = device;
        return this;
    }

    public TypeInDevicesItemViewModel setUniId(String uniId) {
        if (uniId == null) {
            throw new IllegalArgumentException("uniId cannot be null");
        }
        this.assignedFields.set(3);
        this.onMutation();
        this.uniId = uniId;
        return this;
    }

    public TypeInDevicesItemViewModel setType(String type) {
        if (type == null) {
            throw new IllegalArgumentException("type cannot be null");
        }
        this.assignedFields.set(4);
        this.onMutation();
        this.type = type;
        return this;
    }

    public TypeInDevicesItemViewModel setAgent(String agent) {
        if (agent == null) {
            throw new IllegalArgumentException("agent cannot be null");
        }
        this.assignedFields.set(5);
        this.onMutation();
        this.agent = agent;
        return this;
    }

    public TypeInDevicesItemViewModel setDeviceInfo(Device deviceInfo) {
        if (deviceInfo == null) {
            throw new IllegalArgumentException("deviceInfo cannot be null");
        }
        this.assignedFields.set(6);
        this.onMutation();
        this.deviceInfo = deviceInfo;
        return this;
    }

    /**
     * Optional setters skip the null check and the bit, since false and null are accepted values.
     */
    public TypeInDevicesItemViewModel setStopAnim(boolean stopAnim) {
        this.onMutation();
        this.stopAnim = stopAnim;
        return this;
    }

    public TypeInDevicesItemViewModel setListener(kotlin.jvm.functions.Function1<? super Device, kotlin.Unit> listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    public TypeInDevicesItemViewModel setLocationListener(kotlin.jvm.functions.Function1<? super Device, kotlin.Unit> locationListener) {
        this.onMutation();
        this.locationListener = locationListener;
        return this;
    }

    /**
     * Notifies the unbound listener, then clears the view's callbacks so a recycled view does not
     * keep invoking this model's lambdas after it is rebound to another item.
     */
    @Override
    public void unbind(TypeInDevicesItemView view) {
        super.unbind(view);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
        }
        view.setListener(null);
        view.setLocationListener(null);
    }

    /**
     * Validation runs after the model is handed to the controller. The first missing required
     * field is reported, in the order agent, location, uniId, deviceInfo, type, device; for
     * example, a model given only setLocation and setDevice fails on agent.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if(!assignedFields.get(5)) {
            throw new IllegalStateException("A value is required for setAgent");
        } else if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setLocation");

        } else if (!assignedFields.get(3)) {
            throw new IllegalStateException("A value is required for setUniId");

        } else if (!assignedFields.get(6)) {
            throw new IllegalStateException("A value is required for setDeviceInfo");

        } else if (!assignedFields.get(4)) {
                throw new IllegalStateException("A value is required for setType");

        } else if (!assignedFields.get(2)) {
            throw new IllegalStateException("A value is required for setDevice");
        }
    }

    /**
     * Epoxy relies on equals to decide whether an item changed between builds. Strings and
     * primitives compare by value, while the four Epoxy listeners, the two callbacks and
     * deviceInfo count only as present or absent.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof TypeInDevicesItemViewModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        TypeInDevicesItemViewModel that = (TypeInDevicesItemViewModel) o;

        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }

        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }

        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }

        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }

        if (this.location != null) {

            if (!this.location.equals(that.location)) {
                return false;
            }
        } else if (that.location != null) {
            return false;
        }

        if(locationVisibility!=that.locationVisibility){
            return false;
        }

        if (this.device != null) {

            if (!this.device.equals(that.device)) {
                return false;
            }
        } else if (that.device != null) {
            return false;
        }

        if (this.uniId != null) {

            if (!this.uniId.equals(that.uniId)) {
                return false;
            }
        } else if (that.uniId != null) {
            return false;
        }

        if (this.type != null) {

            if (!this.type.equals(that.type)) {
                return false;
            }
        } else if (that.type != null) {
            return false;
        }

        if (this.agent != null) {

            if (!this.agent.equals(that.agent)) {
                return false;
            }
        } else if (that.agent != null) {
            return false;
        }

        if ((deviceInfo == null) != (that.deviceInfo == null)) {
            return false;
        }

        if (this.stopAnim != that.stopAnim) {
            return false;
        }

        if ((listener == null) != (that.listener == null)) {
            return false;
        }

        if ((locationListener == null) != (that.locationListener == null)) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals field by field, so models that are equal hash alike. Presence-only fields add
     * 1 or 0; for example, a set listener adds 1 before the next multiply by 31.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.location != null ? this.location.hashCode() : 0);
        result = 31 * result + locationVisibility;
        result = 31 * result + (this.device != null ? this.device.hashCode() : 0);
        result = 31 * result + (this.uniId != null ? this.uniId.hashCode() : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        result = 31 * result + (this.agent != null ? this.agent.hashCode() : 0);
        result = 31 * result + (deviceInfo != null ? 1 : 0);
        result = 31 * result + (stopAnim ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (locationListener != null ? 1 : 0);
        return result;
    }

    /**
     * Lists every data field but leaves out the listeners, then appends the base model's text.
     */
    @Override
    public String toString() {
        return "TypeInDevicesItemViewModel_{" +
                "location_String=" + location +
                ", " + "locationVisibility_Int=" + locationVisibility +
                ", " + "device_String=" + device +
                ", " + "uniId_String=" + uniId +
                ", " + "type_String=" + type +
                ", " + "agent_String=" + agent +
                ", " + "deviceInfo_Device=" + deviceInfo +
                ", " + "stopAnim_Boolean=" + stopAnim +
                "}" + super.toString();
    }

    /**
     * The builder description is stored as uniId and so becomes required, as with every builder
     * setter that maps to a string field.
     */
    @Override
    public DeviceItemModelBuilder setDescription(String description) {
        return setUniId(description);
    }

    /**
     * Epoxy's id overloads route through setId and setKey, so an id set either way reaches
     * super.id and returns this same instance for chaining.
     */
    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return setKey(key);
    }

    @Override
    public DeviceItemModelBuilder setTitle(String s) {
        return setLocation(s);
    }

    /**
     * Overload of the String setDevice: a Device argument goes to deviceInfo, while a String goes
     * to device.
     */
    @Override
    public DeviceItemModelBuilder setDevice(Device o) {
        return setDeviceInfo(o);
    }

    /**
     * The raw Function1 is passed on unchecked; setOnClick fills locationListener and setOnSelect
     * fills listener.
     */
    @Override
    public DeviceItemModelBuilder setOnClick(kotlin.jvm.functions.Function1 o) {
        return setLocationListener(o);
    }

    @Override
    public DeviceItemModelBuilder setOnSelect(kotlin.jvm.functions.Function1 o) {
        return setListener(o);
    }

    /**
     * Full-width item that takes every span of a grid row, for example 3 of 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Overridden because Epoxy's default view type comes from the layout, which getDefaultLayout
     * refuses; every model of this class shares type 0.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

}
