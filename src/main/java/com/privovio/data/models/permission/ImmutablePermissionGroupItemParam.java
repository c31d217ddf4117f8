package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Value type in which only item_type is required; item_id, permission_group_id,
 * resource_action_name and permission_name may be null.
 */
public final class ImmutablePermissionGroupItemParam implements PermissionGroupItemParam {
    private final String item_type;
    private final String item_id;
    private final String permission_group_id;
    private final String resource_action_name;
    private final String permission_name;

    /**
     * No checks of its own. The builder and withItem_type already reject a null item_type, which
     * equalTo and hashCode dereference.
     */
    private ImmutablePermissionGroupItemParam(
            String item_type,
            String item_id,
            String permission_group_id,
            String resource_action_name,
            String permission_name) {
        this.item_type = item_type;
        this.item_id = item_id;
        this.permission_group_id = permission_group_id;
        this.resource_action_name = resource_action_name;
        this.permission_name = permission_name;
    }

    /**
     * @return The value of the {@code item_type} attribute
     */
    @Override
    public String item_type() {
        return item_type;
    }

    /**
     * @return The value of the {@code item_id} attribute
     */
    @Override
    public String item_id() {
        return item_id;
    }

    /**
     * @return The value of the {@code permission_group_id} attribute
     */
    @Override
    public String permission_group_id() {
        return permission_group_id;
    }

    /**
     * @return The value of the {@code resource_action_name} attribute
     */
    @Override
    public String resource_action_name() {
        return resource_action_name;
    }

