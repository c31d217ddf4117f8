package com.privovio.data.models.da;

import java.util.ArrayList;
import java.util.List;

/**
 * Strict implementation: id and name are always non-null.
 */
public final class ImmutableCompanyItem implements CompanyItem {
    private final String id;
    private final String name;

    private ImmutableCompanyItem(String id, String name) {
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
     * Copy the current immutable object by setting a value for the {@link CompanyItem#id() id} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCompanyItem withId(String value) {
        // A null value fails in the requireNonNull below with NullPointerException("id").
        if (this.id.equals(value)) return this;
        String newValue = requireNonNull(value, "id");
        return new ImmutableCompanyItem(newValue, this.name);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CompanyItem#name() name} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCompanyItem withName(String value) {
        // A null value throws NullPointerException("name") in the next line.
        if (this.name.equals(value)) return this;
        String newValue = requireNonNull(value, "name");
        return new ImmutableCompanyItem(this.id, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableCompanyItem} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableCompanyItem
                && equalTo((ImmutableCompanyItem) another);
    }

    private boolean equalTo(ImmutableCompanyItem another) {
        // No null guard is needed here, because the builder and the with-methods forbid nulls.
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
        // Example with both attributes set: h = 5381*33 + id hash, then h*33 + name hash; int
        // overflow simply wraps around.
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + name.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code CompanyItem} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "CompanyItem{"
                + "id=" + id
                + ", name=" + name
                + "}";
    }

    private static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * Creates a builder for {@link ImmutableCompanyItem ImmutableCompanyItem}.
     * <pre>
     * ImmutableCompanyItem.builder()
     *    .id(String)
     *    .name(String)
     *    .build();
     * </pre>
     *
     * @return A new ImmutableCompanyItem builder
     */
    public static ImmutableCompanyItem.Builder builder() {
        return new ImmutableCompanyItem.Builder();
    }

    /**
     * Creates an immutable copy of a {@link CompanyItem} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable CompanyItem instance
     */
    public static ImmutableCompanyItem copyOf(CompanyItem instance) {
        if (instance instanceof ImmutableCompanyItem) {
            return (ImmutableCompanyItem) instance;
        }
        return ImmutableCompanyItem.builder()
                .from(instance)
                .build();
    }

    /**
     * Builds instances of type {@link ImmutableCompanyItem ImmutableCompanyItem}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     */
    public static final class Builder {
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_NAME = 0x2L;
        /**
         * Value 0x3 means both id and name are still unset; build fails until both bits are
         * cleared.
         */
        private long initBits = 0x3L;

        private String id;
        private String name;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code CompanyItem} instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(CompanyItem instance) {
            // A source returning null for id or name throws NullPointerException rather than being
            // skipped.
            requireNonNull(instance, "instance");
            id(instance.id());
            name(instance.name());
            return this;
        }

        /**
         * Initializes the value for the {@link CompanyItem#id() id} attribute.
         *
         * @param id The value for id
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder id(String id) {
            this.id = requireNonNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link CompanyItem#name() name} attribute.
         *
         * @param name The value for name
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder name(String name) {
            this.name = requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Builds a new {@link ImmutableCompanyItem ImmutableCompanyItem}.
         *
         * @return An immutable instance of CompanyItem
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableCompanyItem build() {
            // A nonzero value means at least one attribute was never set. Example: if only id is
            // set, initBits is 0x2 and the message lists [name].
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableCompanyItem(id, name);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            return "Cannot build CompanyItem, some of required attributes are not set " + attributes;
        }
    }
}
