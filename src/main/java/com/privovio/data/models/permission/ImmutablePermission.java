package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Value type in which id and name are both required and never null in any built instance.
 */
public final class ImmutablePermission implements Permission {
    private final String id;
    private final String name;

    private ImmutablePermission(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * @return The value of the {@code id} attribute
     */
    @Override
    public String id() {
        return id;
    }

    /**
     * @return The value of the {@code name} attribute
     */
    @Override
    public String name() {
        return name;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Permission#id() id} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePermission withId(String value) {
        // The comparison runs first. A null value makes equals return false, and requireNonNull
        // then throws NullPointerException naming "id". An equal value returns this.
        if (this.id.equals(value)) return this;
        String newValue = Objects.requireNonNull(value, "id");
        return new ImmutablePermission(newValue, this.name);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Permission#name() name} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePermission withName(String value) {
        if (this.name.equals(value)) return this;
        String newValue = Objects.requireNonNull(value, "name");
        return new ImmutablePermission(this.id, newValue);
    }

    /**
     * Only another ImmutablePermission can be equal; other Permission implementations never are.
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutablePermission
                && equalTo((ImmutablePermission) another);
    }

    private boolean equalTo(ImmutablePermission another) {
        // Both fields are dereferenced directly because neither can be null.
        return id.equals(another.id)
                && name.equals(another.name);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code name}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // h becomes 33 * h + fieldHash at each step. No null guard is needed because both fields
        // are required. Overflow wraps silently.
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + name.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code Permission} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "Permission{id=" + id + ", name=" + name +  "}";
    }

    /**
     * Creates an immutable copy of a {@link Permission} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable Permission instance
     */
    public static ImmutablePermission copyOf(Permission instance) {
        if (instance instanceof ImmutablePermission) {
            return (ImmutablePermission) instance;
        }
        return ImmutablePermission.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutablePermission ImmutablePermission}.
     * <pre>
     * ImmutablePermission.builder()
     *    .id(String) // required {@link Permission#id() id}
     *    .name(String) // required {@link Permission#name() name}
     *    .build();
     * </pre>
     *
     * @return A new ImmutablePermission builder
     */
    public static ImmutablePermission.Builder builder() {
        return new ImmutablePermission.Builder();
    }

    /**
     * Builds instances of type {@link ImmutablePermission ImmutablePermission}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_NAME = 0x2L;
        /**
         * 0x3 is the id bit 0x1 plus the name bit 0x2; build accepts only zero.
         */
        private long initBits = 0x3L;

        private String id;
        private String name;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code Permission} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(Permission instance) {
            Objects.requireNonNull(instance, "instance");
            // No null skipping here. Both attributes are required, so a null from either accessor
            // throws NullPointerException.
            id(instance.id());
            name(instance.name());
            return this;
        }

        /**
         * Initializes the value for the {@link Permission#id() id} attribute.
         * @param id The value for id 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder id(String id) {
            // The null check runs before the bit is cleared, so a rejected id leaves the builder
            // still reporting id as missing.
            this.id = Objects.requireNonNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link Permission#name() name} attribute.
         * @param name The value for name 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Builds a new {@link ImmutablePermission ImmutablePermission}.
         * @return An immutable instance of Permission
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutablePermission build() {
            // Example: with only name set, initBits is 0x1 and the message lists [id].
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutablePermission(id, name);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            return "Cannot build Permission, some of required attributes are not set " + attributes;
        }
    }
}
