package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of {@link AddOrUpdateHolidayGroupParam}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAddOrUpdateHolidayGroupParam.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableAddOrUpdateHolidayGroupParam
        implements AddOrUpdateHolidayGroupParam {
    private final String name;
    private final String site_id;
    private final String description;
    private final String company_id;
    private final String calendar_id;
    private final List<Holiday> customized_holidays;
    private final List<String> holidays;

    private ImmutableAddOrUpdateHolidayGroupParam(
                                                  String name,
                                                  String site_id,
                                                  String description,
                                                  String company_id,
                                                  String calendar_id,
                                                  List<Holiday> customized_holidays,
                                                  List<String> holidays) {
        this.name = name;
        this.site_id = site_id;
        this.description = description;
        this.company_id = company_id;
        this.calendar_id = calendar_id;
        this.customized_holidays = customized_holidays;
        this.holidays = holidays;
    }

    /**
     * @return The value of the {@code name} attribute
     */
    @Override
    public String name() {
        return name;
    }

    /**
     * @return The value of the {@code site_id} attribute
     */
    @Override
    public String site_id() {
        return site_id;
    }

    /**
     * @return The value of the {@code description} attribute
     */
    @Override
    public String description() {
        return description;
    }

    /**
     * @return The value of the {@code company_id} attribute
     */
    @Override
    public String company_id() {
        return company_id;
    }

    /**
     * @return The value of the {@code calendar_id} attribute
     */
    @Override
    public String calendar_id() {
        return calendar_id;
    }

    /**
     * @return The value of the {@code customized_holidays} attribute
     */
    @Override
    public List<Holiday> customized_holidays() {
        return customized_holidays;
    }

    /**
     * @return The value of the {@code holidays} attribute
     */
    @Override
    public List<String> holidays() {
        return holidays;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddOrUpdateHolidayGroupParam#name() name} attribute.
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddOrUpdateHolidayGroupParam withName(String value) {
        // Name is required and never null, so equals can be called on it directly; a null value
        // fails in requireNonNull with "name".
        if (this.name.equals(value)) return this;
        String newValue = requireNonNull(value, "name");
        return new ImmutableAddOrUpdateHolidayGroupParam(
                newValue,
                this.site_id,
                this.description,
                this.company_id,
                this.calendar_id,
                this.customized_holidays,
                this.holidays);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddOrUpdateHolidayGroupParam#site_id() site_id} attribute.
     * @param value A new value for site_id (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddOrUpdateHolidayGroupParam withSite_id(String value) {
        if (equals(this.site_id, value)) return this;
        return new ImmutableAddOrUpdateHolidayGroupParam(
                this.name,
                value,
                this.description,
                this.company_id,
                this.calendar_id,
                this.customized_holidays,
                this.holidays);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddOrUpdateHolidayGroupParam#description() description} attribute.
     * @param value A new value for description (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddOrUpdateHolidayGroupParam withDescription(String value) {
        if (equals(this.description, value)) return this;
        return new ImmutableAddOrUpdateHolidayGroupParam(
                this.name,
                this.site_id,
                value,
                this.company_id,
                this.calendar_id,
                this.customized_holidays,
                this.holidays);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddOrUpdateHolidayGroupParam#company_id() company_id} attribute.
     * @param value A new value for company_id (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddOrUpdateHolidayGroupParam withCompany_id(String value) {
        if (equals(this.company_id, value)) return this;
        return new ImmutableAddOrUpdateHolidayGroupParam(
                this.name,
                this.site_id,
                this.description,
                value,
                this.calendar_id,
                this.customized_holidays,
                this.holidays);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AddOrUpdateHolidayGroupParam#calendar_id() calendar_id} attribute.
     * @param value A new value for calendar_id (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAddOrUpdateHolidayGroupParam withCalendar_id(String value) {
        if (equals(this.calendar_id, value)) return this;
        return new ImmutableAddOrUpdateHolidayGroupParam(
                this.name,
                this.site_id,
                this.description,
                this.company_id,
                value,
                this.customized_holidays,
                this.holidays);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AddOrUpdateHolidayGroupParam#customized_holidays() customized_holidays}.
     * @param elements The elements to set (can be {@code null})
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAddOrUpdateHolidayGroupParam withCustomized_holidays(Holiday... elements) {
        if (elements == null) {
            return new ImmutableAddOrUpdateHolidayGroupParam(
                    this.name,
                    this.site_id,
                    this.description,
                    this.company_id,
                    this.calendar_id,
                    null,
                    this.holidays);
        }
        // The array is copied and checked for null elements, so an empty array gives an empty
        // list, not null.
        List<Holiday> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
        return new ImmutableAddOrUpdateHolidayGroupParam(
                this.name,
                this.site_id,
                this.description,
                this.company_id,
                this.calendar_id,
                newValue,
                this.holidays);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AddOrUpdateHolidayGroupParam#customized_holidays() customized_holidays}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of customized_holidays elements to set (can be {@code null})
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAddOrUpdateHolidayGroupParam withCustomized_holidays(Iterable<? extends Holiday> elements) {
        // Only identity is compared, so an equal but distinct iterable still produces a new copy.
        if (this.customized_holidays == elements) return this;
        List<Holiday> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
        return new ImmutableAddOrUpdateHolidayGroupParam(
                this.name,
                this.site_id,
                this.description,
                this.company_id,
                this.calendar_id,
                newValue,
                this.holidays);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AddOrUpdateHolidayGroupParam#holidays() holidays}.
     * @param elements The elements to set (can be {@code null})
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAddOrUpdateHolidayGroupParam withHolidays(String... elements) {
        if (elements == null) {
            return new ImmutableAddOrUpdateHolidayGroupParam(
                    this.name,
                    this.site_id,
                    this.description,
                    this.company_id,
                    this.calendar_id,
                    this.customized_holidays,
                    null);
        }
        List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
        return new ImmutableAddOrUpdateHolidayGroupParam(
                this.name,
                this.site_id,
                this.description,
                this.company_id,
                this.calendar_id,
                this.customized_holidays,
                newValue);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AddOrUpdateHolidayGroupParam#holidays() holidays}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of holidays elements to set (can be {@code null})
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAddOrUpdateHolidayGroupParam withHolidays(Iterable<String> elements) {
        if (this.holidays == elements) return this;
        List<String> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
        return new ImmutableAddOrUpdateHolidayGroupParam(
                this.name,
                this.site_id,
                this.description,
                this.company_id,
                this.calendar_id,
                this.customized_holidays,
                newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableAddOrUpdateHolidayGroupParam} that have equal attribute values.
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableAddOrUpdateHolidayGroupParam
                && equalTo((ImmutableAddOrUpdateHolidayGroupParam) another);
    }

    private boolean equalTo(ImmutableAddOrUpdateHolidayGroupParam another) {
        return name.equals(another.name)
                && equals(site_id, another.site_id)
                && equals(description, another.description)
                && equals(company_id, another.company_id)
                && equals(calendar_id, another.calendar_id)
                && equals(customized_holidays, another.customized_holidays)
                && equals(holidays, another.holidays);
    }

    private static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Computes a hash code from attributes: {@code name}, {@code site_id}, {@code description}, {@code company_id}, {@code calendar_id}, {@code customized_holidays}, {@code holidays}.
     */
    @Override
    public int hashCode() {
        // Starts at 5381 and for each attribute adds h * 33 plus the attribute's hash, with null
        // attributes adding 0.
        int h = 5381;
        h += (h << 5) + name.hashCode();
        h += (h << 5) + hashCode(site_id);
        h += (h << 5) + hashCode(description);
        h += (h << 5) + hashCode(company_id);
        h += (h << 5) + hashCode(calendar_id);
        h += (h << 5) + hashCode(customized_holidays);
        h += (h << 5) + hashCode(holidays);
        return h;
    }

    /**
     * Prints the immutable value {@code AddOrUpdateHolidayGroupParam} with attribute values.
     */
    @Override
    public String toString() {
        return "AddOrUpdateHolidayGroupParam{"
                + "name=" + name
                + ", site_id=" + site_id
                + ", description=" + description
                + ", company_id=" + company_id
                + ", calendar_id=" + calendar_id
                + ", customized_holidays=" + customized_holidays
                + ", holidays=" + holidays
                + "}";
    }

    /**
     * Creates an immutable copy of a {@link AddOrUpdateHolidayGroupParam} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable AddOrUpdateHolidayGroupParam instance
     */
    public static ImmutableAddOrUpdateHolidayGroupParam copyOf(AddOrUpdateHolidayGroupParam instance) {
        // An instance already of this class is returned as is, because it is immutable.
        if (instance instanceof ImmutableAddOrUpdateHolidayGroupParam) {
            return (ImmutableAddOrUpdateHolidayGroupParam) instance;
        }
        return ImmutableAddOrUpdateHolidayGroupParam.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableAddOrUpdateHolidayGroupParam ImmutableAddOrUpdateHolidayGroupParam}.
     * <pre>
     * ImmutableAddOrUpdateHolidayGroupParam.builder()
     *    .name(String) // required {@link AddOrUpdateHolidayGroupParam#name() name}
     *    .site_id(String | null) // nullable {@link AddOrUpdateHolidayGroupParam#site_id() site_id}
     *    .description(String | null) // nullable {@link AddOrUpdateHolidayGroupParam#description() description}
     *    .company_id(String | null) // nullable {@link AddOrUpdateHolidayGroupParam#company_id() company_id}
     *    .calendar_id(String | null) // nullable {@link AddOrUpdateHolidayGroupParam#calendar_id() calendar_id}
     *    .customized_holidays(List&amp;lt;Holiday&amp;gt; | null) // nullable {@link AddOrUpdateHolidayGroupParam#customized_holidays() customized_holidays}
     *    .holidays(List&amp;lt;String&amp;gt; | null) // nullable {@link AddOrUpdateHolidayGroupParam#holidays() holidays}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableAddOrUpdateHolidayGroupParam builder
     */
    public static ImmutableAddOrUpdateHolidayGroupParam.Builder builder() {
        return new ImmutableAddOrUpdateHolidayGroupParam.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableAddOrUpdateHolidayGroupParam ImmutableAddOrUpdateHolidayGroupParam}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        private static final long INIT_BIT_NAME = 0x1L;
        /**
         * Each set bit stands for one required attribute that has not been set; only name is
         * required, so build() fails until name() clears bit 0x1.
         */
        private long initBits = 0x1L;

        private String name;
        private String site_id;
        private String description;
        private String company_id;
        private String calendar_id;
        private List<Holiday> customized_holidays = null;
        private List<String> holidays = null;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code AddOrUpdateHolidayGroupParam} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder from(AddOrUpdateHolidayGroupParam instance) {
            // Null optional values in the source do not clear values already in the builder, and
            // list elements are appended to the builder's lists rather than replacing them.
            requireNonNull(instance, "instance");
            name(instance.name());
            String site_idValue = instance.site_id();
            if (site_idValue != null) {
                site_id(site_idValue);
            }
            String descriptionValue = instance.description();
            if (descriptionValue != null) {
                description(descriptionValue);
            }
            String company_idValue = instance.company_id();
            if (company_idValue != null) {
                company_id(company_idValue);
            }
            String calendar_idValue = instance.calendar_id();
            if (calendar_idValue != null) {
                calendar_id(calendar_idValue);
            }
            List<Holiday> customized_holidaysValue = instance.customized_holidays();
            if (customized_holidaysValue != null) {
                addAllCustomized_holidays(customized_holidaysValue);
            }
            List<String> holidaysValue = instance.holidays();
            if (holidaysValue != null) {
                addAllHolidays(holidaysValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link AddOrUpdateHolidayGroupParam#name() name} attribute.
         * @param name The value for name
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder name(String name) {
            this.name = requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link AddOrUpdateHolidayGroupParam#site_id() site_id} attribute.
         * @param site_id The value for site_id (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder site_id(String site_id) {
            this.site_id = site_id;
            return this;
        }

        /**
         * Initializes the value for the {@link AddOrUpdateHolidayGroupParam#description() description} attribute.
         * @param description The value for description (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * Initializes the value for the {@link AddOrUpdateHolidayGroupParam#company_id() company_id} attribute.
         * @param company_id The value for company_id (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder company_id(String company_id) {
            this.company_id = company_id;
            return this;
        }

        /**
         * Initializes the value for the {@link AddOrUpdateHolidayGroupParam#calendar_id() calendar_id} attribute.
         * @param calendar_id The value for calendar_id (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder calendar_id(String calendar_id) {
            this.calendar_id = calendar_id;
            return this;
        }

        /**
         * Adds one element to {@link AddOrUpdateHolidayGroupParam#customized_holidays() customized_holidays} list.
         * @param element A customized_holidays element
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder addCustomized_holidays(Holiday element) {
            if (this.customized_holidays == null) {
                this.customized_holidays = new ArrayList<Holiday>();
            }
            this.customized_holidays.add(requireNonNull(element, "customized_holidays element"));
            return this;
        }

        /**
         * Adds elements to {@link AddOrUpdateHolidayGroupParam#customized_holidays() customized_holidays} list.
         * @param elements An array of customized_holidays elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder addCustomized_holidays(Holiday... elements) {
            if (this.customized_holidays == null) {
                this.customized_holidays = new ArrayList<Holiday>();
            }
            // A null array here throws NullPointerException from the loop, not from
            // requireNonNull.
            for (Holiday element : elements) {
                this.customized_holidays.add(requireNonNull(element, "customized_holidays element"));
            }
            return this;
        }


        /**
         * Sets or replaces all elements for {@link AddOrUpdateHolidayGroupParam#customized_holidays() customized_holidays} list.
         * @param elements An iterable of customized_holidays elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder customized_holidays(Iterable<? extends Holiday> elements) {
            // A null iterable makes the list null again, so the built object has null instead of
            // an empty list.
            if (elements == null) {
                this.customized_holidays = null;
                return this;
            }
            this.customized_holidays = new ArrayList<Holiday>();
            return addAllCustomized_holidays(elements);
        }

        /**
         * Adds elements to {@link AddOrUpdateHolidayGroupParam#customized_holidays() customized_holidays} list.
         * @param elements An iterable of customized_holidays elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder addAllCustomized_holidays(Iterable<? extends Holiday> elements) {
            // Unlike customized_holidays(...), this method rejects a null iterable and adds to any
            // elements already present.
            requireNonNull(elements, "customized_holidays element");
            if (this.customized_holidays == null) {
                this.customized_holidays = new ArrayList<Holiday>();
            }
            for (Holiday element : elements) {
                this.customized_holidays.add(requireNonNull(element, "customized_holidays element"));
            }
            return this;
        }

        /**
         * Adds one element to {@link AddOrUpdateHolidayGroupParam#holidays() holidays} list.
         * @param element A holidays element
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder addHolidays(String element) {
            if (this.holidays == null) {
                this.holidays = new ArrayList<String>();
            }
            this.holidays.add(requireNonNull(element, "holidays element"));
            return this;
        }

        /**
         * Adds elements to {@link AddOrUpdateHolidayGroupParam#holidays() holidays} list.
         * @param elements An array of holidays elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder addHolidays(String... elements) {
            if (this.holidays == null) {
                this.holidays = new ArrayList<String>();
            }
            for (String element : elements) {
                this.holidays.add(requireNonNull(element, "holidays element"));
            }
            return this;
        }


        /**
         * Sets or replaces all elements for {@link AddOrUpdateHolidayGroupParam#holidays() holidays} list.
         * @param elements An iterable of holidays elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder holidays(Iterable<String> elements) {
            if (elements == null) {
                this.holidays = null;
                return this;
            }
            this.holidays = new ArrayList<String>();
            return addAllHolidays(elements);
        }

        /**
         * Adds elements to {@link AddOrUpdateHolidayGroupParam#holidays() holidays} list.
         * @param elements An iterable of holidays elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableAddOrUpdateHolidayGroupParam.Builder addAllHolidays(Iterable<String> elements) {
            requireNonNull(elements, "holidays element");
            if (this.holidays == null) {
                this.holidays = new ArrayList<String>();
            }
            for (String element : elements) {
                this.holidays.add(requireNonNull(element, "holidays element"));
            }
            return this;
        }



        /**
         * Builds a new {@link ImmutableAddOrUpdateHolidayGroupParam ImmutableAddOrUpdateHolidayGroupParam}.
         * @return An immutable instance of AddOrUpdateHolidayGroupParam
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableAddOrUpdateHolidayGroupParam build() {
            // Only a missing name can make initBits nonzero.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableAddOrUpdateHolidayGroupParam(
                    name,
                    site_id,
                    description,
                    company_id,
                    calendar_id,
                    customized_holidays == null ? null : createUnmodifiableList(true, customized_holidays),
                    holidays == null ? null : createUnmodifiableList(true, holidays));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            return "Cannot build AddOrUpdateHolidayGroupParam, some of required attributes are not set "
                    + attributes;
        }
    }

    // Creates a defensive copy, optionally checking for or skipping null elements.
    // Reuse the same empty list instance for zero-size content
    private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList<T> list;
        if (iterable instanceof Collection<?>) {
            int size = ((Collection<?>) iterable).size();
            if (size == 0) return Collections.emptyList();
            list = new ArrayList<T>();
        } else {
            list = new ArrayList<T>();
        }
        for (T element : iterable) {
            // skipNulls is checked before checkNulls, so with both flags set, null elements are
            // dropped rather than rejected.
            if (skipNulls && element == null) continue;
            if (checkNulls) requireNonNull(element, "element");
            list.add(element);
        }
        return list;
    }

    // Sizes 0 and 1 always get the JDK's immutable empty or singleton lists. Larger lists are
    // copied when clone is true; otherwise the given list is trimmed and wrapped in place, so the
    // caller must not keep or change it.
    private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
        switch (list.size()) {
            case 0: return Collections.emptyList();
            case 1: return Collections.singletonList(list.get(0));
            default:
                if (clone) {
                    return Collections.unmodifiableList(new ArrayList<T>(list));
                } else {
                    if (list instanceof ArrayList<?>) {
                        ((ArrayList<?>) list).trimToSize();
                    }
                    return Collections.unmodifiableList(list);
                }
        }
    }
    private static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
    // Null contributes 0 to the hash code.
    private static int hashCode(Object object) {
        if (object != null) {
            return object.hashCode();
        }
        return 0;
    }
}
