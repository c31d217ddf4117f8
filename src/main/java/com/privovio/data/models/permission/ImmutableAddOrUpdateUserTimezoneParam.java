package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Immutable value holding a required name and a week schedule keyed by string. After construction,
 * name and week_schedule are never null, and the map has no null keys or values.
 */
public final class ImmutableAddOrUpdateUserTimezoneParam
    implements AddOrUpdateUserTimezoneParam {

  private final String name;
  /**
   * Unmodifiable map that keeps insertion order when it has two or more entries. The List values
   * are stored as given, without copying, so their contents are not frozen.
   */
  private final Map<String, List<DaySchedule>> week_schedule;

  private ImmutableAddOrUpdateUserTimezoneParam(
      String name,
      Map<String, List<DaySchedule>> week_schedule) {
    this.name = name;
    this.week_schedule = week_schedule;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code week_schedule} attribute
   */
  @Override
  public Map<String, List<DaySchedule>> week_schedule() {
    return week_schedule;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateUserTimezoneParam#name() name} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdateUserTimezoneParam withName(String value) {
    // name is required, so null throws NullPointerException("name") rather than clearing it.
    String newValue = requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableAddOrUpdateUserTimezoneParam(newValue, this.week_schedule);
  }

  /**
   * Copy the current immutable object by replacing the {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAddOrUpdateUserTimezoneParam withWeek_schedule(Map<String, ? extends List<DaySchedule>> elements) {
    // This is a reference check only. A null map throws NullPointerException from map.size() in
    // createUnmodifiableMap.
    if (this.week_schedule == elements) return this;
    // checkNulls is true because the input comes straight from the caller. A null key or value
    // throws NullPointerException("key") or NullPointerException("value").
    Map<String, List<DaySchedule>> newValue = createUnmodifiableMap(true, false, elements);
    return new ImmutableAddOrUpdateUserTimezoneParam(this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddOrUpdateUserTimezoneParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddOrUpdateUserTimezoneParam
        && equalTo((ImmutableAddOrUpdateUserTimezoneParam) another);
  }

  private boolean equalTo(ImmutableAddOrUpdateUserTimezoneParam another) {
    // Calls equals directly on the fields, which the constructor callers keep non-null. Map
    // equality ignores entry order.
    return name.equals(another.name)
        && week_schedule.equals(another.week_schedule);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code week_schedule}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h = h * 33 + fieldHash scheme as in ImmutableAddOrUpdatePermissionGroupParam, starting
    // from 5381.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + week_schedule.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AddOrUpdateUserTimezoneParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("AddOrUpdateUserTimezoneParam{");
    builder.append("name=").append(name);
    builder.append(", ");
    builder.append("week_schedule=").append(week_schedule);
    return builder.append("}").toString();
  }

  /**
   * Creates an immutable copy of a {@link AddOrUpdateUserTimezoneParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddOrUpdateUserTimezoneParam instance
   */
  public static ImmutableAddOrUpdateUserTimezoneParam copyOf(AddOrUpdateUserTimezoneParam instance) {
    if (instance instanceof ImmutableAddOrUpdateUserTimezoneParam) {
      return (ImmutableAddOrUpdateUserTimezoneParam) instance;
    }
    return ImmutableAddOrUpdateUserTimezoneParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddOrUpdateUserTimezoneParam ImmutableAddOrUpdateUserTimezoneParam}.
   * <pre>
   * ImmutableAddOrUpdateUserTimezoneParam.builder()
   *    .name(String) // required {@link AddOrUpdateUserTimezoneParam#name() name}
   *    .putWeek_schedule|putAllWeek_schedule(String =&gt; List&amp;lt;DaySchedule&amp;gt; entries) // {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} mappings
   *    .build();
   * </pre>
   * @return A new ImmutableAddOrUpdateUserTimezoneParam builder
   */
  public static ImmutableAddOrUpdateUserTimezoneParam.Builder builder() {
    return new ImmutableAddOrUpdateUserTimezoneParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddOrUpdateUserTimezoneParam ImmutableAddOrUpdateUserTimezoneParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts with all required bits set, and a
     * setter clears its bit. build() fails while any bit remains.
     */
    private static final long INIT_BIT_NAME = 0x1L;
    private long initBits = 0x1L;

    private String name;
    /**
     * LinkedHashMap keeps entries in insertion order. Putting the same key again replaces its
     * value but keeps its original position.
     */
    private Map<String, List<DaySchedule>> week_schedule = new LinkedHashMap<String, List<DaySchedule>>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AddOrUpdateUserTimezoneParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddOrUpdateUserTimezoneParam instance) {
      requireNonNull(instance, "instance");
      // name() throws if the source returns a null name, so copying an instance with a null name
      // fails.
      name(instance.name());
      // Entries are merged into the existing map, not replacing it. A null key or value throws
      // NullPointerException partway through, leaving earlier entries added.
      putAllWeek_schedule(instance.week_schedule());
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateUserTimezoneParam#name() name} attribute.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Put one entry to the {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map.
     * @param key The key in the week_schedule map
     * @param value The associated value in the week_schedule map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putWeek_schedule(String key, List<DaySchedule> value) {
      this.week_schedule.put(
          requireNonNull(key, "week_schedule key"),
          requireNonNull(value, "week_schedule value"));
      return this;
    }

    /**
     * Put one entry to the {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putWeek_schedule(Map.Entry<String, ? extends List<DaySchedule>> entry) {
      String k = entry.getKey();
      List<DaySchedule> v = entry.getValue();
      this.week_schedule.put(
          requireNonNull(k, "week_schedule key"),
          requireNonNull(v, "week_schedule value"));
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map. Nulls are not permitted
     * @param entries The entries that will be added to the week_schedule map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder week_schedule(Map<String, ? extends List<DaySchedule>> entries) {
      // The map is cleared before putting, so a null map or a bad entry leaves the builder's
      // schedule empty or partly filled.
      this.week_schedule.clear();
      return putAllWeek_schedule(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AddOrUpdateUserTimezoneParam#week_schedule() week_schedule} map. Nulls are not permitted
     * @param entries The entries that will be added to the week_schedule map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putAllWeek_schedule(Map<String, ? extends List<DaySchedule>> entries) {
      for (Map.Entry<String, ? extends List<DaySchedule>> e : entries.entrySet()) {
        String k = e.getKey();
        List<DaySchedule> v = e.getValue();
        this.week_schedule.put(
            requireNonNull(k, "week_schedule key"),
            requireNonNull(v, "week_schedule value"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddOrUpdateUserTimezoneParam ImmutableAddOrUpdateUserTimezoneParam}.
     * @return An immutable instance of AddOrUpdateUserTimezoneParam
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddOrUpdateUserTimezoneParam build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // checkNulls is false because every put method has already rejected null keys and values.
      // The builder's map is copied into a new map, so later builder changes do not leak into the
      // instance.
      return new ImmutableAddOrUpdateUserTimezoneParam(
          name,
          createUnmodifiableMap(false, false, week_schedule));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build AddOrUpdateUserTimezoneParam, some of required attributes are not set " + attributes;
    }
  }

  /**
   * For 0 or 1 entries, returns the shared empty map or a singleton map. Otherwise the entries are
   * copied into a new LinkedHashMap in source order and wrapped unmodifiable. skipNulls takes
   * precedence over checkNulls when both are set.
   */
  private static <K, V> Map<K, V> createUnmodifiableMap(boolean checkNulls, boolean skipNulls, Map<? extends K, ? extends V> map) {
    switch (map.size()) {
    case 0: return Collections.emptyMap();
    case 1: {
      Map.Entry<? extends K, ? extends V> e = map.entrySet().iterator().next();
      K k = e.getKey();
      V v = e.getValue();
      if (checkNulls) {
        requireNonNull(k, "key");
        requireNonNull(v, "value");
      }
      // Reached only when checkNulls is false. With skipNulls set, a single entry with a null key
      // or value gives an empty map.
      if (skipNulls && (k == null || v == null)) {
        return Collections.emptyMap();
      }
      return Collections.singletonMap(k, v);
    }
    default: {
      Map<K, V> linkedMap = new LinkedHashMap<K, V>(map.size());
      if (skipNulls || checkNulls) {
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
          K k = e.getKey();
          V v = e.getValue();
          if (skipNulls) {
            if (k == null || v == null) continue;
          } else if (checkNulls) {
            requireNonNull(k, "key");
            requireNonNull(v, "value");
          }
          linkedMap.put(k, v);
        }
      } else {
        linkedMap.putAll(map);
      }
      return Collections.unmodifiableMap(linkedMap);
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
