package com.privovio.data.models;

import com.privovio.data.models.permission.DaySchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Every attribute here is nullable: neither the constructor nor the builder checks name, address,
 * time_zone, work_time_id or door_type, and work_time may be null or a list.
 */
@SuppressWarnings({"all"})
public final class ImmutableUpdateNameParam implements UpdateNameParam {
  private final String name;
  private final String address;
  private final String time_zone;
  private final List<DaySchedule> work_time;
  private final String work_time_id;
  private final String door_type;

  // The constructor stores its arguments as given, so every caller must pass work_time already
  // wrapped as an unmodifiable list or null.
  private ImmutableUpdateNameParam(
      String name,
      String address,
      String timeZone,
      List<DaySchedule> workTime,
      String workTimeId,
      String doorType) {
    this.name = name;
    this.address = address;
    this.time_zone = timeZone;
    this.work_time = workTime;
    this.work_time_id = workTimeId;
    this.door_type = doorType;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code address} attribute
   */
  @Override
  public String address() {
    return address;
  }

  /**
   * @return The value of the {@code time_zone} attribute
   */
  @Override
  public String time_zone() {
    return time_zone;
  }

  /**
   * @return The value of the {@code work_time} attribute
   */
  @Override
  public List<DaySchedule> work_time() {
    return work_time;
  }

  /**
   * @return The value of the {@code work_time_id} attribute
   */
  @Override
  public String work_time_id() {
    return work_time_id;
  }