    /**
     * @return The value of the {@code permission_name} attribute
     */
    @Override
    public String permission_name() {
        return permission_name;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PermissionGroupItemParam#item_type() item_type} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for item_type
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePermissionGroupItemParam withItem_type(String value) {
        // The equality test runs first. Null makes equals return false, and requireNonNull then
        // throws NullPointerException naming "item_type". An equal value returns this.
        if (this.item_type.equals(value)) return this;
        String newValue = Objects.requireNonNull(value, "item_type");
        return new ImmutablePermissionGroupItemParam(
                newValue,
                this.item_id,
                this.permission_group_id,
                this.resource_action_name,
                this.permission_name);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PermissionGroupItemParam#item_id() item_id} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for item_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePermissionGroupItemParam withItem_id(String value) {
        // item_id is nullable; null is stored as a valid value, and Objects.equals handles null on
        // either side.
        if (Objects.equals(this.item_id, value)) return this;
        return new ImmutablePermissionGroupItemParam(this.item_type, value, this.permission_group_id, this.resource_action_name, this.permission_name);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PermissionGroupItemParam#permission_group_id() permission_group_id} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for permission_group_id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePermissionGroupItemParam withPermission_group_id(String value) {
        if (Objects.equals(this.permission_group_id, value)) return this;
        return new ImmutablePermissionGroupItemParam(this.item_type, this.item_id, value, this.resource_action_name, this.permission_name);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PermissionGroupItemParam#resource_action_name() resource_action_name} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for resource_action_name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePermissionGroupItemParam withResource_action_name(String value) {
        if (Objects.equals(this.resource_action_name, value)) return this;
        return new ImmutablePermissionGroupItemParam(this.item_type, this.item_id, this.permission_group_id, value, this.permission_name);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PermissionGroupItemParam#permission_name() permission_name} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for permission_name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePermissionGroupItemParam withPermission_name(String value) {
        if (Objects.equals(this.permission_name, value)) return this;
        return new ImmutablePermissionGroupItemParam(this.item_type, this.item_id, this.permission_group_id, this.resource_action_name, value);
    }

    /**
     * Only another ImmutablePermissionGroupItemParam can be equal; other PermissionGroupItemParam
     * implementations with identical values are not.
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutablePermissionGroupItemParam
                && equalTo((ImmutablePermissionGroupItemParam) another);
    }

    private boolean equalTo(ImmutablePermissionGroupItemParam another) {
        // item_type is dereferenced directly since it is never null, while the four nullable
        // fields use Objects.equals. This must cover the same fields as hashCode.
        return item_type.equals(another.item_type)
                && Objects.equals(item_id, another.item_id)
                && Objects.equals(permission_group_id, another.permission_group_id)
                && Objects.equals(resource_action_name, another.resource_action_name)
                && Objects.equals(permission_name, another.permission_name);
    }

    /**
     * Computes a hash code from attributes: {@code item_type}, {@code item_id}, {@code permission_group_id}, {@code resource_action_name}, {@code permission_name}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step is h = 33 * h + fieldHash, and null fields contribute 0 through
        // Objects.hashCode. So each null optional field only multiplies h by 33. Int overflow
        // wraps silently.
        int h = 5381;
        h += (h << 5) + item_type.hashCode();
        h += (h << 5) + Objects.hashCode(item_id);
        h += (h << 5) + Objects.hashCode(permission_group_id);
        h += (h << 5) + Objects.hashCode(resource_action_name);
        h += (h << 5) + Objects.hashCode(permission_name);
        return h;
    }

    /**
     * Prints the immutable value {@code PermissionGroupItemParam} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // Null optional fields appear as the text "null".
        return "PermissionGroupItemParam{item_type=" + item_type + ", item_id=" + item_id + ", permission_group_id=" + permission_group_id + ", resource_action_name=" + resource_action_name + ", permission_name=" + permission_name +  "}";
    }

    /**
     * Creates an immutable copy of a {@link PermissionGroupItemParam} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable PermissionGroupItemParam instance
     */
    public static ImmutablePermissionGroupItemParam copyOf(PermissionGroupItemParam instance) {
        // Already-immutable instances are returned as is. Others go through the builder, which
        // throws NullPointerException for a null instance or a null item_type.
        if (instance instanceof ImmutablePermissionGroupItemParam) {
            return (ImmutablePermissionGroupItemParam) instance;
        }
        return ImmutablePermissionGroupItemParam.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutablePermissionGroupItemParam ImmutablePermissionGroupItemParam}.
     * <pre>
     * ImmutablePermissionGroupItemParam.builder()
     *    .item_type(String) // required {@link PermissionGroupItemParam#item_type() item_type}
     *    .item_id(String | null) // nullable {@link PermissionGroupItemParam#item_id() item_id}
     *    .permission_group_id(String | null) // nullable {@link PermissionGroupItemParam#permission_group_id() permission_group_id}
     *    .resource_action_name(String | null) // nullable {@link PermissionGroupItemParam#resource_action_name() resource_action_name}
     *    .permission_name(String | null) // nullable {@link PermissionGroupItemParam#permission_name() permission_name}
     *    .build();
     * </pre>
     *
     * @return A new ImmutablePermissionGroupItemParam builder
     */
    public static ImmutablePermissionGroupItemParam.Builder builder() {
        return new ImmutablePermissionGroupItemParam.Builder();
    }

    /**
     * Builds instances of type {@link ImmutablePermissionGroupItemParam ImmutablePermissionGroupItemParam}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        /**
         * item_type is the only required attribute, so one bit tracks it; the nullable strings
         * need none.
         */
        private static final long INIT_BIT_ITEM_TYPE = 0x1L;
        private long initBits = 0x1L;

        private String item_type;
        private String item_id;
        private String permission_group_id;
        private String resource_action_name;
        private String permission_name;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code PermissionGroupItemParam} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(PermissionGroupItemParam instance) {
            Objects.requireNonNull(instance, "instance");
            item_type(instance.item_type());
            // Each optional value is copied only when non-null, so values already set on this
            // builder survive a from call whose source has nulls there.
            String item_idValue = instance.item_id();
            if (item_idValue != null) {
                item_id(item_idValue);
            }
            String permission_group_idValue = instance.permission_group_id();
            if (permission_group_idValue != null) {
                permission_group_id(permission_group_idValue);
            }
            String resource_action_nameValue = instance.resource_action_name();
            if (resource_action_nameValue != null) {
                resource_action_name(resource_action_nameValue);
            }
            String permission_nameValue = instance.permission_name();
            if (permission_nameValue != null) {
                permission_name(permission_nameValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link PermissionGroupItemParam#item_type() item_type} attribute.
         * @param item_type The value for item_type 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder item_type(String item_type) {
            // The null check comes before the bit is cleared, so a rejected call leaves item_type
            // reported as missing by build.
            this.item_type = Objects.requireNonNull(item_type, "item_type");
            initBits &= ~INIT_BIT_ITEM_TYPE;
            return this;
        }

        /**
         * Initializes the value for the {@link PermissionGroupItemParam#item_id() item_id} attribute.
         * @param item_id The value for item_id (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder item_id(String item_id) {
            // Passing null explicitly clears any earlier item_id; only from skips nulls.
            this.item_id = item_id;
            return this;
        }

        /**
         * Initializes the value for the {@link PermissionGroupItemParam#permission_group_id() permission_group_id} attribute.
         * @param permission_group_id The value for permission_group_id (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder permission_group_id(String permission_group_id) {
            this.permission_group_id = permission_group_id;
            return this;
        }

        /**
         * Initializes the value for the {@link PermissionGroupItemParam#resource_action_name() resource_action_name} attribute.
         * @param resource_action_name The value for resource_action_name (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder resource_action_name(String resource_action_name) {
            this.resource_action_name = resource_action_name;
            return this;
        }

        /**
         * Initializes the value for the {@link PermissionGroupItemParam#permission_name() permission_name} attribute.
         * @param permission_name The value for permission_name (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder permission_name(String permission_name) {
            this.permission_name = permission_name;
            return this;
        }

        /**
         * Builds a new {@link ImmutablePermissionGroupItemParam ImmutablePermissionGroupItemParam}.
         * @return An immutable instance of PermissionGroupItemParam
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutablePermissionGroupItemParam build() {
            // A set bit means item_type(...) never succeeded; the message then lists [item_type].
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutablePermissionGroupItemParam(item_type, item_id, permission_group_id, resource_action_name, permission_name);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ITEM_TYPE) != 0) attributes.add("item_type");
            return "Cannot build PermissionGroupItemParam, some of required attributes are not set " + attributes;
        }
    }
}
