package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value for adding or updating a permission group. Every attribute may be null, and no
 * attribute is required by the builder. Instances are built only through the Builder or the with*
 * copy methods, because the constructor is private.
 */
public final class ImmutableAddOrUpdatePermissionGroupParam
    implements AddOrUpdatePermissionGroupParam {

  private final String company_id;
  private final String name;
  private final String permission_type;
  private final String description;
  private final String holiday_group_id;
  private final String user_timezone_id;
  private final String holiday_timezone_id;
  private final PermissionGroupUsersParam permission_users;
  /**
   * Either null or an unmodifiable list. Lists built here reject null elements, and a list with 0
   * or 1 elements is an empty or singleton list rather than a copy.
   */
  private final List<PermissionGroupItemParam> permission_items;
  private final String schedule_id;
  private final Boolean activated;
  private final String site_id;

  /**
   * Stores arguments as given, with no copying or checks. Callers inside this class must pass a
   * list that is already unmodifiable, or null.
   */
  private ImmutableAddOrUpdatePermissionGroupParam(
      String company_id,
      String name,
      String permission_type,
      String description,
      String holiday_group_id,
      String user_timezone_id,
      String holiday_timezone_id,
      PermissionGroupUsersParam permission_users,
      List<PermissionGroupItemParam> permission_items,
      String schedule_id,
      Boolean activated,
      String site_id) {
    this.company_id = company_id;
    this.name = name;
    this.permission_type = permission_type;
    this.description = description;
    this.holiday_group_id = holiday_group_id;
    this.user_timezone_id = user_timezone_id;
    this.holiday_timezone_id = holiday_timezone_id;
    this.permission_users = permission_users;
    this.permission_items = permission_items;
    this.schedule_id = schedule_id;
    this.activated = activated;
    this.site_id = site_id;
  }

  /**
   * @return The value of the {@code company_id} attribute
   */
  @Override
  public String company_id() {
    return company_id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code permission_type} attribute
   */
  @Override
  public String permission_type() {
    return permission_type;
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @Override
  public String description() {
    return description;
  }

  /**
   * @return The value of the {@code holiday_group_id} attribute
   */
  @Override
  public String holiday_group_id() {
    return holiday_group_id;
  }

  /**
   * @return The value of the {@code user_timezone_id} attribute
   */
  @Override
  public String user_timezone_id() {
    return user_timezone_id;
  }

  /**
   * @return The value of the {@code holiday_timezone_id} attribute
   */
  @Override
  public String holiday_timezone_id() {
    return holiday_timezone_id;
  }

  /**
   * @return The value of the {@code permission_users} attribute
   */
  @Override
  public PermissionGroupUsersParam permission_users() {
    return permission_users;
  }

  /**
   * @return The value of the {@code permission_items} attribute
   */
  @Override
  public List<PermissionGroupItemParam> permission_items() {
    return permission_items;
  }

  /**
   * @return The value of the {@code schedule_id} attribute
   */
  @Override
  public String schedule_id() {
    return schedule_id;
  }

  /**
   * @return The value of the {@code activated} attribute
   */
  @Override
  public Boolean activated() {
    return activated;
  }

  /**
   * @return The value of the {@code site_id} attribute
   */
  @Override
  public String site_id() {
    return site_id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#company_id() company_id} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for company_id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withCompany_id(String value) {
    // Equal values, including both null, return the same instance, so callers cannot rely on
    // getting a new object.
    if (equals(this.company_id, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        value,
        this.name,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        this.permission_items,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#name() name} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withName(String value) {
    if (equals(this.name, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        value,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        this.permission_items,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#permission_type() permission_type} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for permission_type (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withPermission_type(String value) {
    if (equals(this.permission_type, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        value,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        this.permission_items,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#description() description} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withDescription(String value) {
    if (equals(this.description, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        value,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        this.permission_items,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#holiday_group_id() holiday_group_id} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for holiday_group_id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withHoliday_group_id(String value) {
    if (equals(this.holiday_group_id, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        this.description,
        value,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        this.permission_items,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#user_timezone_id() user_timezone_id} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for user_timezone_id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withUser_timezone_id(String value) {
    if (equals(this.user_timezone_id, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        value,
        this.holiday_timezone_id,
        this.permission_users,
        this.permission_items,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#holiday_timezone_id() holiday_timezone_id} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for holiday_timezone_id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withHoliday_timezone_id(String value) {
    if (equals(this.holiday_timezone_id, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        value,
        this.permission_users,
        this.permission_items,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#permission_users() permission_users} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for permission_users (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withPermission_users(PermissionGroupUsersParam value) {
    // This is a reference check, not equals(), so an equal but distinct users object still
    // produces a new copy.
    if (this.permission_users == value) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        value,
        this.permission_items,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AddOrUpdatePermissionGroupParam#permission_items() permission_items}.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withPermission_items(Iterable<? extends PermissionGroupItemParam> elements) {
    // This is a reference check only. Passing this instance's own list returns this, but any other
    // iterable is copied, even if its contents are equal.
    if (this.permission_items == elements) return this;
    // A null element throws NullPointerException("element"). An empty input becomes the shared
    // empty list. A copied list of two or more elements is trimmed and wrapped without a second
    // copy, because createSafeList already made a private ArrayList.
    List<PermissionGroupItemParam> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        newValue,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AddOrUpdatePermissionGroupParam#permission_items() permission_items}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withPermission_items(PermissionGroupItemParam... elements) {
    // A null varargs array clears the attribute to null and always returns a new instance. There
    // is no equality short-cut in this overload.
    if (elements == null) return new ImmutableAddOrUpdatePermissionGroupParam(
      this.company_id,
      this.name,
      this.permission_type,
      this.description,
      this.holiday_group_id,
      this.user_timezone_id,
      this.holiday_timezone_id,
      this.permission_users,
      null,
      this.schedule_id,
      this.activated,
      this.site_id);
    // The array is only wrapped here. createSafeList then copies it, so later writes to the
    // caller's array do not reach the stored list.
    Iterable<? extends PermissionGroupItemParam> iterable = Arrays.asList(elements);
    // iterable cannot be null at this point because the null array returned above. The null branch
    // is never taken.
    List<PermissionGroupItemParam> newValue = iterable == null ? null : createUnmodifiableList(false, createSafeList(iterable, true, false));
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        newValue,
        this.schedule_id,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#schedule_id() schedule_id} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for schedule_id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withSchedule_id(String value) {
    if (equals(this.schedule_id, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        this.permission_items,
        value,
        this.activated,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#activated() activated} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for activated (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withActivated(Boolean value) {
    if (equals(this.activated, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        this.permission_items,
        this.schedule_id,
        value,
        this.site_id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AddOrUpdatePermissionGroupParam#site_id() site_id} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for site_id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAddOrUpdatePermissionGroupParam withSite_id(String value) {
    if (equals(this.site_id, value)) return this;
    return new ImmutableAddOrUpdatePermissionGroupParam(
        this.company_id,
        this.name,
        this.permission_type,
        this.description,
        this.holiday_group_id,
        this.user_timezone_id,
        this.holiday_timezone_id,
        this.permission_users,
        this.permission_items,
        this.schedule_id,
        this.activated,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAddOrUpdatePermissionGroupParam} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAddOrUpdatePermissionGroupParam
        && equalTo((ImmutableAddOrUpdatePermissionGroupParam) another);
  }

  private boolean equalTo(ImmutableAddOrUpdatePermissionGroupParam another) {
    // permission_items compares by List.equals, so order matters. An empty list and null are not
    // equal.
    return equals(company_id, another.company_id)
        && equals(name, another.name)
        && equals(permission_type, another.permission_type)
        && equals(description, another.description)
        && equals(holiday_group_id, another.holiday_group_id)
        && equals(user_timezone_id, another.user_timezone_id)
        && equals(holiday_timezone_id, another.holiday_timezone_id)
        && equals(permission_users, another.permission_users)
        && equals(permission_items, another.permission_items)
        && equals(schedule_id, another.schedule_id)
        && equals(activated, another.activated)
        && equals(site_id, another.site_id);
  }

  /**
   * Computes a hash code from attributes: {@code company_id}, {@code name}, {@code permission_type}, {@code description}, {@code holiday_group_id}, {@code user_timezone_id}, {@code holiday_timezone_id}, {@code permission_users}, {@code permission_items}, {@code schedule_id}, {@code activated}, {@code site_id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The hash starts at 5381, and each step computes h = h * 33 + fieldHash, because h += (h <<
    // 5) + x adds 32h + x to h. Int overflow wraps silently and is harmless for hashing. A null
    // field contributes 0.
    int h = 5381;
    h += (h << 5) + hashCode(company_id);
    h += (h << 5) + hashCode(name);
    h += (h << 5) + hashCode(permission_type);
    h += (h << 5) + hashCode(description);
    h += (h << 5) + hashCode(holiday_group_id);
    h += (h << 5) + hashCode(user_timezone_id);
    h += (h << 5) + hashCode(holiday_timezone_id);
    h += (h << 5) + hashCode(permission_users);
    h += (h << 5) + hashCode(permission_items);
    h += (h << 5) + hashCode(schedule_id);
    h += (h << 5) + hashCode(activated);
    h += (h << 5) + hashCode(site_id);
    return h;
  }

  /**
   * Prints the immutable value {@code AddOrUpdatePermissionGroupParam} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Null attributes print as "null", and permission_items prints through the list's own
    // toString.
    StringBuilder builder = new StringBuilder("AddOrUpdatePermissionGroupParam{");
    builder.append("company_id=").append(company_id);
    builder.append(", ");
    builder.append("name=").append(name);
    builder.append(", ");
    builder.append("permission_type=").append(permission_type);
    builder.append(", ");
    builder.append("description=").append(description);
    builder.append(", ");
    builder.append("holiday_group_id=").append(holiday_group_id);
    builder.append(", ");
    builder.append("user_timezone_id=").append(user_timezone_id);
    builder.append(", ");
    builder.append("holiday_timezone_id=").append(holiday_timezone_id);
    builder.append(", ");
    builder.append("permission_users=").append(permission_users);
    builder.append(", ");
    builder.append("permission_items=").append(permission_items);
    builder.append(", ");
    builder.append("schedule_id=").append(schedule_id);
    builder.append(", ");
    builder.append("activated=").append(activated);
    builder.append(", ");
    builder.append("site_id=").append(site_id);
    return builder.append("}").toString();
  }

  /**
   * Creates an immutable copy of a {@link AddOrUpdatePermissionGroupParam} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AddOrUpdatePermissionGroupParam instance
   */
  public static ImmutableAddOrUpdatePermissionGroupParam copyOf(AddOrUpdatePermissionGroupParam instance) {
    // An existing immutable instance is returned unchanged, with no copy made. This is sound
    // because every field is final and the list is unmodifiable.
    if (instance instanceof ImmutableAddOrUpdatePermissionGroupParam) {
      return (ImmutableAddOrUpdatePermissionGroupParam) instance;
    }
    // Because from() skips null accessors and a fresh builder starts with all nulls, null
    // attributes stay null in the copy.
    return ImmutableAddOrUpdatePermissionGroupParam.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAddOrUpdatePermissionGroupParam ImmutableAddOrUpdatePermissionGroupParam}.
   * @return A new ImmutableAddOrUpdatePermissionGroupParam builder
   */
  public static ImmutableAddOrUpdatePermissionGroupParam.Builder builder() {
    return new ImmutableAddOrUpdatePermissionGroupParam.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAddOrUpdatePermissionGroupParam ImmutableAddOrUpdatePermissionGroupParam}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {

    private String company_id;
    private String name;
    private String permission_type;
    private String description;
    private String holiday_group_id;
    private String user_timezone_id;
    private String holiday_timezone_id;
    private PermissionGroupUsersParam permission_users;
    /**
     * A null list means permission_items was never set. This stays distinct from an empty list all
     * the way through build().
     */
    private List<PermissionGroupItemParam> permission_items = null;
    private String schedule_id;
    private Boolean activated;
    private String site_id;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#company_id() company_id} attribute.
     * @param company_id The value for company_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder company_id(String company_id) {
      this.company_id = company_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#name() name} attribute.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#permission_type() permission_type} attribute.
     * @param permission_type The value for permission_type (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder permission_type(String permission_type) {
      this.permission_type = permission_type;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#description() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#holiday_group_id() holiday_group_id} attribute.
     * @param holiday_group_id The value for holiday_group_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder holiday_group_id(String holiday_group_id) {
      this.holiday_group_id = holiday_group_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#user_timezone_id() user_timezone_id} attribute.
     * @param user_timezone_id The value for user_timezone_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder user_timezone_id(String user_timezone_id) {
      this.user_timezone_id = user_timezone_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#holiday_timezone_id() holiday_timezone_id} attribute.
     * @param holiday_timezone_id The value for holiday_timezone_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder holiday_timezone_id(String holiday_timezone_id) {
      this.holiday_timezone_id = holiday_timezone_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#permission_users() permission_users} attribute.
     * @param permission_users The value for permission_users (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder permission_users(PermissionGroupUsersParam permission_users) {
      this.permission_users = permission_users;
      return this;
    }

    /**
     * Adds one element to {@link AddOrUpdatePermissionGroupParam#permission_items() permission_items} list.
     * @param element A permission_items element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addPermission_items(PermissionGroupItemParam element) {
      if (this.permission_items == null) {
        this.permission_items = new ArrayList<PermissionGroupItemParam>();
      }
      // A null element throws before anything is added, so the list stays unchanged by that call.
      this.permission_items.add(requireNonNull(element, "permission_items element"));
      return this;
    }

    /**
     * Adds elements to {@link AddOrUpdatePermissionGroupParam#permission_items() permission_items} list.
     * @param elements An array of permission_items elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addPermission_items(PermissionGroupItemParam... elements) {
      // A null varargs array throws NullPointerException at the for loop. Elements before the
      // first null one are already added when it throws.
      if (this.permission_items == null) {
        this.permission_items = new ArrayList<PermissionGroupItemParam>();
      }
      for (PermissionGroupItemParam element : elements) {
        this.permission_items.add(requireNonNull(element, "permission_items element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link AddOrUpdatePermissionGroupParam#permission_items() permission_items} list.
     * @param elements An iterable of permission_items elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder permission_items(Iterable<? extends PermissionGroupItemParam> elements) {
      // Passing null resets the attribute to null, meaning absent, rather than to an empty list.
      if (elements == null) {
        this.permission_items = null;
        return this;
      }
      // Replaces any earlier contents before adding. A null element partway through leaves a
      // partly filled list.
      this.permission_items = new ArrayList<PermissionGroupItemParam>();
      return addAllPermission_items(elements);
    }

    /**
     * Adds elements to {@link AddOrUpdatePermissionGroupParam#permission_items() permission_items} list.
     * @param elements An iterable of permission_items elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllPermission_items(Iterable<? extends PermissionGroupItemParam> elements) {
      // Unlike permission_items(Iterable), a null iterable here throws instead of clearing the
      // attribute.
      requireNonNull(elements, "permission_items element");
      if (this.permission_items == null) {
        this.permission_items = new ArrayList<PermissionGroupItemParam>();
      }
      for (PermissionGroupItemParam element : elements) {
        this.permission_items.add(requireNonNull(element, "permission_items element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#schedule_id() schedule_id} attribute.
     * @param schedule_id The value for schedule_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder schedule_id(String schedule_id) {
      this.schedule_id = schedule_id;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#activated() activated} attribute.
     * @param activated The value for activated (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder activated(Boolean activated) {
      this.activated = activated;
      return this;
    }

    /**
     * Initializes the value for the {@link AddOrUpdatePermissionGroupParam#site_id() site_id} attribute.
     * @param site_id The value for site_id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder site_id(String site_id) {
      this.site_id = site_id;
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code AddOrUpdatePermissionGroupParam} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added to a collection attribute.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AddOrUpdatePermissionGroupParam instance) {
      // Each non-null value overwrites the builder's current value. Null values leave what was
      // already set, so from() can merge several sources.
      requireNonNull(instance, "instance");
      String companyIdValue = instance.company_id();
      if (companyIdValue != null) {
        company_id(companyIdValue);
      }
      String nameValue = instance.name();
      if (nameValue != null) {
        name(nameValue);
      }
      String permissionTypeValue = instance.permission_type();
      if (permissionTypeValue != null) {
        permission_type(permissionTypeValue);
      }
      String descriptionValue = instance.description();
      if (descriptionValue != null) {
        description(descriptionValue);
      }
      String holidayGroupIdValue = instance.holiday_group_id();
      if (holidayGroupIdValue != null) {
        holiday_group_id(holidayGroupIdValue);
      }
      String userTimezoneIdValue = instance.user_timezone_id();
      if (userTimezoneIdValue != null) {
        user_timezone_id(userTimezoneIdValue);
      }
      String holidayTimezoneIdValue = instance.holiday_timezone_id();
      if (holidayTimezoneIdValue != null) {
        holiday_timezone_id(holidayTimezoneIdValue);
      }
      PermissionGroupUsersParam permissionUsersValue = instance.permission_users();
      if (permissionUsersValue != null) {
        permission_users(permissionUsersValue);
      }
      List<PermissionGroupItemParam> permissionItemsValue = instance.permission_items();
      // Items are appended to any already in the builder, not replacing them. Calling from() twice
      // with the same source duplicates the items.
      if (permissionItemsValue != null) {
        addAllPermission_items(permissionItemsValue);
      }
      String scheduleIdValue = instance.schedule_id();
      if (scheduleIdValue != null) {
        schedule_id(scheduleIdValue);
      }
      Boolean activatedValue = instance.activated();
      if (activatedValue != null) {
        activated(activatedValue);
      }
      String siteIdValue = instance.site_id();
      if (siteIdValue != null) {
        site_id(siteIdValue);
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableAddOrUpdatePermissionGroupParam ImmutableAddOrUpdatePermissionGroupParam}.
     * @return An immutable instance of AddOrUpdatePermissionGroupParam
     */
    public ImmutableAddOrUpdatePermissionGroupParam build() {
      // clone is true so that later changes to this builder cannot affect the built instance. The
      // builder keeps ownership of its own ArrayList.
      return new ImmutableAddOrUpdatePermissionGroupParam(
          company_id,
          name,
          permission_type,
          description,
          holiday_group_id,
          user_timezone_id,
          holiday_timezone_id,
          permission_users,
          permission_items == null ? null : createUnmodifiableList(true, permission_items),
          schedule_id,
          activated,
          site_id);
    }
  }

  /**
   * Always returns either a new ArrayList owned by the caller or the shared empty list. With
   * checkNulls set, a null element throws NullPointerException("element"). skipNulls is tested
   * first, so if both flags are set, nulls are dropped.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // The empty Collection path returns the immutable shared empty list. A caller that needs to
      // add to the result must not rely on it being an ArrayList.
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * With clone false, the given list is wrapped directly. The caller must not keep or modify it
   * afterwards, because changes would show through the wrapper.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    // A single element is copied out into an immutable singleton, so the source list is not
    // retained in this case, whatever clone is.
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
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

  private static boolean equals(Object a, Object b) {
    // Null-safe equality, where two nulls are equal. It is named equals but is static with two
    // arguments, so it does not clash with equals(Object).
    return a == b || (a != null && a.equals(b));
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }
}