  /**
   * @return The value of the {@code door_type} attribute
   */
  @Override
  public String door_type() {
    return door_type;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#name() name} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withName(String value) {
    if (equals(this.name, value)) return this;
    return new ImmutableUpdateNameParam(value, this.address, this.time_zone, this.work_time, this.work_time_id, this.door_type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#address() address} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for address
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withAddress(String value) {
    if (equals(this.address, value)) return this;
    return new ImmutableUpdateNameParam(this.name, value, this.time_zone, this.work_time, this.work_time_id, this.door_type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#time_zone() time_zone} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for time_zone
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withTime_zone(String value) {
    if (equals(this.time_zone, value)) return this;
    return new ImmutableUpdateNameParam(this.name, this.address, value, this.work_time, this.work_time_id, this.door_type);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UpdateNameParam#work_time() work_time}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUpdateNameParam withWork_time(DaySchedule... elements) {
    // A null array clears work_time to null rather than to an empty list, and it always makes a
    // new instance even when work_time is already null.
    if (elements == null) {
      return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, null, this.work_time_id, this.door_type);
    }
    // The array is copied before wrapping, so later writes to the caller's array do not show
    // through; a null element throws NullPointerException.
    java.util.List<DaySchedule> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, newValue, this.work_time_id, this.door_type);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UpdateNameParam#work_time() work_time}.
   * A shallow reference equality check is used on unboxed value of nullable {@code work_time} to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of work_time elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUpdateNameParam withWork_time(Iterable<? extends DaySchedule> elements) {
    // This is a reference check only: an equal but distinct iterable still yields a new instance,
    // while passing back the list from work_time() returns this.
    if (this.work_time == elements) return this;
    // A null iterable clears work_time; an empty one becomes an empty list, so null and empty stay
    // distinct and compare unequal.
    java.util.List<DaySchedule> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, newValue, this.work_time_id, this.door_type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#work_time_id() work_time_id} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for work_time_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withWork_time_id(String value) {
    if (equals(this.work_time_id, value)) return this;
    return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, this.work_time, value, this.door_type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateNameParam#door_type() door_type} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for door_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUpdateNameParam withDoor_type(String value) {
    if (equals(this.door_type, value)) return this;
    return new ImmutableUpdateNameParam(this.name, this.address, this.time_zone, this.work_time, this.work_time_id, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUpdateNameParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUpdateNameParam
        && equalTo((ImmutableUpdateNameParam) another);
  }

  private boolean equalTo(ImmutableUpdateNameParam another) {
    return equals(name, another.name)
        && equals(address, another.address)
        && equals(time_zone, another.time_zone)
        && equals(work_time, another.work_time)
        && equals(work_time_id, another.work_time_id)
        && equals(door_type, another.door_type);
  }

  // Two nulls are equal, which keeps equals and hashCode consistent for the nullable attributes.
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code address}, {@code time_zone}, {@code work_time}, {@code work_time_id}, {@code door_type}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h*33 + field hash, with int overflow wrapping. With every field null
    // the result is 5381 * 33^6.
    int h = 5381;
    h += (h << 5) + hashCode(name);
    h += (h << 5) + hashCode(address);
    h += (h << 5) + hashCode(time_zone);
    h += (h << 5) + hashCode(work_time);
    h += (h << 5) + hashCode(work_time_id);
    h += (h << 5) + hashCode(door_type);
    return h;
  }

  // Null hashes to 0, matching how equals treats two nulls.
  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Prints the immutable value {@code UpdateNameParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "UpdateNameParam{"
        + "name=" + name
        + ", address=" + address
        + ", time_zone=" + time_zone
        + ", work_time=" + work_time
        + ", work_time_id=" + work_time_id
        + ", door_type=" + door_type
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link UpdateNameParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UpdateNameParam instance
   */
  public static ImmutableUpdateNameParam copyOf(UpdateNameParam instance) {
    // An instance that is already immutable is returned without copying, so copyOf on one is free
    // and keeps its identity.
    if (instance instanceof ImmutableUpdateNameParam) {
      return (ImmutableUpdateNameParam) instance;
    }
    return ImmutableUpdateNameParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUpdateNameParam ImmutableUpdateNameParam}.
   * <pre>
   * ImmutableUpdateNameParam.builder()
   *    .name(String) // {@link UpdateNameParam#name() name}
   *    .address(String) // {@link UpdateNameParam#address() address}
   *    .time_zone(String) // {@link UpdateNameParam#time_zone() time_zone}
   *    .addWork_time|addAllWork_time(com.privovio.data.models.permission.DaySchedule) // {@link UpdateNameParam#work_time() work_time} elements
   *    .work_time(Iterable&amp;lt;? extends com.privovio.data.models.permission.DaySchedule&amp;gt;) // {@link UpdateNameParam#work_time() work_time} elements
   *    .work_time_id(String) // {@link UpdateNameParam#work_time_id() work_time_id}
   *    .door_type(String) // {@link UpdateNameParam#door_type() door_type}
   *    .build();
   * </pre>
   * @return A new ImmutableUpdateNameParam builder
   */
  public static ImmutableUpdateNameParam.Builder builder() {
    return new ImmutableUpdateNameParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableUpdateNameParam ImmutableUpdateNameParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String name;
    private String address;
    private String time_zone;
    /**
     * Null here means work_time was never set, and build passes it through as null rather than as
     * an empty list.
     */
    private List<DaySchedule> work_time = null;
    private String work_time_id;
    private String door_type;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UpdateNameParam} instance.
     * Non-null attribute values will replace those already set.
     * Null values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Builder from(UpdateNameParam instance) {
      // Only the source instance must be non-null; its null attributes are skipped, so from never
      // clears a value already set.
      Objects.requireNonNull(instance, "instance");
      String nameValue = instance.name();
      if (nameValue != null) {
        name(nameValue);
      }
      String addressValue = instance.address();
      if (addressValue != null) {
        address(addressValue);
      }
      String timeZoneValue = instance.time_zone();
      if (timeZoneValue != null) {
        time_zone(timeZoneValue);
      }
      List<DaySchedule> workTimeValue = instance.work_time();
      // The elements are appended to any already added, not swapped in, so calling from twice
      // doubles the schedule.
      if (workTimeValue != null) {
        addAllWork_time(workTimeValue);
      }
      String workTimeIdValue = instance.work_time_id();
      if (workTimeIdValue != null) {
        work_time_id(workTimeIdValue);
      }
      String doorTypeValue = instance.door_type();
      if (doorTypeValue != null) {
        door_type(doorTypeValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#address() address} attribute.
     * @param address The value for address 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder address(String address) {
      this.address = address;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#time_zone() time_zone} attribute.
     * @param time_zone The value for time_zone 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder time_zone(String time_zone) {
      this.time_zone = time_zone;
      return this;
    }

    /**
     * Adds one element to {@link UpdateNameParam#work_time() work_time} list.
     * @param element A work_time element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addWork_time(DaySchedule element) {
      if (this.work_time == null) {
        this.work_time = new ArrayList<DaySchedule>();
      }
      // Null elements are rejected one at a time, so when a varargs call fails partway, the
      // earlier elements stay added.
      this.work_time.add(Objects.requireNonNull(element, "work_time element"));
      return this;
    }

    /**
     * Adds elements to {@link UpdateNameParam#work_time() work_time} list.
     * @param elements An array of work_time elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addWork_time(DaySchedule... elements) {
      if (this.work_time == null) {
        this.work_time = new ArrayList<DaySchedule>();
      }
      for (DaySchedule element : elements) {
        this.work_time.add(Objects.requireNonNull(element, "work_time element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link UpdateNameParam#work_time() work_time} list.
     * @param elements An iterable of work_time elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder work_time(Iterable<? extends DaySchedule> elements) {
      // A null argument resets work_time to unset, so build gives null; any other value replaces
      // the list, even an empty one.
      if (elements == null) {
        this.work_time = null;
        return this;
      }
      this.work_time = new ArrayList<DaySchedule>();
      return addAllWork_time(elements);
    }

    /**
     * Adds elements to {@link UpdateNameParam#work_time() work_time} list.
     * @param elements An iterable of work_time elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllWork_time(Iterable<? extends DaySchedule> elements) {
      // Unlike work_time(Iterable), a null argument here throws instead of clearing the list.
      Objects.requireNonNull(elements, "work_time element");
      if (this.work_time == null) {
        this.work_time = new ArrayList<DaySchedule>();
      }
      for (DaySchedule element : elements) {
        this.work_time.add(Objects.requireNonNull(element, "work_time element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#work_time_id() work_time_id} attribute.
     * @param work_time_id The value for work_time_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder work_time_id(String work_time_id) {
      this.work_time_id = work_time_id;
      return this;
    }

    /**
     * Initializes the value for the {@link UpdateNameParam#door_type() door_type} attribute.
     * @param door_type The value for door_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder door_type(String door_type) {
      this.door_type = door_type;
      return this;
    }

    /**
     * Builds a new {@link ImmutableUpdateNameParam ImmutableUpdateNameParam}.
     * @return An immutable instance of UpdateNameParam
     */
    public ImmutableUpdateNameParam build() {
      // The list is cloned (clone = true), so later changes to this builder cannot reach an
      // instance already built.
      return new ImmutableUpdateNameParam(name, address, time_zone, work_time == null ? null : createUnmodifiableList(true, work_time), work_time_id, door_type);
    }
  }

  // Empty collections return the shared empty list right away; other iterables are copied in
  // order, with checkNulls and skipNulls controlling what happens to null elements.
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
      if (checkNulls) Objects.requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  // A list of size 0 or 1 becomes a compact immutable list. A larger one is either copied (clone)
  // or wrapped in place, and that is only correct when the caller owns the list it passes.
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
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
}
