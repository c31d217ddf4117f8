package com.privovio.data.models.building;

import java.util.ArrayList;
import java.util.List;

/**
 * Only door_location_id is required. The three id lists may be null, and each is kept as the
 * caller's reference without a copy.
 */
public final class ImmutableAddOrUpdateMultiGarmeBexParams implements AddOrUpdateMultiGarmeBexParams {
  private final ArrayList<String> door_group_ids;
  private final ArrayList<String> door_group_ids_to_add;
  private final ArrayList<String> door_group_ids_to_delete;
  private final String door_location_id;

  private ImmutableAddOrUpdateMultiGarmeBexParams(
      ArrayList<String> door_group_ids,
      ArrayList<String> door_group_ids_to_add,
      ArrayList<String> door_group_ids_to_delete,
      String door_location_id) {
    this.door_group_ids = door_group_ids;
    this.door_group_ids_to_add = door_group_ids_to_add;
    this.door_group_ids_to_delete = door_group_ids_to_delete;
    this.door_location_id = door_location_id;
  }

  /**
   * @return The value of the {@code door_group_ids} attribute
   */
  @Override
  public ArrayList<String> door_group_ids() {
    return door_group_ids;
  }

  /**
   * @return The value of the {@code door_group_ids_to_add} attribute
   */
  @Override
  public ArrayList<String> door_group_ids_to_add() {
    return door_group_ids_to_add;
  }

  /**
   * @return The value of the {@code door_group_ids_to_delete} attribute
   */
  @Override
  public ArrayList<String> door_group_ids_to_delete() {
    return door_group_ids_to_delete;
  }

