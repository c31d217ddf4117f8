package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Value type with two required non-null strings and three optional lists that may be null. Unlike
 * the other value type, the lists are stored and returned as the caller's own mutable ArrayList
 * instances.
 */
public final class ImmutableAddOrUpdateMultiPermissionGroupParams
    implements AddOrUpdateMultiPermissionGroupParams {
  private final String item_id;
  private final String item_type;
  /**
   * These fields hold the caller's own list objects, so a change made to the list after building
   * also shows in equals, hashCode and toString.
   */
  private final ArrayList<PermissionGroupItemParam> permission_item_add;
  private final ArrayList<PermissionGroupItemParam> permission_item_delete;
  private final ArrayList<PermissionGroupItemParam> permission_items;

  private ImmutableAddOrUpdateMultiPermissionGroupParams(
      String item_id,
      String item_type,
      ArrayList<PermissionGroupItemParam> permission_item_add,
      ArrayList<PermissionGroupItemParam> permission_item_delete,
      ArrayList<PermissionGroupItemParam> permission_items) {
    this.item_id = item_id;
    this.item_type = item_type;
    this.permission_item_add = permission_item_add;
    this.permission_item_delete = permission_item_delete;
    this.permission_items = permission_items;
  }

  @Override
  public String item_id() {
    return item_id;
  }

  @Override
  public String item_type() {
    return item_type;
  }

  @Override
  public ArrayList<PermissionGroupItemParam> permission_item_add() {
    return permission_item_add;
  }

  @Override
  public ArrayList<PermissionGroupItemParam> permission_item_delete() {
    return permission_item_delete;
  }

  @Override
  public ArrayList<PermissionGroupItemParam> permission_items() {
    return permission_items;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateMultiPermissionGroupParams#item_id() item_id} attribute.
   * A value equality check is used to prevent copying of similar value.
   * @param value A new value for item_id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdateMultiPermissionGroupParams withItem_id(String value) {
    // The equality check runs before the null check, so passing null throws a NullPointerException
    // from equals rather than the "item_id" message.
    if (this.item_id.equals(value)) return this;
    String newValue = requireNonNull(value, "item_id");
    return new ImmutableAddOrUpdateMultiPermissionGroupParams(
        newValue,
        this.item_type,
        this.permission_item_add,
        this.permission_item_delete,
        this.permission_items);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateMultiPermissionGroupParams#item_type() item_type} attribute.
   * A value equality check is used to prevent copying of similar value.
   * @param value A new value for item_type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdateMultiPermissionGroupParams withItem_type(String value) {
    // Same order as in withItem_id: a null argument fails in equals before requireNonNull can give
    // its message.
    if (this.item_type.equals(value)) return this;
    String newValue = requireNonNull(value, "item_type");
    return new ImmutableAddOrUpdateMultiPermissionGroupParams(
        this.item_id,
        newValue,
        this.permission_item_add,
        this.permission_item_delete,
        this.permission_items);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateMultiPermissionGroupParams#permission_item_add() permission_item_add} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for permission_item_add
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdateMultiPermissionGroupParams withPermission_item_add(ArrayList<PermissionGroupItemParam> value) {
    // No copy and no null check are made here: null clears the attribute, and the given list is
    // shared as it is.
    if (this.permission_item_add == value) return this;
    ArrayList<PermissionGroupItemParam> newValue = value;
    return new ImmutableAddOrUpdateMultiPermissionGroupParams(
        this.item_id,
        this.item_type,
        newValue,
        this.permission_item_delete,
        this.permission_items);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateMultiPermissionGroupParams#permission_item_delete() permission_item_delete} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for permission_item_delete
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdateMultiPermissionGroupParams withPermission_item_delete(ArrayList<PermissionGroupItemParam> value) {
    // A null value is accepted and stored, the same as for permission_item_add.
    if (this.permission_item_delete == value) return this;
    ArrayList<PermissionGroupItemParam> newValue = value;
    return new ImmutableAddOrUpdateMultiPermissionGroupParams(
        this.item_id,
        this.item_type,
        this.permission_item_add,
        newValue,
        this.permission_items);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdateMultiPermissionGroupParams#permission_items() permission_items} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for permission_items
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdateMultiPermissionGroupParams withPermission_items(ArrayList<PermissionGroupItemParam> value) {
    // A null value is accepted and stored; an equal but distinct list still produces a new
    // instance.
    if (this.permission_items == value) return this;
    ArrayList<PermissionGroupItemParam> newValue = value;
    return new ImmutableAddOrUpdateMultiPermissionGroupParams(
        this.item_id,
        this.item_type,
        this.permission_item_add,
        this.permission_item_delete,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddOrUpdateMultiPermissionGroupParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddOrUpdateMultiPermissionGroupParams
        && equalTo((ImmutableAddOrUpdateMultiPermissionGroupParams) another);
  }

  private boolean equalTo(ImmutableAddOrUpdateMultiPermissionGroupParams another) {
    // The two required strings are never null, so they are compared directly; the optional lists
    // go through the null-tolerant helper.
    return item_id.equals(another.item_id)
        && item_type.equals(another.item_type)
        && equals(permission_item_add, another.permission_item_add)
        && equals(permission_item_delete, another.permission_item_delete)
        && equals(permission_items, another.permission_items);
  }

  /**
   * Two nulls count as equal, and null never equals a non-null list.
   */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * A null list adds 0 to the hash, matching the null handling in equals.
   */
  private static int hashCode(Object a) {
    return a != null ? a.hashCode() : 0;
  }

  /**
   * Computes a hash code from attributes: {@code item_id}, {@code item_type}, {@code permission_item_add}, {@code permission_item_delete}, {@code permission_items}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Uses the same h * 33 + field hash scheme as the other value type, with null lists
    // contributing 0.
    int h = 5381;
    h += (h << 5) + item_id.hashCode();
    h += (h << 5) + item_type.hashCode();
    h += (h << 5) + hashCode(permission_item_add);
    h += (h << 5) + hashCode(permission_item_delete);
    h += (h << 5) + hashCode(permission_items);
    return h;
  }

  /**
   * Prints the immutable value {@code AddOrUpdateMultiPermissionGroupParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AddOrUpdateMultiPermissionGroupParams{"
        + "item_id=" + item_id
        + ", item_type=" + item_type
        + ", permission_item_add=" + permission_item_add
        + ", permission_item_delete=" + permission_item_delete
        + ", permission_items=" + permission_items
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AddOrUpdateMultiPermissionGroupParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddOrUpdateMultiPermissionGroupParams instance
   */
  public static ImmutableAddOrUpdateMultiPermissionGroupParams copyOf(AddOrUpdateMultiPermissionGroupParams instance) {
    // Returned as is, even though its lists may be mutable, because the instance's own fields
    // cannot be reassigned.
    if (instance instanceof ImmutableAddOrUpdateMultiPermissionGroupParams) {
      return (ImmutableAddOrUpdateMultiPermissionGroupParams) instance;
    }
    return ImmutableAddOrUpdateMultiPermissionGroupParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddOrUpdateMultiPermissionGroupParams ImmutableAddOrUpdateMultiPermissionGroupParams}.
   * <pre>
   * ImmutableAddOrUpdateMultiPermissionGroupParams.builder()
   *    .item_id(String) // required {@link AddOrUpdateMultiPermissionGroupParams#item_id() item_id}
   *    .item_type(String) // required {@link AddOrUpdateMultiPermissionGroupParams#item_type() item_type}
   *    .permission_item_add(ArrayList&lt;com.privovio.data.models.permission.PermissionGroupItemParam&gt;) // optional {@link AddOrUpdateMultiPermissionGroupParams#permission_item_add() permission_item_add}
   *    .permission_item_delete(ArrayList&lt;com.privovio.data.models.permission.PermissionGroupItemParam&gt;) // optional {@link AddOrUpdateMultiPermissionGroupParams#permission_item_delete() permission_item_delete}
   *    .permission_items(ArrayList&lt;com.privovio.data.models.permission.PermissionGroupItemParam&gt;) // optional {@link AddOrUpdateMultiPermissionGroupParams#permission_items() permission_items}
   *    .build();
   * </pre>
   * @return A new ImmutableAddOrUpdateMultiPermissionGroupParams builder
   */
  public static ImmutableAddOrUpdateMultiPermissionGroupParams.Builder builder() {
    return new ImmutableAddOrUpdateMultiPermissionGroupParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddOrUpdateMultiPermissionGroupParams ImmutableAddOrUpdateMultiPermissionGroupParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ITEM_ID = 0x1L;
    private static final long INIT_BIT_ITEM_TYPE = 0x2L;
    /**
     * Both required bits start set (0x1 | 0x2 = 0x3); build fails until item_id and item_type are
     * both given.
     */
    private long initBits = 0x3L;

    private String item_id;
    private String item_type;
    private ArrayList<PermissionGroupItemParam> permission_item_add;
    private ArrayList<PermissionGroupItemParam> permission_item_delete;
    private ArrayList<PermissionGroupItemParam> permission_items;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AddOrUpdateMultiPermissionGroupParams} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddOrUpdateMultiPermissionGroupParams instance) {
      requireNonNull(instance, "instance");
      item_id(instance.item_id());
      item_type(instance.item_type());
      // A null list from the source is skipped, so a value already set in the builder stays in
      // place.
      ArrayList<PermissionGroupItemParam> permission_item_addValue = instance.permission_item_add();
      if (permission_item_addValue != null) {
        permission_item_add(permission_item_addValue);
      }
      ArrayList<PermissionGroupItemParam> permission_item_deleteValue = instance.permission_item_delete();
      if (permission_item_deleteValue != null) {
        permission_item_delete(permission_item_deleteValue);
      }
      ArrayList<PermissionGroupItemParam> permission_itemsValue = instance.permission_items();
      if (permission_itemsValue != null) {
        permission_items(permission_itemsValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateMultiPermissionGroupParams#item_id() item_id} attribute.
     * @param item_id The value for item_id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder item_id(String item_id) {
      this.item_id = requireNonNull(item_id, "item_id");
      // Clears only the item_id bit, leaving item_type still required.
      initBits &= ~INIT_BIT_ITEM_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateMultiPermissionGroupParams#item_type() item_type} attribute.
     * @param item_type The value for item_type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder item_type(String item_type) {
      this.item_type = requireNonNull(item_type, "item_type");
      initBits &= ~INIT_BIT_ITEM_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateMultiPermissionGroupParams#permission_item_add() permission_item_add} attribute.
     * @param permission_item_add The value for permission_item_add (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder permission_item_add(ArrayList<PermissionGroupItemParam> permission_item_add) {
      // No null check and no copy are made: null is allowed, and the reference is kept as given.
      this.permission_item_add = permission_item_add;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateMultiPermissionGroupParams#permission_item_delete() permission_item_delete} attribute.
     * @param permission_item_delete The value for permission_item_delete (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder permission_item_delete(ArrayList<PermissionGroupItemParam> permission_item_delete) {
      this.permission_item_delete = permission_item_delete;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdateMultiPermissionGroupParams#permission_items() permission_items} attribute.
     * @param permission_items The value for permission_items (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder permission_items(ArrayList<PermissionGroupItemParam> permission_items) {
      this.permission_items = permission_items;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddOrUpdateMultiPermissionGroupParams ImmutableAddOrUpdateMultiPermissionGroupParams}.
     * @return An immutable instance of AddOrUpdateMultiPermissionGroupParams
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAddOrUpdateMultiPermissionGroupParams build() {
      // Only the two string attributes are checked; the list attributes may still be null at build
      // time.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The builder's list references go into the instance directly, so the built object shares
      // them with anyone who holds those lists.
      return new ImmutableAddOrUpdateMultiPermissionGroupParams(
          item_id, item_type, permission_item_add, permission_item_delete, permission_items);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // With both attributes missing, the message lists them as [item_id, item_type].
      if ((initBits & INIT_BIT_ITEM_ID) != 0) attributes.add("item_id");
      if ((initBits & INIT_BIT_ITEM_TYPE) != 0) attributes.add("item_type");
      return "Cannot build AddOrUpdateMultiPermissionGroupParams, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }
}
