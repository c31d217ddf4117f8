package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Value type with a required non-null name and a day_schedule list that never changes after
 * construction and never holds null elements.
 */
public final class ImmutableAddOrUpdateHolidayTimezoneParam implements AddOrUpdateHolidayTimezoneParam {
  private final String name;
  private final List<DaySchedule> day_schedule;

  /**
   * Stores the given arguments as they are, so every caller passes a non-null name and an
   * unmodifiable list.
   */
  private ImmutableAddOrUpdateHolidayTimezoneParam(String name, List<DaySchedule> day_schedule) {
    this.name = name;
    this.day_schedule = day_schedule;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public List<DaySchedule> day_schedule() {
    return day_schedule;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateHolidayTimezoneParam#name() name} attribute.
   * A value equality check is used to prevent copying of similar value.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdateHolidayTimezoneParam withName(String value) {
    // The equality check comes before the null check, so passing null throws a
    // NullPointerException from equals on the current name rather than the "name" message.
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableAddOrUpdateHolidayTimezoneParam(newValue, this.day_schedule);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAddOrUpdateHolidayTimezoneParam withDay_schedule(DaySchedule... elements) {
    // The array is always copied into a fresh list, so changing the caller's array later leaves
    // this copy unchanged; a null element throws a NullPointerException.
    List<DaySchedule> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableAddOrUpdateHolidayTimezoneParam(this.name, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of day_schedule elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAddOrUpdateHolidayTimezoneParam withDay_schedule(Iterable<? extends DaySchedule> elements) {
    // Only the identical list instance returns this; an equal list with different identity still
    // produces a new copy.
    if (this.day_schedule == elements) return this;
    // Copying with null checks means an empty input gives the shared empty list, and a null
    // element fails before any object is built.
    List<DaySchedule> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableAddOrUpdateHolidayTimezoneParam(this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddOrUpdateHolidayTimezoneParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddOrUpdateHolidayTimezoneParam
        && equalTo((ImmutableAddOrUpdateHolidayTimezoneParam) another);
  }

  private boolean equalTo(ImmutableAddOrUpdateHolidayTimezoneParam another) {
    // Both fields are non-null in every instance, so equals can be called on them without null
    // guards.
    return name.equals(another.name)
        && day_schedule.equals(another.day_schedule);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code day_schedule}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starts at 5381 and each step computes h * 33 + field hash, so the order of the fields
    // changes the result.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + day_schedule.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AddOrUpdateHolidayTimezoneParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AddOrUpdateHolidayTimezoneParam{"
        + "name=" + name
        + ", day_schedule=" + day_schedule
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddOrUpdateHolidayTimezoneParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddOrUpdateHolidayTimezoneParam instance
   */
  public static ImmutableAddOrUpdateHolidayTimezoneParam copyOf(AddOrUpdateHolidayTimezoneParam instance) {
    // An instance of this class cannot change, so it is returned as it is instead of being copied.
    if (instance instanceof ImmutableAddOrUpdateHolidayTimezoneParam) {
      return (ImmutableAddOrUpdateHolidayTimezoneParam) instance;
    }
    return ImmutableAddOrUpdateHolidayTimezoneParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddOrUpdateHolidayTimezoneParam ImmutableAddOrUpdateHolidayTimezoneParam}.
   * <pre>
   * ImmutableAddOrUpdateHolidayTimezoneParam.builder()
   *    .name(String) // required {@link AddOrUpdateHolidayTimezoneParam#name() name}
   *    .addDay_schedule|addAllDay_schedule(com.privovio.data.models.permission.DaySchedule) // {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} elements
   *    .build();
   * </pre>
   * @return A new ImmutableAddOrUpdateHolidayTimezoneParam builder
   */
  public static ImmutableAddOrUpdateHolidayTimezoneParam.Builder builder() {
    return new ImmutableAddOrUpdateHolidayTimezoneParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddOrUpdateHolidayTimezoneParam ImmutableAddOrUpdateHolidayTimezoneParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute has one bit; build is allowed only after every such bit has been
     * cleared.
     */
    private static final long INIT_BIT_NAME = 0x1L;
    private long initBits = 0x1L;

    private String name;
    /**
     * The builder keeps its own growable list; build copies it, so later adds to the builder do
     * not reach instances already built.
     */
    private List<DaySchedule> day_schedule = new ArrayList<DaySchedule>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AddOrUpdateHolidayTimezoneParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddOrUpdateHolidayTimezoneParam instance) {
      requireNonNull(instance, "instance");
      name(instance.name());
      // Elements are added to any already in the builder rather than replacing them, so calling
      // from twice doubles the schedule.
      addAllDay_schedule(instance.day_schedule());
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateHolidayTimezoneParam#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      // Clears the name bit, so build no longer reports name as missing.
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Adds one element to {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} list.
     * @param element A day_schedule element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDay_schedule(DaySchedule element) {
      this.day_schedule.add(requireNonNull(element, "day_schedule element"));
      return this;
    }

    /**
     * Adds elements to {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} list.
     * @param elements An array of day_schedule elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDay_schedule(DaySchedule... elements) {
      for (DaySchedule element : elements) {
        this.day_schedule.add(requireNonNull(element, "day_schedule element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} list.
     * @param elements An iterable of day_schedule elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder day_schedule(Iterable<? extends DaySchedule> elements) {
      // The list is cleared first, so this replaces the elements, while the add methods append to
      // them.
      this.day_schedule.clear();
      return addAllDay_schedule(elements);
    }

    /**
     * Adds elements to {@link AddOrUpdateHolidayTimezoneParam#day_schedule() day_schedule} list.
     * @param elements An iterable of day_schedule elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllDay_schedule(Iterable<? extends DaySchedule> elements) {
      for (DaySchedule element : elements) {
        this.day_schedule.add(requireNonNull(element, "day_schedule element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddOrUpdateHolidayTimezoneParam ImmutableAddOrUpdateHolidayTimezoneParam}.
     * @return An immutable instance of AddOrUpdateHolidayTimezoneParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddOrUpdateHolidayTimezoneParam build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Passes clone=true because the builder keeps and may reuse its list; without the copy,
      // later builder changes would show through the built instance.
      return new ImmutableAddOrUpdateHolidayTimezoneParam(name, createUnmodifiableList(true, day_schedule));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // Lists only the attributes whose bits are still set, so the exception says exactly which
      // required values were never given.
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build AddOrUpdateHolidayTimezoneParam, some of required attributes are not set " + attributes;
    }
  }

  /**
   * With checkNulls set, a null element throws; with skipNulls set, nulls are dropped first. An
   * empty Collection returns the shared empty list without iterating.
   */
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
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Sizes 0 and 1 use compact JDK lists. With clone false, the passed list is wrapped without
   * copying, so it must not be changed or shared afterwards.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // The list is trimmed because it is kept for the life of the instance, so spare capacity
        // would stay allocated.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }
}
