package com.privovio.data.models.da;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value for one door access record; every String attribute is non-null once built, since
 * the builder rejects null and build() refuses missing attributes.
 */
public final class ImmutableDoorAccessLog implements DoorAccessLog {
  private final String door_entry_direction;
  private final String door_entry_type;
  private final String id;
  private final String name;
  private final long time;
  private final String result;

  private ImmutableDoorAccessLog(
      String door_entry_direction,
      String door_entry_type,
      String id,
      String name,
      long time,
      String result) {
    this.door_entry_direction = door_entry_direction;
    this.door_entry_type = door_entry_type;
    this.id = id;
    this.name = name;
    this.time = time;
    this.result = result;
  }

  /**
   * @return The value of the {@code door_entry_direction} attribute
   */
  @Override
  public String door_entry_direction() {
    return door_entry_direction;
  }

  /**
   * @return The value of the {@code door_entry_type} attribute
   */
  @Override
  public String door_entry_type() {
    return door_entry_type;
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
   * @return The value of the {@code time} attribute
   */
  @Override
  public long time() {
    return time;
  }

  /**
   * @return The value of the {@code result} attribute
   */
  @Override
  public String result() {
    return result;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DoorAccessLog#door_entry_direction() door_entry_direction} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for door_entry_direction
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDoorAccessLog withDoor_entry_direction(String value) {
    // The equality check runs before the null check, so a null argument throws
    // NullPointerException from equals() here rather than the named message from requireNonNull.
    if (this.door_entry_direction.equals(value)) return this;
    String newValue = requireNonNull(value, "door_entry_direction");
    return new ImmutableDoorAccessLog(
        newValue,
        this.door_entry_type,
        this.id,
        this.name,
        this.time,
        this.result);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DoorAccessLog#door_entry_type() door_entry_type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for door_entry_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDoorAccessLog withDoor_entry_type(String value) {
    if (this.door_entry_type.equals(value)) return this;
    String newValue = requireNonNull(value, "door_entry_type");
    return new ImmutableDoorAccessLog(
        this.door_entry_direction,
        newValue,
        this.id,
        this.name,
        this.time,
        this.result);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DoorAccessLog#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDoorAccessLog withId(String value) {
    if (this.id.equals(value)) return this;
    String newValue = requireNonNull(value, "id");
    return new ImmutableDoorAccessLog(
        this.door_entry_direction,
        this.door_entry_type,
        newValue,
        this.name,
        this.time,
        this.result);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DoorAccessLog#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDoorAccessLog withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableDoorAccessLog(
        this.door_entry_direction,
        this.door_entry_type,
        this.id,
        newValue,
        this.time,
        this.result);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DoorAccessLog#time() time} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for time
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDoorAccessLog withTime(long value) {
    // Primitive comparison; no null check is needed for a long, and an equal value returns this
    // without allocating.
    if (this.time == value) return this;
    return new ImmutableDoorAccessLog(
        this.door_entry_direction,
        this.door_entry_type,
        this.id,
        this.name,
        value,
        this.result);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DoorAccessLog#result() result} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for result
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDoorAccessLog withResult(String value) {
    if (this.result.equals(value)) return this;
    String newValue = requireNonNull(value, "result");
    return new ImmutableDoorAccessLog(
        this.door_entry_direction,
        this.door_entry_type,
        this.id,
        this.name,
        this.time,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDoorAccessLog} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDoorAccessLog
        && equalTo((ImmutableDoorAccessLog) another);
  }

  /**
   * Compares every attribute with plain equals() because none can be null in a built instance.
   */
  private boolean equalTo(ImmutableDoorAccessLog another) {
    return door_entry_direction.equals(another.door_entry_direction)
        && door_entry_type.equals(another.door_entry_type)
        && id.equals(another.id)
        && name.equals(another.name)
        && time == another.time
        && result.equals(another.result);
  }

  /**
   * Throws NullPointerException whose message is only the attribute name, so callers can tell
   * which field was missing.
   */
  private static <T> T requireNonNull(T value, String attribute) {
    if (value == null) {
      throw new NullPointerException(attribute);
    }
    return value;
  }

  /**
   * Computes a hash code from attributes: {@code door_entry_direction}, {@code door_entry_type}, {@code id}, {@code name}, {@code time}, {@code result}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Rolling hash seeded with 5381; each step computes h*33 plus the next field hash, with int
    // overflow wrapping silently. For example, an empty first string gives 5381 + 172192 + 0 =
    // 177573 after one step.
    int h = 5381;
    h += (h << 5) + door_entry_direction.hashCode();
    h += (h << 5) + door_entry_type.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    // Long.hashCode folds the high and low 32 bits of time, so values differing only above bit 31
    // still change the hash.
    h += (h << 5) + Long.hashCode(time);
    h += (h << 5) + result.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code DoorAccessLog} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Prints every attribute in declaration order; two instances with equal values produce the
    // same text.
    return "DoorAccessLog{"
        + "door_entry_direction=" + door_entry_direction
        + ", door_entry_type=" + door_entry_type
        + ", id=" + id
        + ", name=" + name
        + ", time=" + time
        + ", result=" + result
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link DoorAccessLog} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DoorAccessLog instance
   */
  public static ImmutableDoorAccessLog copyOf(DoorAccessLog instance) {
    // Already-immutable instances are returned as is rather than copied, which holds because the
    // class is final and its fields cannot change.
    if (instance instanceof ImmutableDoorAccessLog) {
      return (ImmutableDoorAccessLog) instance;
    }
    return ImmutableDoorAccessLog.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDoorAccessLog ImmutableDoorAccessLog}.
   * <pre>
   * ImmutableDoorAccessLog.builder()
   *    .door_entry_direction(String) // required {@link DoorAccessLog#door_entry_direction() door_entry_direction}
   *    .door_entry_type(String) // required {@link DoorAccessLog#door_entry_type() door_entry_type}
   *    .id(String) // required {@link DoorAccessLog#id() id}
   *    .name(String) // required {@link DoorAccessLog#name() name}
   *    .time(long) // required {@link DoorAccessLog#time() time}
   *    .result(String) // required {@link DoorAccessLog#result() result}
   *    .build();
   * </pre>
   * @return A new ImmutableDoorAccessLog builder
   */
  public static ImmutableDoorAccessLog.Builder builder() {
    return new ImmutableDoorAccessLog.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDoorAccessLog ImmutableDoorAccessLog}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute; the bits must stay distinct powers of two so that clearing
     * one never clears another.
     */
    private static final long INIT_BIT_DOOR_ENTRY_DIRECTION = 0x1L;
    private static final long INIT_BIT_DOOR_ENTRY_TYPE = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_NAME = 0x8L;
    private static final long INIT_BIT_TIME = 0x10L;
    private static final long INIT_BIT_RESULT = 0x20L;
    /**
     * 0x3f has all six bits set, meaning nothing is initialized yet; adding a required attribute
     * means adding a bit and widening this mask.
     */
    private long initBits = 0x3fL;

    private String door_entry_direction;
    private String door_entry_type;
    private String id;
    private String name;
    private long time;
    private String result;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DoorAccessLog} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(DoorAccessLog instance) {
      // Fails fast with the name "instance" before any accessor is called, so a null source leaves
      // the builder untouched.
      requireNonNull(instance, "instance");
      door_entry_direction(instance.door_entry_direction());
      door_entry_type(instance.door_entry_type());
      id(instance.id());
      name(instance.name());
      time(instance.time());
      result(instance.result());
      return this;
    }

    /**
     * Initializes the value for the {@link DoorAccessLog#door_entry_direction() door_entry_direction} attribute.
     * @param door_entry_direction The value for door_entry_direction 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder door_entry_direction(String door_entry_direction) {
      this.door_entry_direction = requireNonNull(door_entry_direction, "door_entry_direction");
      // Clears the bit on every call, so setting an attribute twice is allowed and the last value
      // wins.
      initBits &= ~INIT_BIT_DOOR_ENTRY_DIRECTION;
      return this;
    }

    /**
     * Initializes the value for the {@link DoorAccessLog#door_entry_type() door_entry_type} attribute.
     * @param door_entry_type The value for door_entry_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder door_entry_type(String door_entry_type) {
      this.door_entry_type = requireNonNull(door_entry_type, "door_entry_type");
      initBits &= ~INIT_BIT_DOOR_ENTRY_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link DoorAccessLog#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link DoorAccessLog#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link DoorAccessLog#time() time} attribute.
     * @param time The value for time 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder time(long time) {
      // time has no null check; zero is accepted and counts as set once this clears its bit.
      this.time = time;
      initBits &= ~INIT_BIT_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link DoorAccessLog#result() result} attribute.
     * @param result The value for result 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder result(String result) {
      this.result = requireNonNull(result, "result");
      initBits &= ~INIT_BIT_RESULT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDoorAccessLog ImmutableDoorAccessLog}.
     * @return An immutable instance of DoorAccessLog
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableDoorAccessLog build() {
      // Any remaining bit means a required attribute was never set, so no half-filled instance can
      // be built.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDoorAccessLog(
          door_entry_direction,
          door_entry_type,
          id,
          name,
          time,
          result);
    }

    /**
     * Lists missing attributes in bit order, for example "[id, time]" when only those two were
     * never set.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DOOR_ENTRY_DIRECTION) != 0) attributes.add("door_entry_direction");
      if ((initBits & INIT_BIT_DOOR_ENTRY_TYPE) != 0) attributes.add("door_entry_type");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_TIME) != 0) attributes.add("time");
      if ((initBits & INIT_BIT_RESULT) != 0) attributes.add("result");
      return "Cannot build DoorAccessLog, some of required attributes are not set " + attributes;
    }
  }
}
