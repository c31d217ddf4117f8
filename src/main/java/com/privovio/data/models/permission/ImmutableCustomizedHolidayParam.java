package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Value type whose instances come only from the builder or the with* copy methods, because the
 * constructor is private. name, start_time and end_time are never null in any instance, while id
 * and description may be null.
 */
public final class ImmutableCustomizedHolidayParam implements CustomizedHolidayParam {
    private final String id;
    private final String name;
    private final int repeat;
    private final String start_time;
    private final String end_time;
    private final int system;
    private final String description;

    /**
     * Performs no checks of its own. Every caller has already rejected null for name, start_time
     * and end_time, and equalTo and hashCode rely on that.
     */
    private ImmutableCustomizedHolidayParam(
            String id,
            String name,
            int repeat,
            String start_time,
            String end_time,
            int system,
            String description) {
        this.id = id;
        this.name = name;
        this.repeat = repeat;
        this.start_time = start_time;
        this.end_time = end_time;
        this.system = system;
        this.description = description;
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
     * @return The value of the {@code repeat} attribute
     */
    @Override
    public int repeat() {
        return repeat;
    }

    /**
     * @return The value of the {@code start_time} attribute
     */
    @Override
    public String start_time() {
        return start_time;
    }

    /**
     * @return The value of the {@code end_time} attribute
     */
    @Override
    public String end_time() {
        return end_time;
    }

    /**
     * @return The value of the {@code system} attribute
     */
    @Override
    public int system() {
        return system;
    }

    /**
     * @return The value of the {@code description} attribute
     */
    @Override
    public String description() {
        return description;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomizedHolidayParam#id() id} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomizedHolidayParam withId(String value) {
        // id is nullable, so the comparison goes through Objects.equals and a null value is
        // accepted and stored.
        if (Objects.equals(this.id, value)) return this;
        return new ImmutableCustomizedHolidayParam(value, this.name, this.repeat, this.start_time, this.end_time, this.system, this.description);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomizedHolidayParam#name() name} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomizedHolidayParam withName(String value) {
        // The equality test runs before the null check. A null value makes equals return false,
        // and requireNonNull then throws NullPointerException naming "name". An equal value
        // returns this, so no new object is made.
        if (this.name.equals(value)) return this;
        String newValue = Objects.requireNonNull(value, "name");
        return new ImmutableCustomizedHolidayParam(this.id, newValue, this.repeat, this.start_time, this.end_time, this.system, this.description);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomizedHolidayParam#repeat() repeat} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for repeat
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomizedHolidayParam withRepeat(int value) {
        // Primitive comparison; a value equal to the current one returns the same instance.
        if (this.repeat == value) return this;
        return new ImmutableCustomizedHolidayParam(this.id, this.name, value, this.start_time, this.end_time, this.system, this.description);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomizedHolidayParam#start_time() start_time} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for start_time
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomizedHolidayParam withStart_time(String value) {
        // Same order as withName: a null value fails equals and is then rejected with
        // NullPointerException naming "start_time".
        if (this.start_time.equals(value)) return this;
        String newValue = Objects.requireNonNull(value, "start_time");
        return new ImmutableCustomizedHolidayParam(this.id, this.name, this.repeat, newValue, this.end_time, this.system, this.description);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomizedHolidayParam#end_time() end_time} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for end_time
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomizedHolidayParam withEnd_time(String value) {
        // Null is rejected the same way, with "end_time" as the message.
        if (this.end_time.equals(value)) return this;
        String newValue = Objects.requireNonNull(value, "end_time");
        return new ImmutableCustomizedHolidayParam(this.id, this.name, this.repeat, this.start_time, newValue, this.system, this.description);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomizedHolidayParam#system() system} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for system
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomizedHolidayParam withSystem(int value) {
        if (this.system == value) return this;
        return new ImmutableCustomizedHolidayParam(this.id, this.name, this.repeat, this.start_time, this.end_time, value, this.description);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link CustomizedHolidayParam#description() description} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for description
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableCustomizedHolidayParam withDescription(String value) {
        // description is nullable, so null is a valid new value, and Objects.equals handles null
        // on either side.
        if (Objects.equals(this.description, value)) return this;
        return new ImmutableCustomizedHolidayParam(this.id, this.name, this.repeat, this.start_time, this.end_time, this.system, value);
    }

    /**
     * Only another ImmutableCustomizedHolidayParam can be equal. A different
     * CustomizedHolidayParam implementation with the same values compares unequal, and null fails
     * the instanceof test.
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableCustomizedHolidayParam
                && equalTo((ImmutableCustomizedHolidayParam) another);
    }

    private boolean equalTo(ImmutableCustomizedHolidayParam another) {
        // Required fields are dereferenced directly because they are never null; the nullable id
        // and description go through Objects.equals. This must compare exactly the fields used by
        // hashCode.
        return Objects.equals(id, another.id)
                && name.equals(another.name)
                && repeat == another.repeat
                && start_time.equals(another.start_time)
                && end_time.equals(another.end_time)
                && system == another.system
                && Objects.equals(description, another.description);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code name}, {@code repeat}, {@code start_time}, {@code end_time}, {@code system}, {@code description}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step computes h = 33 * h + fieldHash, since h + (h << 5) is 33h. With a null id the
        // first step gives 5381 * 33 + 0 = 177573. Int overflow wraps silently.
        int h = 5381;
        h += (h << 5) + Objects.hashCode(id);
        h += (h << 5) + name.hashCode();
        h += (h << 5) + repeat;
        h += (h << 5) + start_time.hashCode();
        h += (h << 5) + end_time.hashCode();
        h += (h << 5) + system;
        h += (h << 5) + Objects.hashCode(description);
        return h;
    }

    /**
     * Prints the immutable value {@code CustomizedHolidayParam} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // A null id or description prints as the text "null".
        return "CustomizedHolidayParam{id=" + id + ", name=" + name + ", repeat=" + repeat + ", start_time=" + start_time + ", end_time=" + end_time + ", system=" + system + ", description=" + description +  "}";
    }

    /**
     * Creates an immutable copy of a {@link CustomizedHolidayParam} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable CustomizedHolidayParam instance
     */
    public static ImmutableCustomizedHolidayParam copyOf(CustomizedHolidayParam instance) {
        // An instance of this class is returned as is. Any other implementation is copied through
        // the builder, which throws NullPointerException if instance is null or if its name,
        // start_time or end_time accessor returns null.
        if (instance instanceof ImmutableCustomizedHolidayParam) {
            return (ImmutableCustomizedHolidayParam) instance;
        }
        return ImmutableCustomizedHolidayParam.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableCustomizedHolidayParam ImmutableCustomizedHolidayParam}.
     * <pre>
     * ImmutableCustomizedHolidayParam.builder()
     *    .id(String | null) // nullable {@link CustomizedHolidayParam#id() id}
     *    .name(String) // required {@link CustomizedHolidayParam#name() name}
     *    .repeat(int) // required {@link CustomizedHolidayParam#repeat() repeat}
     *    .start_time(String) // required {@link CustomizedHolidayParam#start_time() start_time}
     *    .end_time(String) // required {@link CustomizedHolidayParam#end_time() end_time}
     *    .system(int) // required {@link CustomizedHolidayParam#system() system}
     *    .description(String | null) // nullable {@link CustomizedHolidayParam#description() description}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableCustomizedHolidayParam builder
     */
    public static ImmutableCustomizedHolidayParam.Builder builder() {
        return new ImmutableCustomizedHolidayParam.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableCustomizedHolidayParam ImmutableCustomizedHolidayParam}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        /**
         * Each required attribute owns one bit; id and description are optional and have none.
         */
        private static final long INIT_BIT_NAME = 0x1L;
        private static final long INIT_BIT_REPEAT = 0x2L;
        private static final long INIT_BIT_START_TIME = 0x4L;
        private static final long INIT_BIT_END_TIME = 0x8L;
        private static final long INIT_BIT_SYSTEM = 0x10L;
        /**
         * 0x1f is the five required bits 0x1 to 0x10 combined. Each required setter clears its
         * bit, and build accepts only zero.
         */
        private long initBits = 0x1fL;

        private String id;
        private String name;
        private int repeat;
        private String start_time;
        private String end_time;
        private int system;
        private String description;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code CustomizedHolidayParam} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(CustomizedHolidayParam instance) {
            // A null instance throws here before any field is touched.
            Objects.requireNonNull(instance, "instance");
            String idValue = instance.id();
            // Optional values are copied only when non-null, so a value already set on this
            // builder is kept rather than overwritten with null.
            if (idValue != null) {
                id(idValue);
            }
            // Required attributes are always copied; a null from the instance throws
            // NullPointerException in the setter.
            name(instance.name());
            repeat(instance.repeat());
            start_time(instance.start_time());
            end_time(instance.end_time());
            system(instance.system());
            String descriptionValue = instance.description();
            if (descriptionValue != null) {
                description(descriptionValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link CustomizedHolidayParam#id() id} attribute.
         * @param id The value for id (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomizedHolidayParam#name() name} attribute.
         * @param name The value for name 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder name(String name) {
            // The null check comes before the bit is cleared, so a rejected call leaves name still
            // marked as missing. Calling again replaces the earlier value.
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomizedHolidayParam#repeat() repeat} attribute.
         * @param repeat The value for repeat 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder repeat(int repeat) {
            // The primitive field would hold 0 without any call, so the bit is what tells an
            // explicit 0 apart from an unset value.
            this.repeat = repeat;
            initBits &= ~INIT_BIT_REPEAT;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomizedHolidayParam#start_time() start_time} attribute.
         * @param start_time The value for start_time 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder start_time(String start_time) {
            this.start_time = Objects.requireNonNull(start_time, "start_time");
            initBits &= ~INIT_BIT_START_TIME;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomizedHolidayParam#end_time() end_time} attribute.
         * @param end_time The value for end_time 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder end_time(String end_time) {
            this.end_time = Objects.requireNonNull(end_time, "end_time");
            initBits &= ~INIT_BIT_END_TIME;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomizedHolidayParam#system() system} attribute.
         * @param system The value for system 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder system(int system) {
            this.system = system;
            initBits &= ~INIT_BIT_SYSTEM;
            return this;
        }

        /**
         * Initializes the value for the {@link CustomizedHolidayParam#description() description} attribute.
         * @param description The value for description (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * Builds a new {@link ImmutableCustomizedHolidayParam ImmutableCustomizedHolidayParam}.
         * @return An immutable instance of CustomizedHolidayParam
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableCustomizedHolidayParam build() {
            // Any remaining bit means a required setter was never called; the message names each
            // one.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableCustomizedHolidayParam(id, name, repeat, start_time, end_time, system, description);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            // Names are listed in bit order. Example: with only name and repeat set, initBits is
            // 0x1c and the message ends with [start_time, end_time, system].
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            if ((initBits & INIT_BIT_REPEAT) != 0) attributes.add("repeat");
            if ((initBits & INIT_BIT_START_TIME) != 0) attributes.add("start_time");
            if ((initBits & INIT_BIT_END_TIME) != 0) attributes.add("end_time");
            if ((initBits & INIT_BIT_SYSTEM) != 0) attributes.add("system");
            return "Cannot build CustomizedHolidayParam, some of required attributes are not set " + attributes;
        }
    }
}
