package com.privovio.data.models.da;

import java.util.ArrayList;
import java.util.List;

/**
 * Strict implementation: all three attributes are non-null, enforced by the builder and the
 * with-methods.
 */
public final class ImmutableAuthorizeParams implements AuthorizeParams {
    private final String agent_id;
    private final String device_id;
    private final String operation;

    private ImmutableAuthorizeParams(String agent_id, String device_id, String operation) {
        this.agent_id = agent_id;
        this.device_id = device_id;
        this.operation = operation;
    }

    /**
     * @return The value of the {@code agent_id} attribute
     */
    @Override
    public String agent_id() {
        return agent_id;
    }

    /**
     * @return The value of the {@code device_id} attribute
     */
    @Override
    public String device_id() {
        return device_id;
    }

    /**
     * @return The value of the {@code operation} attribute
     */
    @Override
    public String operation() {
        return operation;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AuthorizeParams#agent_id() agent_id} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for agent_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAuthorizeParams withAgent_id(String value) {
        // Comparing before the null check means a null value gives false here and then fails with
        // NullPointerException("agent_id") on the next line.
        if (this.agent_id.equals(value)) return this;
        String newValue = requireNonNull(value, "agent_id");
        return new ImmutableAuthorizeParams(newValue, this.device_id, this.operation);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AuthorizeParams#device_id() device_id} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for device_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAuthorizeParams withDevice_id(String value) {
        // A null value reaches the requireNonNull below and throws
        // NullPointerException("device_id").
        if (this.device_id.equals(value)) return this;
        String newValue = requireNonNull(value, "device_id");
        return new ImmutableAuthorizeParams(this.agent_id, newValue, this.operation);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AuthorizeParams#operation() operation} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for operation
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAuthorizeParams withOperation(String value) {
        // A null value throws NullPointerException("operation") below instead of being stored.
        if (this.operation.equals(value)) return this;
        String newValue = requireNonNull(value, "operation");
        return new ImmutableAuthorizeParams(this.agent_id, this.device_id, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableAuthorizeParams} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableAuthorizeParams
                && equalTo((ImmutableAuthorizeParams) another);
    }

    private boolean equalTo(ImmutableAuthorizeParams another) {
        // Calls equals directly with no null guard, which relies on the non-null invariant set by
        // the builder.
        return agent_id.equals(another.agent_id)
                && device_id.equals(another.device_id)
                && operation.equals(another.operation);
    }

    /**
     * Computes a hash code from attributes: {@code agent_id}, {@code device_id}, {@code operation}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Same 33-multiplier hash starting from 5381; there is no null handling, because the
        // attributes are never null.
        int h = 5381;
        h += (h << 5) + agent_id.hashCode();
        h += (h << 5) + device_id.hashCode();
        h += (h << 5) + operation.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code AuthorizeParams} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "AuthorizeParams{"
                + "agent_id=" + agent_id
                + ", device_id=" + device_id
                + ", operation=" + operation
                + "}";
    }

    private static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * Creates an immutable copy of a {@link AuthorizeParams} value.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable AuthorizeParams instance
     */
    public static ImmutableAuthorizeParams copyOf(AuthorizeParams instance) {
        if (instance instanceof ImmutableAuthorizeParams) {
            return (ImmutableAuthorizeParams) instance;
        }
        return ImmutableAuthorizeParams.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableAuthorizeParams ImmutableAuthorizeParams}.
     * <pre>
     * ImmutableAuthorizeParams.builder()
     *    .agent_id(String)
     *    .device_id(String)
     *    .operation(String)
     *    .build();
     * </pre>
     *
     * @return A new ImmutableAuthorizeParams builder
     */
    public static ImmutableAuthorizeParams.Builder builder() {
        return new ImmutableAuthorizeParams.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableAuthorizeParams ImmutableAuthorizeParams}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     */
    public static final class Builder {
        /**
         * Each required attribute owns one bit. initBits starts at 0x7 with all three bits set,
         * meaning nothing is set yet, and each setter clears its bit.
         */
        private static final long INIT_BIT_AGENT_ID = 0x1L;
        private static final long INIT_BIT_DEVICE_ID = 0x2L;
        private static final long INIT_BIT_OPERATION = 0x4L;
        private long initBits = 0x7L;

        private String agent_id;
        private String device_id;
        private String operation;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code AuthorizeParams} instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(AuthorizeParams instance) {
            // from calls each setter with no null skipping, so a source returning null for any
            // attribute throws NullPointerException.
            requireNonNull(instance, "instance");
            agent_id(instance.agent_id());
            device_id(instance.device_id());
            operation(instance.operation());
            return this;
        }

        /**
         * Initializes the value for the {@link AuthorizeParams#agent_id() agent_id} attribute.
         *
         * @param agent_id The value for agent_id
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder agent_id(String agent_id) {
            this.agent_id = requireNonNull(agent_id, "agent_id");
            // Clearing the bit again on a repeated call is harmless; the last value set is the one
            // built.
            initBits &= ~INIT_BIT_AGENT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link AuthorizeParams#device_id() device_id} attribute.
         *
         * @param device_id The value for device_id
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder device_id(String device_id) {
            this.device_id = requireNonNull(device_id, "device_id");
            initBits &= ~INIT_BIT_DEVICE_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link AuthorizeParams#operation() operation} attribute.
         *
         * @param operation The value for operation
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder operation(String operation) {
            this.operation = requireNonNull(operation, "operation");
            initBits &= ~INIT_BIT_OPERATION;
            return this;
        }

        /**
         * Builds a new {@link ImmutableAuthorizeParams ImmutableAuthorizeParams}.
         *
         * @return An immutable instance of AuthorizeParams
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableAuthorizeParams build() {
            // Any remaining bit means an attribute was never set. Example: if only agent_id is
            // set, initBits is 0x6 and the message lists [device_id, operation].
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableAuthorizeParams(agent_id, device_id, operation);
        }

        private String formatRequiredAttributesMessage() {
            // Collects the names of the missing attributes in declaration order for the exception
            // message.
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_AGENT_ID) != 0) attributes.add("agent_id");
            if ((initBits & INIT_BIT_DEVICE_ID) != 0) attributes.add("device_id");
            if ((initBits & INIT_BIT_OPERATION) != 0) attributes.add("operation");
            return "Cannot build AuthorizeParams, some of required attributes are not set " + attributes;
        }
    }
}
