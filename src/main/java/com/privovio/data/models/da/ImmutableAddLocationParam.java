package com.privovio.data.models.da;

/**
 * Null-tolerant implementation: no attribute is checked for null in the constructor, the
 * with-methods or the builder.
 */
public final class ImmutableAddLocationParam implements AddLocationParam {
    private final String address;
    private final String name;
    private final String time_zone;
    private final String up_id;
    private final String door_type;

    private ImmutableAddLocationParam(
            String address,
            String name,
            String time_zone,
            String up_id,
            String door_type) {
        this.address = address;
        this.name = name;
        this.time_zone = time_zone;
        this.up_id = up_id;
        this.door_type = door_type;
    }

    /**
     * @return The value of the {@code address} attribute
     */
    @Override
    public String address() {
        return address;
    }

    /**
     * @return The value of the {@code name} attribute
     */
    @Override
    public String name() {
        return name;
    }

    /**
     * @return The value of the {@code time_zone} attribute
     */
    @Override
    public String time_zone() {
        return time_zone;
    }

    /**
     * @return The value of the {@code up_id} attribute
     */
    @Override
    public String up_id() {
        return up_id;
    }

    /**
     * @return The value of the {@code door_type} attribute
     */
    @Override
    public String door_type() {
        return door_type;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddLocationParam#address() address} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for address
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddLocationParam withAddress(String value) {
        // Uses the null-safe static equals, so a null value is accepted and a null-to-null change
        // returns this.
        if (equals(this.address, value)) return this;
        return new ImmutableAddLocationParam(value, this.name, this.time_zone, this.up_id, this.door_type);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddLocationParam#name() name} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddLocationParam withName(String value) {
        if (equals(this.name, value)) return this;
        return new ImmutableAddLocationParam(this.address, value, this.time_zone, this.up_id, this.door_type);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddLocationParam#time_zone() time_zone} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for time_zone
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddLocationParam withTime_zone(String value) {
        if (equals(this.time_zone, value)) return this;
        return new ImmutableAddLocationParam(this.address, this.name, value, this.up_id, this.door_type);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddLocationParam#up_id() up_id} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for up_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddLocationParam withUp_id(String value) {
        if (equals(this.up_id, value)) return this;
        return new ImmutableAddLocationParam(this.address, this.name, this.time_zone, value, this.door_type);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddLocationParam#door_type() door_type} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for door_type
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddLocationParam withDoor_type(String value) {
        if (equals(this.door_type, value)) return this;
        return new ImmutableAddLocationParam(this.address, this.name, this.time_zone, this.up_id, value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableAddLocationParam} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        // Equality requires the exact ImmutableAddLocationParam class; any other AddLocationParam
        // implementation is never equal to it.
        if (this == another) return true;
        return another instanceof ImmutableAddLocationParam
                && equalTo((ImmutableAddLocationParam) another);
    }

    private boolean equalTo(ImmutableAddLocationParam another) {
        return equals(address, another.address)
                && equals(name, another.name)
                && equals(time_zone, another.time_zone)
                && equals(up_id, another.up_id)
                && equals(door_type, another.door_type);
    }

    /**
     * Computes a hash code from attributes: {@code address}, {@code name}, {@code time_zone}, {@code up_id}, {@code door_type}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Uses the djb2-style hash: h starts at 5381 and each step computes h*33 + the attribute
        // hash. The result can overflow int silently. A null attribute contributes 0, so with all
        // attributes null each step gives h*33.
        int h = 5381;
        h += (h << 5) + hashCode(address);
        h += (h << 5) + hashCode(name);
        h += (h << 5) + hashCode(time_zone);
        h += (h << 5) + hashCode(up_id);
        h += (h << 5) + hashCode(door_type);
        return h;
    }

    /**
     * Prints the immutable value {@code AddLocationParam} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "AddLocationParam{"
                + "address=" + address
                + ", name=" + name
                + ", time_zone=" + time_zone
                + ", up_id=" + up_id
                + ", door_type=" + door_type
                + "}";
    }

    /**
     * Null-safe comparison: two nulls are equal, and a null is never equal to a non-null.
     */
    private static boolean equals(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    private static int hashCode(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    /**
     * Only the builder's from method calls this, to reject a null source instance.
     */
    private static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * Creates an immutable copy of a {@link AddLocationParam} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable AddLocationParam instance
     */
    public static ImmutableAddLocationParam copyOf(AddLocationParam instance) {
        // An instance that is already immutable is returned as is, without copying.
        if (instance instanceof ImmutableAddLocationParam) {
            return (ImmutableAddLocationParam) instance;
        }
        return ImmutableAddLocationParam.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableAddLocationParam ImmutableAddLocationParam}.
     * <pre>
     * ImmutableAddLocationParam.builder()
     *    .address(String)
     *    .name(String)
     *    .time_zone(String)
     *    .up_id(String)
     *    .door_type(String)
     *    .build();
     * </pre>
     *
     * @return A new ImmutableAddLocationParam builder
     */
    public static ImmutableAddLocationParam.Builder builder() {
        return new ImmutableAddLocationParam.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableAddLocationParam ImmutableAddLocationParam}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     */
    public static final class Builder {
        private String address;
        private String name;
        private String time_zone;
        private String up_id;
        private String door_type;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code AddLocationParam} instance.
         * Null values of the given instance do not replace values already set.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(AddLocationParam instance) {
            // A null source instance fails fast with NullPointerException("instance").
            requireNonNull(instance, "instance");
            String addressValue = instance.address();
            // A null attribute is skipped, so a value set earlier on this builder survives; from
            // cannot be used to clear an attribute back to null.
            if (addressValue != null) {
                address(addressValue);
            }
            String nameValue = instance.name();
            if (nameValue != null) {
                name(nameValue);
            }
            String timeZoneValue = instance.time_zone();
            if (timeZoneValue != null) {
                time_zone(timeZoneValue);
            }
            String upIdValue = instance.up_id();
            if (upIdValue != null) {
                up_id(upIdValue);
            }
            String doorTypeValue = instance.door_type();
            if (doorTypeValue != null) {
                door_type(doorTypeValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link AddLocationParam#address() address} attribute.
         *
         * @param address The value for address
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder address(String address) {
            this.address = address;
            return this;
        }

        /**
         * Initializes the value for the {@link AddLocationParam#name() name} attribute.
         *
         * @param name The value for name
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Initializes the value for the {@link AddLocationParam#time_zone() time_zone} attribute.
         *
         * @param time_zone The value for time_zone
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder time_zone(String time_zone) {
            this.time_zone = time_zone;
            return this;
        }

        /**
         * Initializes the value for the {@link AddLocationParam#up_id() up_id} attribute.
         *
         * @param up_id The value for up_id
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder up_id(String up_id) {
            this.up_id = up_id;
            return this;
        }

        /**
         * Initializes the value for the {@link AddLocationParam#door_type() door_type} attribute.
         *
         * @param door_type The value for door_type
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder door_type(String door_type) {
            this.door_type = door_type;
            return this;
        }

        /**
         * Builds a new {@link ImmutableAddLocationParam ImmutableAddLocationParam}.
         *
         * @return An immutable instance of AddLocationParam
         */
        public ImmutableAddLocationParam build() {
            // No required-attribute check is done, so unset attributes are built as null.
            return new ImmutableAddLocationParam(address, name, time_zone, up_id, door_type);
        }
    }
}