  /**
   * @return The value of the {@code door_location_id} attribute
   */
  @Override
  public String door_location_id() {
    return door_location_id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateMultiGarmeBexParams#door_group_ids() door_group_ids} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for door_group_ids (can be {@code null})
   * @return A new AddOrUpdateMultiGarmeBexParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddOrUpdateMultiGarmeBexParams withDoor_group_ids(ArrayList<String> value) {
    // This is a reference check, so passing the same list object returns this even if that list
    // was modified in the meantime.
    if (this.door_group_ids == value) {
      return this;
    }
    return new ImmutableAddOrUpdateMultiGarmeBexParams(
        value,
        this.door_group_ids_to_add,
        this.door_group_ids_to_delete,
        this.door_location_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateMultiGarmeBexParams#door_group_ids_to_add() door_group_ids_to_add} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for door_group_ids_to_add (can be {@code null})
   * @return A new AddOrUpdateMultiGarmeBexParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddOrUpdateMultiGarmeBexParams withDoor_group_ids_to_add(ArrayList<String> value) {
    if (this.door_group_ids_to_add == value) {
      return this;
    }
    return new ImmutableAddOrUpdateMultiGarmeBexParams(
        this.door_group_ids,
        value,
        this.door_group_ids_to_delete,
        this.door_location_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateMultiGarmeBexParams#door_group_ids_to_delete() door_group_ids_to_delete} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for door_group_ids_to_delete (can be {@code null})
   * @return A new AddOrUpdateMultiGarmeBexParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddOrUpdateMultiGarmeBexParams withDoor_group_ids_to_delete(ArrayList<String> value) {
    if (this.door_group_ids_to_delete == value) {
      return this;
    }
    return new ImmutableAddOrUpdateMultiGarmeBexParams(
        this.door_group_ids,
        this.door_group_ids_to_add,
        value,
        this.door_location_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateMultiGarmeBexParams#door_location_id() door_location_id} attribute.
   * A value strict equality check (equals/hashCode) is used to compare attribute values to determine if a new instance should be returned.
   * @param value A new value for door_location_id
   * @return A new AddOrUpdateMultiGarmeBexParams instance.
   *         If the same value was assigned before, returns {@code this}.
   */
  public final ImmutableAddOrUpdateMultiGarmeBexParams withDoor_location_id(String value) {
    // door_location_id is never null on a built instance, so calling equals on it directly cannot
    // throw. A null argument still fails in requireNonNull.
    if (this.door_location_id.equals(value)) {
      return this;
    }
    String newValue = requireNonNull(value, "door_location_id");
    return new ImmutableAddOrUpdateMultiGarmeBexParams(
        this.door_group_ids,
        this.door_group_ids_to_add,
        this.door_group_ids_to_delete,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddOrUpdateMultiGarmeBexParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddOrUpdateMultiGarmeBexParams
        && equalTo((ImmutableAddOrUpdateMultiGarmeBexParams) another);
  }

  private boolean equalTo(ImmutableAddOrUpdateMultiGarmeBexParams another) {
    // The lists are compared by contents through ArrayList.equals, and null is equal only to null.
    return equals(door_group_ids, another.door_group_ids)
        && equals(door_group_ids_to_add, another.door_group_ids_to_add)
        && equals(door_group_ids_to_delete, another.door_group_ids_to_delete)
        && door_location_id.equals(another.door_location_id);
  }

  /**
   * Computes a hash code from attributes: {@code door_group_ids}, {@code door_group_ids_to_add}, {@code door_group_ids_to_delete}, {@code door_location_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h*33 + fieldHash, with int overflow wrapping. The fixed order of the four
    // attributes is part of the result.
    int h = 5381;
    h += (h << 5) + hashCode(door_group_ids);
    h += (h << 5) + hashCode(door_group_ids_to_add);
    h += (h << 5) + hashCode(door_group_ids_to_delete);
    h += (h << 5) + door_location_id.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AddOrUpdateMultiGarmeBexParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AddOrUpdateMultiGarmeBexParams{"
        + "door_group_ids=" + door_group_ids
        + ", door_group_ids_to_add=" + door_group_ids_to_add
        + ", door_group_ids_to_delete=" + door_group_ids_to_delete
        + ", door_location_id=" + door_location_id
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddOrUpdateMultiGarmeBexParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddOrUpdateMultiGarmeBexParams instance
   */
  public static ImmutableAddOrUpdateMultiGarmeBexParams copyOf(AddOrUpdateMultiGarmeBexParams instance) {
    if (instance instanceof ImmutableAddOrUpdateMultiGarmeBexParams) {
      return (ImmutableAddOrUpdateMultiGarmeBexParams) instance;
    }
    return ImmutableAddOrUpdateMultiGarmeBexParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddOrUpdateMultiGarmeBexParams ImmutableAddOrUpdateMultiGarmeBexParams}.
   *
   * @return A new ImmutableAddOrUpdateMultiGarmeBexParams builder
   */
  public static ImmutableAddOrUpdateMultiGarmeBexParams.Builder builder() {
    return new ImmutableAddOrUpdateMultiGarmeBexParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddOrUpdateMultiGarmeBexParams ImmutableAddOrUpdateMultiGarmeBexParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_DOOR_LOCATION_ID = 0x1L;
    /**
     * Only door_location_id must be set before build. The lists can be omitted and are then null.
     */
    private long initBits = 0x1L;

    private ArrayList<String> door_group_ids;
    private ArrayList<String> door_group_ids_to_add;
    private ArrayList<String> door_group_ids_to_delete;
    private String door_location_id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddOrUpdateMultiGarmeBexParams instance) {
      requireNonNull(instance, "instance");
      ArrayList<String> door_group_idsValue = instance.door_group_ids();
      // A null list in the source leaves any list already set on this builder in place, instead of
      // clearing it.
      if (door_group_idsValue != null) {
        door_group_ids(door_group_idsValue);
      }
      ArrayList<String> door_group_ids_to_addValue = instance.door_group_ids_to_add();
      if (door_group_ids_to_addValue != null) {
        door_group_ids_to_add(door_group_ids_to_addValue);
      }
      ArrayList<String> door_group_ids_to_deleteValue = instance.door_group_ids_to_delete();
      if (door_group_ids_to_deleteValue != null) {
        door_group_ids_to_delete(door_group_ids_to_deleteValue);
      }
      // This is called last and unconditionally, so a null door_location_id throws after the lists
      // have already been copied into the builder.
      door_location_id(instance.door_location_id());
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateMultiGarmeBexParams#door_group_ids() door_group_ids} attribute.
     * @param door_group_ids The value for door_group_ids (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder door_group_ids(ArrayList<String> door_group_ids) {
      this.door_group_ids = door_group_ids;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateMultiGarmeBexParams#door_group_ids_to_add() door_group_ids_to_add} attribute.
     * @param door_group_ids_to_add The value for door_group_ids_to_add (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder door_group_ids_to_add(ArrayList<String> door_group_ids_to_add) {
      this.door_group_ids_to_add = door_group_ids_to_add;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateMultiGarmeBexParams#door_group_ids_to_delete() door_group_ids_to_delete} attribute.
     * @param door_group_ids_to_delete The value for door_group_ids_to_delete (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder door_group_ids_to_delete(ArrayList<String> door_group_ids_to_delete) {
      this.door_group_ids_to_delete = door_group_ids_to_delete;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateMultiGarmeBexParams#door_location_id() door_location_id} attribute.
     * @param door_location_id The value for door_location_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder door_location_id(String door_location_id) {
      this.door_location_id = requireNonNull(door_location_id, "door_location_id");
      initBits &= ~INIT_BIT_DOOR_LOCATION_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddOrUpdateMultiGarmeBexParams ImmutableAddOrUpdateMultiGarmeBexParams}.
     * @return An immutable instance of AddOrUpdateMultiGarmeBexParams
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddOrUpdateMultiGarmeBexParams build() {
      // Only the door_location_id bit is tracked, so this fails only when door_location_id() was
      // never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAddOrUpdateMultiGarmeBexParams(
          door_group_ids,
          door_group_ids_to_add,
          door_group_ids_to_delete,
          door_location_id);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DOOR_LOCATION_ID) != 0) attributes.add("door_location_id");
      return "Cannot build AddOrUpdateMultiGarmeBexParams, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Throws a {@link NullPointerException} with the given message if the value is null.
   * @param o value to check
   * @param s message of the exception
   * @return the value itself
   */
  private static <T> T requireNonNull(T o, String s) {
    if (o == null) {
      throw new NullPointerException(s);
    }
    return o;
  }

  /**
   * Computes hashcode of fields.
   * @param o nullable field
   * @return hashCode
   */
  private static int hashCode(Object o) {
    return o != null ? o.hashCode() : 0;
  }

  /**
   * Checks a equality of fields.
   * @param a field 1, nullable
   * @param b field 2, nullable
   * @return {@code true} if equals
   */
  private static boolean equals(Object a, Object b) {
    // This is null-safe equality, used for the optional list attributes.
    return a == b || (a != null && a.equals(b));
  }
}
