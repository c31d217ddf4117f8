package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Value type built only through its builder or the with* methods. Only enable_first_person_in is
 * required; schedule_id and status may be null.
 */
public final class ImmutableDoorPolicyParams implements DoorPolicyParams {
    private final boolean enable_first_person_in;
    private final String schedule_id;
    private final String status;

    /**
     * No checks here: neither string field is required, and the boolean cannot be null.
     */
    private ImmutableDoorPolicyParams(
            boolean enable_first_person_in,
            String schedule_id,
            String status) {
        this.enable_first_person_in = enable_first_person_in;
        this.schedule_id = schedule_id;
        this.status = status;
    }

    /**
     * @return The value of the {@code enable_first_person_in} attribute
     */
    @Override
    public boolean enable_first_person_in() {
        return enable_first_person_in;
    }

    /**
     * @return The value of the {@code schedule_id} attribute
     */
    @Override
    public String schedule_id() {
        return schedule_id;
    }

    /**
     * @return The value of the {@code status} attribute
     */
    @Override
    public String status() {
        return status;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link DoorPolicyParams#enable_first_person_in() enable_first_person_in} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for enable_first_person_in
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableDoorPolicyParams withEnable_first_person_in(boolean value) {
        // Returns this when the flag is unchanged, so the call creates no object.
        if (this.enable_first_person_in == value) return this;
        return new ImmutableDoorPolicyParams(value, this.schedule_id, this.status);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link DoorPolicyParams#schedule_id() schedule_id} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for schedule_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableDoorPolicyParams withSchedule_id(String value) {
        // schedule_id is nullable, so null is accepted as a new value and compared with
        // Objects.equals.
        if (Objects.equals(this.schedule_id, value)) return this;
        return new ImmutableDoorPolicyParams(this.enable_first_person_in, value, this.status);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link DoorPolicyParams#status() status} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for status
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableDoorPolicyParams withStatus(String value) {
        if (Objects.equals(this.status, value)) return this;
        return new ImmutableDoorPolicyParams(this.enable_first_person_in, this.schedule_id, value);
    }

    /**
     * Only another ImmutableDoorPolicyParams can be equal; other DoorPolicyParams implementations
     * with the same values are not.
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableDoorPolicyParams
                && equalTo((ImmutableDoorPolicyParams) another);
    }

    private boolean equalTo(ImmutableDoorPolicyParams another) {
        // Every string field here is nullable, so all of them go through Objects.equals. Keep the
        // field set identical to hashCode.
        return enable_first_person_in == another.enable_first_person_in
                && Objects.equals(schedule_id, another.schedule_id)
                && Objects.equals(status, another.status);
    }

    /**
     * Computes a hash code from attributes: {@code enable_first_person_in}, {@code schedule_id}, {@code status}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step is h = 33 * h + fieldHash. Boolean.hashCode gives 1231 for true and 1237 for
        // false, so with the flag true the first step yields 5381 * 33 + 1231 = 178804.
        int h = 5381;
        h += (h << 5) + Boolean.hashCode(enable_first_person_in);
        h += (h << 5) + Objects.hashCode(schedule_id);
        h += (h << 5) + Objects.hashCode(status);
        return h;
    }

    /**
     * Prints the immutable value {@code DoorPolicyParams} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "DoorPolicyParams{enable_first_person_in=" + enable_first_person_in + ", schedule_id=" + schedule_id + ", status=" + status +  "}";
    }

    /**
     * Creates an immutable copy of a {@link DoorPolicyParams} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable DoorPolicyParams instance
     */
    public static ImmutableDoorPolicyParams copyOf(DoorPolicyParams instance) {
        // Existing instances are returned unchanged. Others are copied through the builder, where
        // a null instance throws NullPointerException.
        if (instance instanceof ImmutableDoorPolicyParams) {
            return (ImmutableDoorPolicyParams) instance;
        }
        return ImmutableDoorPolicyParams.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableDoorPolicyParams ImmutableDoorPolicyParams}.
     * <pre>
     * ImmutableDoorPolicyParams.builder()
     *    .enable_first_person_in(boolean) // required {@link DoorPolicyParams#enable_first_person_in() enable_first_person_in}
     *    .schedule_id(String | null) // nullable {@link DoorPolicyParams#schedule_id() schedule_id}
     *    .status(String | null) // nullable {@link DoorPolicyParams#status() status}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableDoorPolicyParams builder
     */
    public static ImmutableDoorPolicyParams.Builder builder() {
        return new ImmutableDoorPolicyParams.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableDoorPolicyParams ImmutableDoorPolicyParams}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        /**
         * Only the flag is required, so a single bit suffices; the nullable strings have none.
         */
        private static final long INIT_BIT_ENABLE_FIRST_PERSON_IN = 0x1L;
        /**
         * Starts with the flag's bit set; enable_first_person_in(...) clears it.
         */
        private long initBits = 0x1L;

        private boolean enable_first_person_in;
        private String schedule_id;
        private String status;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code DoorPolicyParams} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(DoorPolicyParams instance) {
            Objects.requireNonNull(instance, "instance");
            enable_first_person_in(instance.enable_first_person_in());
            // Null optional values are skipped so they do not overwrite values already set on this
            // builder.
            String schedule_idValue = instance.schedule_id();
            if (schedule_idValue != null) {
                schedule_id(schedule_idValue);
            }
            String statusValue = instance.status();
            if (statusValue != null) {
                status(statusValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link DoorPolicyParams#enable_first_person_in() enable_first_person_in} attribute.
         * @param enable_first_person_in The value for enable_first_person_in 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder enable_first_person_in(boolean enable_first_person_in) {
            this.enable_first_person_in = enable_first_person_in;
            // The boolean defaults to false, so the bit is what separates an explicit false from a
            // missing call.
            initBits &= ~INIT_BIT_ENABLE_FIRST_PERSON_IN;
            return this;
        }

        /**
         * Initializes the value for the {@link DoorPolicyParams#schedule_id() schedule_id} attribute.
         * @param schedule_id The value for schedule_id (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder schedule_id(String schedule_id) {
            this.schedule_id = schedule_id;
            return this;
        }

        /**
         * Initializes the value for the {@link DoorPolicyParams#status() status} attribute.
         * @param status The value for status (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder status(String status) {
            this.status = status;
            return this;
        }

        /**
         * Builds a new {@link ImmutableDoorPolicyParams ImmutableDoorPolicyParams}.
         * @return An immutable instance of DoorPolicyParams
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableDoorPolicyParams build() {
            // Fails with IllegalStateException when enable_first_person_in was never set, even
            // though the field already holds false.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableDoorPolicyParams(enable_first_person_in, schedule_id, status);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ENABLE_FIRST_PERSON_IN) != 0) attributes.add("enable_first_person_in");
            return "Cannot build DoorPolicyParams, some of required attributes are not set " + attributes;
        }
    }
}
